package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: the app-wide switches under system/ (maintenance page, review
// version, buy button), read from data.json's "system" entry and the version the request names.

import com.google.gson.JsonObject;

final class SystemApi {

    private final Store store;

    SystemApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("system/getAppEnter", call -> {
            JsonObject system = store.object("system");
            JsonObject data = new JsonObject();
            data.addProperty("is_show", !system.get("maintenance").getAsBoolean());
            data.addProperty("img", call.url(system.get("maintenance_img").getAsString()));
            return Reply.ok(data);
        });
        server.get("system/getIosVersionStatus", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_check_version", underReview(call));
            return Reply.ok(data);
        });
        server.get("system/getIosShowBuy", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_show_buy", !underReview(call));
            return Reply.ok(data);
        });
    }

    /** The version under the store's review is the one the request's S-version names. */
    private boolean underReview(Call call) {
        return store.object("system").get("review_version").getAsString().equals(call.header("S-version"));
    }
}
