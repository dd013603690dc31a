package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: the envelope {code, msg, tip, data} that every answer has.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Reply {

    /** Success for almost every call. */
    static final int OK = 10001;
    /** Success for the SMS send, the SMS and WeChat logins, following, commenting, cancelling an order and renaming. */
    static final int OK_LOGIN = 10000;
    /** The request was refused (bad input, wrong code...); msg says why. */
    static final int REFUSED = 10002;
    /** The call needs a logged-in user and S-token names none. */
    static final int NOT_LOGGED_IN = 10003;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int code;
    final String msg;
    final String tip;
    final JsonElement data;
    /** An answer without the envelope: data alone (a plain list that the app fetches by URL). */
    private boolean bare;

    private Reply(int code, String msg, String tip, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.tip = tip;
        this.data = data;
    }

    static Reply bare(JsonElement data) {
        Reply reply = ok(data);
        reply.bare = true;
        return reply;
    }

    static Reply ok(JsonElement data) {
        return new Reply(OK, "ok", "", data);
    }

    static Reply ok(int code, String msg, JsonElement data) {
        return new Reply(code, msg, "", data);
    }

    static Reply refuse(int code, String tip, String msg) {
        return new Reply(code, msg, tip, null);
    }

    /** Any code, tip and msg with data, e.g. a refusal that still carries data. */
    static Reply answer(int code, String tip, String msg, JsonElement data) {
        return new Reply(code, msg, tip, data);
    }

    static Reply notLoggedIn() {
        return refuse(NOT_LOGGED_IN, "#1003", "请先登录");
    }

    String toJson() {
        if (bare) {
            return GSON.toJson(data);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("tip", tip);
        o.add("data", data);
        return GSON.toJson(o);
    }
}
