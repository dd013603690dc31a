package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: the home page's content (banners by teacher and position, the index ad,
// home modules, icons and tabs, the index ticker that a module points at), the video and article feed with its
// filters and paging, one video's info, and the service phone. Everything is read from data.json; the extra
// fields of modules, icons and tabs go out as JSON text, and paths on this server go out as full URLs.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {

    /** The page that shows an article (content_type 2) by its video_id. */
    private static final String ARTICLE_PAGE = "h5/article";

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("banner/getBannerList", this::getBannerList);
        server.get("banner/getIndexAd", this::getIndexAd);
        server.get("module/getIndexModule", this::getIndexModule);
        server.get("module/getIconEnter", this::getIconEnter);
        server.get("module/getTabEnter", this::getTabEnter);
        server.get("module/getIndexTicker", this::getIndexTicker);
        server.get("video/getVideoList", this::getVideoList);
        server.get("video/getVideoInfo", this::getVideoInfo);
        server.get("system/getServicePhone", this::getServicePhone);
    }

    /** The banners of one teacher (0: none) at one position of the app. */
    private Reply getBannerList(Call call) {
        int teacherId = Integer.parseInt(call.param("teacher_id"));
        int position = Integer.parseInt(call.param("position"));
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("banners")) {
            JsonObject banner = e.getAsJsonObject();
            if (banner.get("teacher_id").getAsInt() != teacherId || banner.get("position").getAsInt() != position) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("img_arr", ContentApi.imgArr(call, banner.get("img").getAsString()));
            addJump(call, item, banner);
            list.add(item);
        }
        return Reply.ok(list);
    }

    private Reply getIndexAd(Call call) {
        JsonObject ad = store.object("index_ad");
        JsonObject data = new JsonObject();
        data.addProperty("is_show", ad.get("is_show").getAsBoolean());
        data.add("img_arr", ContentApi.imgArr(call, ad.get("img").getAsString()));
        data.addProperty("name", ad.get("name").getAsString());
        addJump(call, data, ad);
        return Reply.ok(data);
    }

    /** Each home section's switch: ard 1 shows it, 2 hides it. */
    private Reply getIndexModule(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("modules")) {
            JsonObject module = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", module.get("id").getAsInt());
            item.addProperty("ard", module.get("ard").getAsInt());
            String img = module.get("img_url").getAsString();
            item.addProperty("img_url", img.isEmpty() ? "" : call.url(img));
            item.addProperty("extra", extra(call, module));
            list.add(item);
        }
        return Reply.ok(list);
    }

    private Reply getIconEnter(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("icons")) {
            JsonObject icon = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", icon.get("name").getAsString());
            item.addProperty("img_url", call.url(icon.get("img").getAsString()));
            item.addProperty("jump", icon.get("jump").getAsInt());
            item.addProperty("extra", extra(call, icon));
            list.add(item);
        }
        return Reply.ok(list);
    }

    private Reply getTabEnter(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("tabs")) {
            JsonObject tab = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", tab.get("name").getAsString());
            item.addProperty("tab", tab.get("tab").getAsInt());
            item.addProperty("extra", extra(call, tab));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** The quotes module 1 points at: a bare JSON array of "code,price,change,rate,name" lines. */
    private Reply getIndexTicker(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("ticker")) {
            JsonObject q = e.getAsJsonObject();
            list.add(String.join(",", q.get("code").getAsString(), q.get("price").getAsString(),
                    q.get("change").getAsString(), q.get("rate").getAsString(), q.get("name").getAsString()));
        }
        return Reply.bare(list);
    }

    /**
     * Videos and articles, newest first, one page of `paginate` items. course_id 0 means any course; an empty or
     * missing course_type (the course's type) or content_type means any.
     */
    private Reply getVideoList(Call call) {
        int paginate = Integer.parseInt(call.param("paginate"));
        int page = Integer.parseInt(call.param("page"));
        int courseId = Integer.parseInt(call.param("course_id"));
        String courseType = call.param("course_type");
        String contentType = call.param("content_type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("videos")) {
            JsonObject video = e.getAsJsonObject();
            JsonObject course = byId("courses", video.get("course_id").getAsInt());
            if ((courseId != 0 && video.get("course_id").getAsInt() != courseId)
                    || (courseType != null && !courseType.isEmpty() && !courseType.equals(course.get("type").getAsString()))
                    || (contentType != null && !contentType.isEmpty() && !contentType.equals(video.get("content_type").getAsString()))) {
                continue;
            }
            found.add(video);
        }
        found.sort(Comparator.comparing((JsonObject v) -> v.get("created_at").getAsString()).reversed());
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * paginate; i >= 0 && i < found.size() && i < page * paginate; i++) {
            items.add(videoItem(call, found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.addProperty("per_page", paginate);
        data.addProperty("total", found.size());
        data.addProperty("last_page", Math.max(1, (found.size() + paginate - 1) / paginate));
        data.add("data", items);
        return Reply.ok(data);
    }

    /**
     * One video's title, teacher and article body: for a free item or one of a free course, else only for a user
     * whose purchase of the course ("user_courses") is in service now.
     */
    private Reply getVideoInfo(Call call) {
        JsonObject video = byId("videos", Integer.parseInt(call.param("video_id")));
        if (video == null) {
            return Reply.refuse(Reply.REFUSED, "#2001", "内容不存在");
        }
        JsonObject course = byId("courses", video.get("course_id").getAsInt());
        if (video.get("is_free").getAsInt() != 1 && Double.parseDouble(course.get("price").getAsString()) != 0) {
            Store.User user = store.userForToken(call.token());
            if (user == null) {
                return Reply.notLoggedIn();
            }
            if (!store.inService(user, course.get("id").getAsInt())) {
                return Reply.refuse(10014, "#2014", "请先购买课程");
            }
        }
        JsonObject teacher = byId("teachers", course.get("teacher_id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("title", video.get("title").getAsString());
        data.addProperty("article", video.get("article").getAsString());
        data.add("teacher_img_small_arr", ContentApi.imgArr(call, teacher.get("img_small").getAsString()));
        JsonObject videoTeacher = new JsonObject();
        videoTeacher.addProperty("name", teacher.get("name").getAsString());
        data.add("video_teacher", videoTeacher);
        return Reply.ok(data);
    }

    private Reply getServicePhone(Call call) {
        JsonObject service = store.object("service");
        JsonObject data = new JsonObject();
        data.addProperty("phone_one", service.get("phone_one").getAsString());
        data.addProperty("phone_two", service.get("phone_two").getAsString());
        data.addProperty("phone_three", service.get("phone_three").getAsString());
        data.addProperty("share_url", call.url(service.get("share").getAsString()));
        return Reply.ok(data);
    }

    private JsonObject videoItem(Call call, JsonObject video) {
        JsonObject course = byId("courses", video.get("course_id").getAsInt());
        JsonObject teacher = byId("teachers", course.get("teacher_id").getAsInt());
        JsonObject item = new JsonObject();
        item.addProperty("id", video.get("id").getAsInt());
        item.addProperty("course_id", course.get("id").getAsInt());
        // A course without a live channel (a programme) has none to give.
        item.addProperty("channel_id", course.has("channel_id") ? course.get("channel_id").getAsString() : "");
        item.addProperty("title", video.get("title").getAsString());
        item.addProperty("click_num", video.get("click_num").getAsInt());
        item.addProperty("content_type", video.get("content_type").getAsInt());
        item.addProperty("img", call.url(video.get("img").getAsString()));
        item.addProperty("is_free", video.get("is_free").getAsInt());
        item.addProperty("created_at", video.get("created_at").getAsString());
        item.addProperty("course_name", course.get("name").getAsString());
        item.addProperty("article_desc", video.get("article_desc").getAsString());
        item.addProperty("html_url", call.url(ARTICLE_PAGE));
        item.addProperty("list_or_chat", video.get("list_or_chat").getAsInt());
        item.add("teacher_img_small_arr", ContentApi.imgArr(call, teacher.get("img_small").getAsString()));
        return item;
    }

    /** jump_type and jump_url; a web page (jump_type 1) is a path on this server. */
    private static void addJump(Call call, JsonObject item, JsonObject from) {
        int jumpType = from.get("jump_type").getAsInt();
        String jumpUrl = from.get("jump_url").getAsString();
        item.addProperty("jump_type", jumpType);
        item.addProperty("jump_url", jumpType == 1 ? call.url(jumpUrl) : jumpUrl);
    }

    /** The entry's extra object as JSON text, its "url" (a path on this server) made a full URL. */
    private static String extra(Call call, JsonObject entry) {
        JsonObject extra = entry.getAsJsonObject("extra").deepCopy();
        if (extra.has("url")) {
            extra.addProperty("url", call.url(extra.get("url").getAsString()));
        }
        return extra.toString();
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : store.list(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
