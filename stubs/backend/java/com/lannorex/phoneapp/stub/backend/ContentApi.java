package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: content read from data.json (banner/..., polyv/...).
// Image paths in data.json are paths on this server and go out as full URLs.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class ContentApi {

    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("banner/getAdList", this::getAdList);
        server.get("polyv/getPolyvParam", this::getPolyvParam);
    }

    private Reply getAdList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("ads")) {
            JsonObject ad = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("img_arr", imgArr(call, ad.get("img").getAsString()));
            item.addProperty("jump_type", ad.get("jump_type").getAsInt());
            item.addProperty("jump_url", ad.get("jump_url").getAsString());
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** The six Polyv fields, comma-separated, AES/CBC/PKCS5Padding with data.json's key and IV, in Base64. */
    private Reply getPolyvParam(Call call) {
        JsonObject polyv = store.object("polyv");
        String plain = String.join(",", polyv.get("userid").getAsString(), polyv.get("appid").getAsString(),
                polyv.get("secret").getAsString(), polyv.get("token").getAsString(),
                polyv.get("accountKey").getAsString(), polyv.get("cataid").getAsString());
        JsonObject aes = store.object("aes");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(aes.get("key").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(aes.get("iv").getAsString().getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Reply.ok(new JsonPrimitive(Base64.getEncoder().encodeToString(encrypted)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An image object as the app reads it ({ard: url}). */
    static JsonObject imgArr(Call call, String path) {
        JsonObject img = new JsonObject();
        img.addProperty("ard", call.url(path));
        return img;
    }
}
