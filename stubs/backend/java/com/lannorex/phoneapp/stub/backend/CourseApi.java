package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: one course's page (course/getCourseInfo, course/getCourseOther), following
// courses (subscribe/...), comments (comment/...), live rooms (live/...), the access check of a video
// (video/checkVideoService), chat rooms' history (chat/getChatHistoryList, chat/getChatHistory) and the user's
// bought courses (course/getUserCourse). Content comes from data.json: "course_details" (description, intro
// picture, trial seconds), "lives" (the weekdays a course is live, in the course's channel_id), "polyv_videos"
// (a video's Polyv id), "chats" (a course's chat room), "chat_history" (a room's transcripts by date). What a
// user has bought is "user_courses" (user_id, course_id, start_time, end_time): access to a live room or a paid
// video needs a service period that runs now. Follows and comments live in memory.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CourseApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** video/checkVideoService: the video's course is not bought and offers no trial. */
    private static final int NOT_BOUGHT = 10014;
    /** video/checkVideoService: tip of the trial answer (code 10002 with data). */
    private static final String TRIAL_TIP = "#2077";

    private final Store store;
    /** Followed course ids by user id, in the order followed. */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Comments by course id, oldest first. */
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();

    CourseApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("course/getCourseInfo", this::getCourseInfo);
        server.get("course/getCourseOther", this::getCourseOther);
        server.get("course/getUserCourse", this::getUserCourse);
        server.post("subscribe/subscribeCourse", this::subscribeCourse);
        server.get("subscribe/subscribeList", this::subscribeList);
        server.get("subscribe/getCourseSubscribeStatus", this::getCourseSubscribeStatus);
        server.get("comment/getCommentList", this::getCommentList);
        server.post("comment/addComment", this::addComment);
        server.get("live/getLiveOne", this::getLiveOne);
        server.get("live/checkLiveService", this::checkLiveService);
        server.get("video/checkVideoService", this::checkVideoService);
        server.get("chat/getChatHistoryList", this::getChatHistoryList);
        server.get("chat/getChatHistory", this::getChatHistory);
    }

    /** The course page: texts, pictures, which buttons show (live room, buy) and whether it has a catalogue. */
    private Reply getCourseInfo(Call call) {
        JsonObject course = find("courses", "id", intParam(call, "course_id"));
        if (course == null) {
            return Reply.refuse(Reply.REFUSED, "#3001", "课程不存在");
        }
        int courseId = course.get("id").getAsInt();
        JsonObject details = find("course_details", "course_id", courseId);
        Store.User user = store.userForToken(call.token());
        JsonObject data = new JsonObject();
        data.addProperty("name", course.get("name").getAsString());
        data.addProperty("desc", details == null ? "" : details.get("desc").getAsString());
        data.addProperty("price", course.get("price").getAsString());
        if (details != null) {
            data.add("img_desc_arr", ContentApi.imgArr(call, details.get("img_desc").getAsString()));
        }
        data.add("img_info_arr", ContentApi.imgArr(call, course.get("img_head").getAsString()));
        JsonObject buttons = new JsonObject();
        buttons.add("live_button", button(find("lives", "course_id", courseId) != null, "进入直播"));
        buttons.add("buy_button", button(!isFree(course), user != null && store.inService(user, courseId) ? "续费" : "立即购买"));
        data.add("course_info_button", buttons);
        data.add("tab_mulu", button(find("videos", "course_id", courseId) != null, "目录"));
        JsonObject chat = find("chats", "course_id", courseId);
        if (chat != null) {
            JsonObject courseChat = new JsonObject();
            courseChat.addProperty("chat_id", chat.get("id").getAsInt());
            courseChat.addProperty("chat_name", chat.get("title").getAsString());
            data.add("course_chat", courseChat);
        }
        return Reply.ok(data);
    }

    /** The user's side of a course page: follow state, followers, the end of the user's service and the time now. */
    private Reply getCourseOther(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int courseId = intParam(call, "course_id");
        if (find("courses", "id", courseId) == null) {
            return Reply.refuse(Reply.REFUSED, "#3001", "课程不存在");
        }
        String serviceEnd = "";
        for (JsonObject bought : bought(user, courseId)) {
            String end = bought.get("end_time").getAsString();
            if (end.compareTo(serviceEnd) > 0) {
                serviceEnd = end;
            }
        }
        JsonObject data = new JsonObject();
        synchronized (follows) {
            int followers = 0;
            for (Set<Integer> courses : follows.values()) {
                followers += courses.contains(courseId) ? 1 : 0;
            }
            data.addProperty("subscribe_number", followers);
            data.addProperty("is_subscribe", follows.getOrDefault(user.id, new LinkedHashSet<>()).contains(courseId));
        }
        data.addProperty("service_time", serviceEnd);
        data.addProperty("now_time", LocalDateTime.now().format(TIME));
        return Reply.ok(data);
    }

    /** The courses the user has bought, each with all its service periods. */
    private Reply getUserCourse(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        Map<Integer, JsonObject> byCourse = new LinkedHashMap<>();
        for (JsonElement e : store.list("user_courses")) {
            JsonObject bought = e.getAsJsonObject();
            int courseId = bought.get("course_id").getAsInt();
            if (bought.get("user_id").getAsInt() != user.id) {
                continue;
            }
            JsonObject item = byCourse.get(courseId);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("course_id", courseId);
                item.addProperty("course_name", find("courses", "id", courseId).get("name").getAsString());
                item.add("service_info", new JsonArray());
                byCourse.put(courseId, item);
            }
            JsonObject period = new JsonObject();
            period.addProperty("start_time", bought.get("start_time").getAsString());
            period.addProperty("end_time", bought.get("end_time").getAsString());
            item.getAsJsonArray("service_info").add(period);
        }
        JsonArray list = new JsonArray();
        byCourse.values().forEach(list::add);
        return Reply.ok(list);
    }

    /** status 1 follows the course, 2 stops following it. */
    private Reply subscribeCourse(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int courseId = intParam(call, "course_id");
        if (find("courses", "id", courseId) == null) {
            return Reply.refuse(Reply.REFUSED, "#3001", "课程不存在");
        }
        String status = call.param("status");
        synchronized (follows) {
            Set<Integer> courses = follows.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
            if ("1".equals(status)) {
                courses.add(courseId);
                return Reply.ok(Reply.OK_LOGIN, "关注成功", null);
            }
            if ("2".equals(status)) {
                courses.remove(courseId);
                return Reply.ok(Reply.OK_LOGIN, "已取消关注", null);
            }
        }
        return Reply.refuse(Reply.REFUSED, "#3002", "参数错误");
    }

    private Reply subscribeList(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        synchronized (follows) {
            for (int courseId : follows.getOrDefault(user.id, new LinkedHashSet<>())) {
                JsonObject item = new JsonObject();
                item.addProperty("course_id", courseId);
                item.addProperty("name", find("courses", "id", courseId).get("name").getAsString());
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /** Every course with whether the user follows it; its id is the push alias that the app adds for a follow. */
    private Reply getCourseSubscribeStatus(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonArray list = new JsonArray();
        synchronized (follows) {
            for (JsonElement e : store.list("courses")) {
                int courseId = e.getAsJsonObject().get("id").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("alias_name", courseId);
                item.addProperty("subscribe_status", follows.getOrDefault(user.id, new LinkedHashSet<>()).contains(courseId));
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /** A course's comments, newest first. */
    private Reply getCommentList(Call call) {
        JsonArray list = new JsonArray();
        synchronized (comments) {
            List<JsonObject> course = comments.getOrDefault(intParam(call, "course_id"), new ArrayList<>());
            for (int i = course.size() - 1; i >= 0; i--) {
                list.add(course.get(i));
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return Reply.ok(data);
    }

    private Reply addComment(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int courseId = intParam(call, "course_id");
        if (find("courses", "id", courseId) == null) {
            return Reply.refuse(Reply.REFUSED, "#3001", "课程不存在");
        }
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.refuse(Reply.REFUSED, "#3003", "评论内容不能为空");
        }
        int star = intParam(call, "star");
        if (star < 1 || star > 5) {
            return Reply.refuse(Reply.REFUSED, "#3004", "请选择1到5星");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("head_url", call.url(user.headPath()));
        comment.addProperty("user_name", user.username);
        comment.addProperty("created_at", LocalDateTime.now().format(TIME));
        comment.addProperty("content", content.trim());
        comment.addProperty("star", star);
        synchronized (comments) {
            comments.computeIfAbsent(courseId, id -> new ArrayList<>()).add(comment);
        }
        return Reply.ok(Reply.OK_LOGIN, "评论成功", null);
    }

    /** Today's live course: the first entry of "lives" whose weekdays (1 Monday .. 7 Sunday) hold today. */
    private Reply getLiveOne(Call call) {
        int today = LocalDate.now().getDayOfWeek().getValue();
        for (JsonElement e : store.list("lives")) {
            JsonObject live = e.getAsJsonObject();
            if (live.getAsJsonArray("weekdays").contains(new JsonPrimitive(today))) {
                JsonObject course = find("courses", "id", live.get("course_id").getAsInt());
                JsonObject data = new JsonObject();
                data.addProperty("id", course.get("id").getAsInt());
                data.addProperty("name", course.get("name").getAsString());
                data.add("img_head_arr", ContentApi.imgArr(call, course.get("img_head").getAsString()));
                return Reply.ok(data);
            }
        }
        return Reply.ok(Reply.OK, "今日暂无直播", null);
    }

    /** The live channel of a course, for a user who may watch it: the course is free, or bought and in service. */
    private Reply checkLiveService(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int courseId = intParam(call, "course_id");
        if (find("lives", "course_id", courseId) == null) {
            return Reply.refuse(Reply.REFUSED, "#4001", "该课程暂无直播");
        }
        JsonObject course = find("courses", "id", courseId);
        if (!isFree(course) && !store.inService(user, courseId)) {
            return Reply.refuse(Reply.REFUSED, "#4002", "购买课程后才能观看直播");
        }
        JsonObject data = new JsonObject();
        data.addProperty("channel_id", course.get("channel_id").getAsString());
        return Reply.ok(data);
    }

    /**
     * Whether the user may watch a video: a free video, or one of a free or bought course in service, plays in full;
     * otherwise a course with trial seconds lets it play for that long; otherwise it must be bought first. The
     * Polyv video id goes out encrypted as {"vid": ...}, with data.json's AES key and IV as polyv/getPolyvParam.
     */
    private Reply checkVideoService(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject video = find("videos", "id", intParam(call, "video_id"));
        JsonObject polyv = video == null ? null : find("polyv_videos", "video_id", video.get("id").getAsInt());
        if (polyv == null) {
            return Reply.refuse(Reply.REFUSED, "#2076", "视频不存在");
        }
        int courseId = video.get("course_id").getAsInt();
        JsonObject data = new JsonObject();
        JsonObject vid = new JsonObject();
        vid.addProperty("vid", polyv.get("vid").getAsString());
        data.addProperty("jiami", encrypt(vid.toString()));
        if (video.get("is_free").getAsInt() == 1 || isFree(find("courses", "id", courseId)) || store.inService(user, courseId)) {
            data.addProperty("video_try", 0);
            return Reply.ok(data);
        }
        JsonObject details = find("course_details", "course_id", courseId);
        int videoTry = details == null ? 0 : details.get("video_try").getAsInt();
        if (videoTry > 0) {
            data.addProperty("video_try", videoTry);
            return Reply.answer(Reply.REFUSED, TRIAL_TIP, "未购买课程，可试看" + videoTry + "秒", data);
        }
        return Reply.refuse(NOT_BOUGHT, "#2078", "购买课程后才能观看，是否前往购买？");
    }

    /** The dates of a chat room's history, newest first. */
    private Reply getChatHistoryList(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int chatId = intParam(call, "chat_id");
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement e : store.list("chat_history")) {
            if (e.getAsJsonObject().get("chat_id").getAsInt() == chatId) {
                days.add(e.getAsJsonObject());
            }
        }
        days.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject day : days) {
            JsonObject item = new JsonObject();
            item.addProperty("date", day.get("date").getAsString());
            item.addProperty("title", day.get("title").getAsString());
            list.add(item);
        }
        return Reply.ok(list);
    }

    /**
     * One page of a room's transcript on one date, as lines "time name：text". A non-empty user_type keeps only the
     * messages of that kind of user (teacher, student).
     */
    private Reply getChatHistory(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int chatId = intParam(call, "chat_id");
        String date = call.param("history_date");
        String userType = call.param("user_type");
        List<String> lines = new ArrayList<>();
        for (JsonElement e : store.list("chat_history")) {
            JsonObject day = e.getAsJsonObject();
            if (day.get("chat_id").getAsInt() != chatId || !day.get("date").getAsString().equals(date)) {
                continue;
            }
            for (JsonElement m : day.getAsJsonArray("messages")) {
                JsonObject message = m.getAsJsonObject();
                if (userType == null || userType.isEmpty() || userType.equals(message.get("user_type").getAsString())) {
                    lines.add(message.get("time").getAsString() + " " + message.get("name").getAsString() + "："
                            + message.get("content").getAsString());
                }
            }
        }
        int page = Math.max(intParam(call, "page"), 1);
        int paginate = Math.max(intParam(call, "paginate"), 1);
        JsonArray contents = new JsonArray();
        for (int i = (page - 1) * paginate; i < Math.min(lines.size(), page * paginate); i++) {
            contents.add(lines.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("contents", contents);
        return Reply.ok(data);
    }

    /** The user's purchases of this course ("user_courses"), whether in service or not. */
    private List<JsonObject> bought(Store.User user, int courseId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("user_courses")) {
            JsonObject bought = e.getAsJsonObject();
            if (bought.get("user_id").getAsInt() == user.id && bought.get("course_id").getAsInt() == courseId) {
                found.add(bought);
            }
        }
        return found;
    }

    private static boolean isFree(JsonObject course) {
        return Double.parseDouble(course.get("price").getAsString()) == 0;
    }

    private static JsonObject button(boolean show, String name) {
        JsonObject button = new JsonObject();
        button.addProperty("is_show", show);
        button.addProperty("name", name);
        return button;
    }

    /** The first entry of a data.json list whose field has this value, or null. */
    private JsonObject find(String list, String field, int value) {
        for (JsonElement e : store.list(list)) {
            if (e.getAsJsonObject().get(field).getAsInt() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An int parameter; 0 when it is missing or not a number. */
    private static int intParam(Call call, String name) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** AES/CBC/PKCS5Padding with data.json's key and IV, in Base64, as polyv/getPolyvParam. */
    private String encrypt(String plain) {
        JsonObject aes = store.object("aes");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(aes.get("key").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(aes.get("iv").getAsString().getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
