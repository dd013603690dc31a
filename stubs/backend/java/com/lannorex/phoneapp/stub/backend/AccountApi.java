package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: login by SMS code, token refresh and the user's own data
// (INetService: login/..., user/...). The SMS gateway is the server log plus Store.lastSmsCode.

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

final class AccountApi {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.post("login/sendLoginSms", this::sendLoginSms);
        server.post("login/checkLoginSms", this::checkLoginSms);
        server.post("login/refreshToken", this::refreshToken);
        server.get("user/getUserInfo", this::getUserInfo);
    }

    private Reply sendLoginSms(Call call) {
        String phone = call.param("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return Reply.refuse(Reply.REFUSED, "#1001", "请输入正确的手机号");
        }
        String code = store.sendSms(phone);
        System.out.println("[sms] " + phone + " -> " + code);
        return Reply.ok(Reply.OK_LOGIN, "发送成功", null);
    }

    private Reply checkLoginSms(Call call) {
        String phone = call.param("phone");
        if (!store.useSmsCode(phone, call.param("code"))) {
            return Reply.refuse(Reply.REFUSED, "#1002", "验证码错误");
        }
        Store.User user = store.userForPhone(phone, call.param("higher_id"));
        String unionId = call.param("union_id");
        if (unionId != null && !unionId.isEmpty()) {
            user.unionId = unionId;
        }
        if (call.param("u_token") != null) {
            user.uToken = call.param("u_token");
        }
        return Reply.ok(Reply.OK_LOGIN, "登录成功", loginData(user));
    }

    private Reply refreshToken(Call call) {
        Store.User user = store.useRefreshToken(call.param("refresh_token"));
        if (user == null) {
            return Reply.refuse(Reply.NOT_LOGGED_IN, "#1004", "登录已过期，请重新登录");
        }
        return Reply.ok(loginData(user));
    }

    private Reply getUserInfo(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("name", user.name);
        data.addProperty("username", user.username);
        data.addProperty("phone", user.phone);
        data.addProperty("head_url", call.url(user.headPath()));
        return Reply.ok(data);
    }

    /** Issues new tokens: what login and refresh answer. */
    private JsonObject loginData(Store.User user) {
        String[] tokens = store.issueTokens(user);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("token", tokens[0]);
        data.addProperty("refresh_token", tokens[1]);
        data.addProperty("phone", user.phone);
        data.addProperty("name", user.name);
        return data;
    }
}
