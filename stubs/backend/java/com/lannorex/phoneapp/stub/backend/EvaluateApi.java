package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: the risk steps before buying a course (INetService: evaluate/...).
// Per user and course it keeps, in memory, the read status of the risk disclosure, the signed agreement
// (the uploaded signature, kept as the agreement image) and the rating, which comes from the score of the
// submitted answers and data.json's risk_levels. Each step needs the one before it.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class EvaluateApi {

    private static final Pattern ID_NUMBER = Pattern.compile("\\d{17}[\\dXx]");

    private static final class Risk {
        int readStatus;
        String image;
        JsonObject level;
        int levelIndex;
    }

    private final Store store;
    private final Map<String, Risk> risks = new HashMap<>();

    EvaluateApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.post("evaluate/SaveReadStatus", this::saveReadStatus);
        server.post("evaluate/SaveAutograph", this::saveAutograph);
        server.get("evaluate/getInitAutograph", this::getInitAutograph);
        server.post("evaluate/saveEvaluateResult", this::saveEvaluateResult);
        server.post("evaluate/getEvaluateResult", this::getEvaluateResult);
    }

    private synchronized Reply saveReadStatus(Call call) {
        Risk risk = risk(call);
        if (risk == null) {
            return Reply.notLoggedIn();
        }
        risk.readStatus = intParam(call, "read_risk_status");
        return Reply.ok(Reply.OK, "保存成功", null);
    }

    private synchronized Reply saveAutograph(Call call) {
        Risk risk = risk(call);
        if (risk == null) {
            return Reply.notLoggedIn();
        }
        if (risk.readStatus != 2) {
            return Reply.refuse(Reply.REFUSED, "#4001", "请先阅读风险揭示书");
        }
        String name = call.param("name");
        String idNumber = call.param("id_number");
        if (name == null || name.trim().isEmpty() || idNumber == null || !ID_NUMBER.matcher(idNumber).matches()) {
            return Reply.refuse(Reply.REFUSED, "#4002", "请填写正确的姓名和身份证号");
        }
        byte[] signature = call.file("signature");
        if (signature == null || signature.length == 0) {
            return Reply.refuse(Reply.REFUSED, "#4003", "请先签名");
        }
        risk.image = "data:image/png;base64," + Base64.getEncoder().encodeToString(signature);
        return Reply.ok(image(risk));
    }

    /** The signed agreement of this course, or null data when there is none yet. */
    private synchronized Reply getInitAutograph(Call call) {
        Risk risk = risk(call);
        if (risk == null) {
            return Reply.notLoggedIn();
        }
        return Reply.ok(risk.image == null ? null : image(risk));
    }

    /** Rates from the score, which must be the points of the answers marked isselect 1 in evaluate_json. */
    private synchronized Reply saveEvaluateResult(Call call) {
        Risk risk = risk(call);
        if (risk == null) {
            return Reply.notLoggedIn();
        }
        if (risk.image == null) {
            return Reply.refuse(Reply.REFUSED, "#4004", "请先完成签名");
        }
        int score = intParam(call, "score");
        int points = 0;
        try {
            for (JsonElement q : JsonParser.parseString(call.param("evaluate_json")).getAsJsonArray()) {
                for (JsonElement a : q.getAsJsonObject().getAsJsonArray("answers")) {
                    if (a.getAsJsonObject().get("isselect").getAsInt() == 1) {
                        points += a.getAsJsonObject().get("point").getAsInt();
                    }
                }
            }
        } catch (RuntimeException e) {
            points = -1;
        }
        if (points != score) {
            return Reply.refuse(Reply.REFUSED, "#4005", "评测答案与分数不符");
        }
        for (int i = 0; i < store.list("risk_levels").size(); i++) {
            JsonObject level = store.list("risk_levels").get(i).getAsJsonObject();
            if (score >= level.get("min_score").getAsInt()) {
                risk.level = level;
                risk.levelIndex = i;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("score_res", risk.level.get("name").getAsString());
        return Reply.ok(data);
    }

    private synchronized Reply getEvaluateResult(Call call) {
        Risk risk = risk(call);
        if (risk == null) {
            return Reply.notLoggedIn();
        }
        if (risk.level == null) {
            return Reply.refuse(Reply.REFUSED, "#4006", "未评级");
        }
        JsonObject finalImg = new JsonObject();
        finalImg.addProperty("xieyi", risk.image);
        finalImg.addProperty("sure", call.url("img/risk_sure" + risk.levelIndex + ".png"));
        finalImg.addProperty("tell", call.url("img/risk_tell" + risk.levelIndex + ".png"));
        JsonObject data = new JsonObject();
        data.addProperty("evaluate_res", risk.level.get("suitable").getAsBoolean());
        data.addProperty("score_res", risk.level.get("name").getAsString());
        data.add("final_img", finalImg);
        return Reply.ok(data);
    }

    /** The state of the S-token's user for the call's course_id, or null when no user is logged in. */
    private Risk risk(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return null;
        }
        return risks.computeIfAbsent(user.id + ":" + intParam(call, "course_id"), k -> new Risk());
    }

    private static JsonObject image(Risk risk) {
        JsonObject data = new JsonObject();
        data.addProperty("image", risk.image);
        return data;
    }

    private static int intParam(Call call, String name) {
        String value = call.param(name);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
