package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: the home page's welfare picture (INetService: welfare/getWelfareIndex),
// which changes with whether the S-token's user has bought a course: data.json "welfare" has one picture for
// buyers ("img_bought") and one for everyone else ("img"); what a user has bought is "user_courses".

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WelfareApi {

    private final Store store;

    WelfareApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("welfare/getWelfareIndex", this::getWelfareIndex);
    }

    private Reply getWelfareIndex(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        boolean bought = false;
        for (JsonElement e : store.list("user_courses")) {
            bought |= e.getAsJsonObject().get("user_id").getAsInt() == user.id;
        }
        JsonObject welfare = store.object("welfare");
        JsonObject data = new JsonObject();
        data.addProperty("img_url", call.url(welfare.get(bought ? "img_bought" : "img").getAsString()));
        return Reply.ok(data);
    }
}
