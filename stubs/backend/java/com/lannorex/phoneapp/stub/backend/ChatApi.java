package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: live-chat rooms (INetService: chat/getChatList, chat/checkChat), read
// from data.json's "chats". A room belongs to a teacher and to one of its courses (course_id 0: no course). Entry
// by a room's id is the server's decision: a logged-in user may enter a room whose course is free, or whose course
// the user has bought with a service period running now ("user_courses": user_id, course_id, start_time, end_time).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ChatApi {

    private final Store store;

    ChatApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.get("chat/getChatList", this::getChatList);
        server.get("chat/checkChat", this::checkChat);
    }

    private Reply getChatList(Call call) {
        int teacherId = TeacherApi.intParam(call, "teacher_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("chats")) {
            JsonObject chat = e.getAsJsonObject();
            if (chat.get("teacher_id").getAsInt() == teacherId) {
                JsonObject item = new JsonObject();
                item.addProperty("id", chat.get("id").getAsInt());
                item.addProperty("title", chat.get("title").getAsString());
                list.add(item);
            }
        }
        return Reply.ok(list);
    }

    /** The room by chat_id, or when that is 0, the room of course_id. */
    private Reply checkChat(Call call) {
        Store.User user = store.userForToken(call.token());
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int chatId = TeacherApi.intParam(call, "chat_id");
        int courseId = TeacherApi.intParam(call, "course_id");
        JsonObject chat = null;
        for (JsonElement e : store.list("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (chatId != 0 ? c.get("id").getAsInt() == chatId : c.get("course_id").getAsInt() == courseId) {
                chat = c;
                break;
            }
        }
        if (chat == null) {
            return Reply.refuse(Reply.REFUSED, "#2201", "聊天室不存在");
        }
        int roomCourse = chat.get("course_id").getAsInt();
        boolean service = store.inService(user, roomCourse);
        JsonObject course = TeacherApi.find(store.list("courses"), roomCourse);
        boolean free = roomCourse == 0 || (course != null && "0.00".equals(course.get("price").getAsString()));
        // A course's room asked for by course (chat_id 0: the course page, the video player) is given to everyone,
        // is_service telling whether the user is in service; entering a room by its id needs access.
        if (chatId != 0 && !free && !service) {
            return Reply.refuse(Reply.REFUSED, "#2202", "购买课程后才能进入聊天室");
        }
        JsonObject room = new JsonObject();
        room.addProperty("roomId", chat.get("room_id").getAsString());
        room.addProperty("userType", "student");
        JsonObject data = new JsonObject();
        data.addProperty("is_service", service);
        data.add("data", room);
        return Reply.ok(data);
    }
}
