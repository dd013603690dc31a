package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: its state. The content (teachers, courses, ads, Polyv settings...)
// is read once from data.json; users, login tokens and SMS codes are kept in memory and change with the calls.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Store {

    static final class User {
        final int id;
        final String phone;
        String name;
        String username;
        String unionId = "";
        String uToken = "";
        String higherId = "";

        User(int id, String phone, String name, String username) {
            this.id = id;
            this.phone = phone;
            this.name = name;
            this.username = username;
        }

        /** Each user has a head picture of its own colour on this server. */
        String headPath() {
            return "img/head" + id + ".png";
        }
    }

    private final JsonObject data;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    /** Codes sent and not yet used, by phone. */
    private final Map<String, String> pendingSms = new HashMap<>();
    /** The last code sent, by phone, for test code. */
    private final Map<String, String> lastSms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    Store(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User(u.get("id").getAsInt(), u.get("phone").getAsString(),
                    u.get("name").getAsString(), u.get("username").getAsString());
            if (u.has("union_id")) {
                user.unionId = u.get("union_id").getAsString();
            }
            users.put(user.id, user);
            nextUserId = Math.max(nextUserId, user.id + 1);
        }
    }

    /** The whole content of data.json, as loaded (and changed since). */
    JsonObject data() {
        return data;
    }

    /** True if the user has bought this course ("user_courses") and one of its service periods runs now. */
    boolean inService(User user, int courseId) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (JsonElement e : list("user_courses")) {
            JsonObject bought = e.getAsJsonObject();
            if (bought.get("user_id").getAsInt() == user.id && bought.get("course_id").getAsInt() == courseId
                    && bought.get("start_time").getAsString().compareTo(now) <= 0
                    && bought.get("end_time").getAsString().compareTo(now) > 0) {
                return true;
            }
        }
        return false;
    }

    /** A top-level list of data.json, e.g. "ads", "teachers". */
    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** A top-level object of data.json, e.g. "polyv", "aes". */
    JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingSms.put(phone, code);
        lastSms.put(phone, code);
        return code;
    }

    synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** True if code is the one sent to phone; a code can be used once. */
    synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(pendingSms.get(phone))) {
            return false;
        }
        pendingSms.remove(phone);
        return true;
    }

    /** The user with this phone; a new one on the phone's first login. */
    synchronized User userForPhone(String phone, String higherId) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        String name = "用户" + phone.substring(phone.length() - 4);
        User user = new User(nextUserId++, phone, name, name);
        if (higherId != null) {
            user.higherId = higherId;
        }
        users.put(user.id, user);
        return user;
    }

    /** The user whose WeChat union id this is (set in data.json or when a phone was bound), or null. */
    synchronized User userForUnionId(String unionId) {
        for (User user : users.values()) {
            if (user.unionId.equals(unionId)) {
                return user;
            }
        }
        return null;
    }

    /** New token and refresh token for the user: {token, refresh_token}. */
    synchronized String[] issueTokens(User user) {
        String token = randomHex();
        String refreshToken = randomHex();
        tokens.put(token, user);
        refreshTokens.put(refreshToken, user);
        return new String[]{token, refreshToken};
    }

    /** The user of an S-token, or null when it is missing or unknown. */
    synchronized User userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The user of a refresh token, which is used up by this; null when unknown. */
    synchronized User useRefreshToken(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.remove(refreshToken);
    }

    private String randomHex() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
