package com.lannorex.phoneapp.stub.backend;

// Stand-in for the host of the app's update files (the apkurl that UpdateappActivity downloads): every file listed
// under app_updates in data.json is served at /<file> with its size in bytes and a Content-Length; the bytes are
// worked out from the file name, so a download can be checked. Any other name is a 404.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

final class UpdateFiles implements HttpHandler {

    private final Store store;

    UpdateFiles(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring(1);
        for (JsonElement e : store.list("app_updates")) {
            JsonObject update = e.getAsJsonObject();
            if (update.get("file").getAsString().equals(file)) {
                byte[] body = bytes(file, update.get("size").getAsInt());
                System.out.println("[apk] GET " + file + " -> 200, " + body.length + " bytes");
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
                return;
            }
        }
        System.out.println("[apk] GET " + file + " -> 404");
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    /** The content of a file: size bytes, the same for the same name. */
    static byte[] bytes(String file, int size) {
        byte[] body = new byte[size];
        new Random(file.hashCode()).nextBytes(body);
        return body;
    }
}
