package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: teachers and course lists (INetService: teacher/..., course/getCourseList),
// read from data.json's "teachers" and "courses". A course has a teacher, a type (1 course, 2 programme, 3 live)
// and a premium level (0 none, 1-3); a list request narrows by each of type, teacher_id and level it carries
// with a value other than 0.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class TeacherApi {

    private final Store store;

    TeacherApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("teacher/getTeacherList", this::getTeacherList);
        server.get("teacher/getTeacherInfo", this::getTeacherInfo);
        server.get("course/getCourseList", this::getCourseList);
    }

    private Reply getTeacherList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("teachers")) {
            JsonObject teacher = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", teacher.get("id").getAsInt());
            item.addProperty("name", teacher.get("name").getAsString());
            item.add("img_head_arr", ContentApi.imgArr(call, teacher.get("img_head").getAsString()));
            item.add("img_banner_arr", ContentApi.imgArr(call, teacher.get("img_banner").getAsString()));
            item.add("img_small_arr", ContentApi.imgArr(call, teacher.get("img_small").getAsString()));
            list.add(item);
        }
        return Reply.ok(list);
    }

    private Reply getTeacherInfo(Call call) {
        JsonObject teacher = find(store.list("teachers"), intParam(call, "teacher_id"));
        if (teacher == null) {
            return Reply.refuse(Reply.REFUSED, "#2101", "老师不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", teacher.get("id").getAsInt());
        data.addProperty("name", teacher.get("name").getAsString());
        data.addProperty("number", teacher.get("number").getAsString());
        data.add("img_banner_arr", ContentApi.imgArr(call, teacher.get("img_banner").getAsString()));
        return Reply.ok(data);
    }

    private Reply getCourseList(Call call) {
        int type = intParam(call, "type");
        int teacherId = intParam(call, "teacher_id");
        int level = intParam(call, "level");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("courses")) {
            JsonObject course = e.getAsJsonObject();
            if ((type != 0 && course.get("type").getAsInt() != type)
                    || (teacherId != 0 && course.get("teacher_id").getAsInt() != teacherId)
                    || (level != 0 && course.get("level").getAsInt() != level)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", course.get("id").getAsInt());
            item.addProperty("teacher_id", course.get("teacher_id").getAsInt());
            item.addProperty("name", course.get("name").getAsString());
            item.addProperty("price", course.get("price").getAsString());
            item.add("img_head_arr", ContentApi.imgArr(call, course.get("img_head").getAsString()));
            list.add(item);
        }
        JsonObject page = new JsonObject();
        page.addProperty("current_page", 1);
        page.add("data", list);
        return Reply.ok(page);
    }

    /** The entry of a data.json list with this id, or null. */
    static JsonObject find(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An integer parameter; 0 when the request does not carry it. */
    static int intParam(Call call, String name) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
