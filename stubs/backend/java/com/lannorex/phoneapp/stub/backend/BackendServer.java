package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: a small JSON-over-HTTP server on 127.0.0.1 that answers the paths of
// INetService under the same "api/" prefix as NetConfig.BASE_URL. Content comes from stubs/backend/data.json,
// users, tokens and SMS codes live in memory (Store), and each area of the API has its own handler class.

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    /** The path part of NetConfig.BASE_URL after the host. */
    static final String API_PREFIX = "api/";

    /** An answer to one request, computed from the call and the store. */
    interface Endpoint {
        Reply handle(Call call);
    }

    private final Store store;
    /** Key: "GET user/getUserInfo", i.e. the HTTP verb and the path as INetService declares it. */
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpServer server;

    /** Loads stubs/backend/data.json relative to the working directory (the project root). */
    public BackendServer() throws IOException {
        this(Paths.get("stubs/backend/data.json"));
    }

    public BackendServer(Path dataFile) throws IOException {
        store = new Store(dataFile);
        new AccountApi(store).register(this);
        new ContentApi(store).register(this);
        new UserApi(store).register(this);
        new SystemApi(store).register(this);
        new CourseApi(store).register(this);
        new QuoteApi(store).register(this);
        new HomeApi(store).register(this);
        new TeacherApi(store).register(this);
        new ChatApi(store).register(this);
        new WelfareApi(store).register(this);
        new OrderApi(store).register(this);
        new EvaluateApi(store).register(this);
    }

    void get(String path, Endpoint endpoint) {
        routes.put("GET " + path, endpoint);
    }

    void post(String path, Endpoint endpoint) {
        routes.put("POST " + path, endpoint);
    }

    /** Starts listening on 127.0.0.1; port 0 takes any free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/" + API_PREFIX, this::handleApi);
        server.createContext("/img/", new PlaceholderImages());
        server.createContext("/apk/", new UpdateFiles(store));
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The URL to use as NetConfig.BASE_URL: http://127.0.0.1:port/api/ */
    public String getBaseUrl() {
        return rootUrl() + API_PREFIX;
    }

    String rootUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The content loaded from data.json; a run may change it (say, to switch the maintenance page on). */
    public JsonObject data() {
        return store.data();
    }

    /** The last SMS code sent to this phone by login/sendLoginSms, or null if none was sent. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(API_PREFIX.length() + 1);
        String method = exchange.getRequestMethod();
        Endpoint endpoint = routes.get(method + " " + path);
        if (endpoint == null) {
            boolean otherVerb = routes.containsKey("GET " + path) || routes.containsKey("POST " + path);
            System.out.println("[api] " + method + " " + path + " -> " + (otherVerb ? 405 : 404));
            exchange.sendResponseHeaders(otherVerb ? 405 : 404, -1);
            exchange.close();
            return;
        }
        try {
            Reply reply = endpoint.handle(new Call(exchange, rootUrl()));
            System.out.println("[api] " + method + " " + path + " -> " + reply.code);
            byte[] body = reply.toJson().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    /** Usage: BackendServer [port (default 8080)] [data file]. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = args.length > 1 ? new BackendServer(Paths.get(args[1])) : new BackendServer();
        backend.start(port);
        System.out.println("[backend] listening at " + backend.getBaseUrl());
        Thread.currentThread().join();
    }
}
