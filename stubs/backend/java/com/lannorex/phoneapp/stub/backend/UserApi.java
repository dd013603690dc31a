package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: WeChat login, the agreements shown at sign-in and the nickname edit
// (INetService: wx/getWxLogin, system/getAgreeContent, user/editUserInfo). WeChat's code exchange is data.json's
// "wechat" list: each auth code stands for one WeChat account (union id), the same account every time.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserApi {

    private final Store store;

    UserApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("wx/getWxLogin", this::getWxLogin);
        server.get("system/getAgreeContent", this::getAgreeContent);
        server.post("user/editUserInfo", this::editUserInfo);
    }

    /** A WeChat account bound to a user (by phone) is logged in (is_login 1); any other must bind a phone first. */
    private Reply getWxLogin(Call call) {
        String unionId = unionIdForCode(call.param("code"));
        if (unionId == null) {
            return Reply.refuse(Reply.REFUSED, "#1005", "微信授权失败");
        }
        JsonObject data = new JsonObject();
        data.addProperty("union_id", unionId);
        Store.User user = store.userForUnionId(unionId);
        if (user == null) {
            data.addProperty("is_login", 0);
            return Reply.ok(Reply.OK_LOGIN, "请绑定手机号", data);
        }
        if (call.param("u_token") != null) {
            user.uToken = call.param("u_token");
        }
        String[] tokens = store.issueTokens(user);
        data.addProperty("is_login", 1);
        data.addProperty("user_id", user.id);
        data.addProperty("token", tokens[0]);
        data.addProperty("refresh_token", tokens[1]);
        data.addProperty("phone", user.phone);
        data.addProperty("name", user.name);
        return Reply.ok(Reply.OK_LOGIN, "登录成功", data);
    }

    private String unionIdForCode(String code) {
        for (JsonElement e : store.list("wechat")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("code").getAsString().equals(code)) {
                return account.get("union_id").getAsString();
            }
        }
        return null;
    }

    private Reply getAgreeContent(Call call) {
        return Reply.ok(store.object("agreement"));
    }

    /** Renames the S-token's user; success is 10000, which MysettingActivity checks for. */
    private Reply editUserInfo(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String username = call.param("username");
        if (username == null || username.trim().isEmpty()) {
            return Reply.refuse(Reply.REFUSED, "#1006", "用户名不能为空");
        }
        user.username = username;
        return Reply.ok(Reply.OK_LOGIN, "修改成功", null);
    }
}
