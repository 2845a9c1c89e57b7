/*
 * Stands in for the app's backend: the video app server the consultation screens call
 * (com.health.enablex.web_communication.WebCall, property video.server): GET getRoom/{roomId} and
 * POST createToken/. Rooms are the ones created with video appointments (EnableXRoomID).
 */
package com.health.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Answers in the video server's own JSON (not framed like the web API). */
class VideoApi {

    static final class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private final Store store;
    private final StubServer server;

    VideoApi(Store store, StubServer server) {
        this.store = store;
        this.server = server;
    }

    Reply handle(String method, String path, String body) {
        if (path.startsWith("getRoom/")) {
            String roomId = path.substring("getRoom/".length()).replace("/", "");
            JsonObject room = store.room(roomId);
            JsonObject reply = new JsonObject();
            if (room == null) {
                reply.addProperty("result", "40001");
                reply.addProperty("error", "Room " + roomId + " not found");
            } else {
                reply.addProperty("result", 0);
                reply.add("room", room.deepCopy());
            }
            return new Reply(200, Store.GSON.toJson(reply));
        }
        if (path.startsWith("createToken")) {
            JsonObject req = body == null || body.trim().isEmpty() ? new JsonObject()
                    : new JsonParser().parse(body).getAsJsonObject();
            String roomId = Store.str(req, "roomId");
            String name = Store.str(req, "name");
            JsonObject reply = new JsonObject();
            JsonObject room = store.room(roomId);
            if (room == null) {
                reply.addProperty("result", "40001");
                reply.addProperty("error", "Room " + roomId + " not found");
            } else if (name.trim().isEmpty()) {
                reply.addProperty("result", "40002");
                reply.addProperty("error", "name is required");
            } else {
                // the token is what the SDK decodes: Base64 JSON with logId, roomMeta.settings.mode, secure, host
                JsonObject roomMeta = new JsonObject();
                roomMeta.addProperty("settings", Store.GSON.toJson(room.get("settings")));
                roomMeta.addProperty("name", Store.str(room, "name"));
                JsonObject info = new JsonObject();
                info.addProperty("logId", "log-" + store.newId());
                info.addProperty("roomId", roomId);
                info.addProperty("name", name);
                info.addProperty("role", Store.str(req, "role").isEmpty() ? "participant" : Store.str(req, "role"));
                info.addProperty("user_ref", Store.str(req, "user_ref"));
                info.addProperty("roomMeta", Store.GSON.toJson(roomMeta));
                info.addProperty("secure", false);
                info.addProperty("host", "127.0.0.1:" + server.port());
                reply.addProperty("result", "0");
                reply.addProperty("token", Base64.getEncoder().encodeToString(
                        Store.GSON.toJson(info).getBytes(StandardCharsets.UTF_8)));
            }
            return new Reply(200, Store.GSON.toJson(reply));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "404");
        reply.addProperty("error", "unknown method " + method + " " + path);
        return new Reply(404, Store.GSON.toJson(reply));
    }
}
