/*
 * Backend stand-in: a small working replacement for the app's own server (clinic-diag-doctor), which can't be had.
 * Plain Java (the JDK's HTTP server + Gson), in-memory state seeded from data.json, listening on loopback.
 * Every app call is a POST of a JSON body (NetWorkUtils.getBodyFromMap, with the token in it) answered with
 * {"code", "message", "data"}; the success code is the one BaseServiceData.isPerfectRight accepts.
 * Each area of the app registers its endpoints from its own class (see the register calls in start()).
 */
package com.sydatra.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final String SUCCESS = "20000";
    public static final String TOKEN_INVALID = "40020";
    public static final String REFUSED = "40003";
    public static final String API = "/clinic-diag-doctor/app/";
    public static final int DEFAULT_PORT = 8090;

    /** An answer other than success: its code and message go back in the envelope. */
    public static class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: the JSON body, the request's headers and, for calls that need a session, the user it belongs to. */
    public static class Call {
        public final JsonObject body;
        public final JsonObject user;
        private final Headers headers;

        Call(JsonObject body, JsonObject user, Headers headers) {
            this.body = body;
            this.user = user;
            this.headers = headers;
        }

        /** A request header, such as the app's build number (HeadInterceptor); null when absent. */
        public String header(String name) {
            return headers.getFirst(name);
        }

        public String string(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int fallback) {
            String s = string(key);
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        }

        public String require(String key, String message) {
            String s = string(key);
            if (s == null || s.trim().isEmpty()) throw new ApiError(REFUSED, message);
            return s;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    /** A success answer that carries its own message (the app shows some, e.g. "code sent"). */
    public static class Reply {
        final String message;
        final Object data;

        public Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    public interface FileHandler {
        byte[] handle(String name);
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject state;
    /** token -> phone of the user it was issued to */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> secured = new HashMap<>();
    private final Map<String, FileHandler> files = new HashMap<>();
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        FilesApi.register(backend);
        LoginApi.register(backend);
        MineApi.register(backend);
        CatalogueApi.register(backend);
        GroupsApi.register(backend);
        OrdersApi.register(backend);
        OrderPayApi.register(backend);
        MainApi.register(backend);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** An endpoint that needs no session, such as login. */
    public void open(String path, Handler handler) {
        open.put(API + path, handler);
    }

    /** An endpoint that needs the token of a logged-in user. */
    public void secured(String path, Handler handler) {
        secured.put(API + path, handler);
    }

    /** A file under /files/ that the app downloads with a plain GET; handlers of one extension are asked in turn. */
    public void file(String extension, FileHandler handler) {
        files.merge(extension, handler, (first, next) -> name -> {
            byte[] bytes = first.handle(name);
            return bytes != null ? bytes : next.handle(name);
        });
    }

    public String issueToken(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    public JsonObject user(String phone) {
        for (JsonElement u : state.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("phone").getAsString().equals(phone)) return u.getAsJsonObject();
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                FileHandler handler = files.get(name.substring(name.lastIndexOf('.') + 1));
                byte[] bytes = handler == null ? null : handler.handle(name);
                if (bytes == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", bytes);
                }
                return;
            }
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
            // A GET call (e.g. getSysConfigByItems) sends its keys in the query instead.
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            JsonObject envelope = new JsonObject();
            try {
                Object data = answer(path, body, exchange.getRequestHeaders());
                String message = "success";
                if (data instanceof Reply) {
                    message = ((Reply) data).message;
                    data = ((Reply) data).data;
                }
                envelope.addProperty("code", SUCCESS);
                envelope.addProperty("message", message);
                envelope.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
                envelope.add("data", JsonNull.INSTANCE);
            }
            System.out.println("[backend] " + path + " -> " + envelope.get("code").getAsString());
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, JsonObject body, Headers headers) {
        Handler handler = open.get(path);
        if (handler != null) return handler.handle(new Call(body, null, headers));
        handler = secured.get(path);
        if (handler == null) throw new ApiError("40004", "no such call: " + path);
        JsonElement token = body.get("token");
        String phone = token == null || token.isJsonNull() ? null : tokens.get(token.getAsString());
        if (phone == null) throw new ApiError(TOKEN_INVALID, "login expired, please log in again");
        return handler.handle(new Call(body, user(phone), headers));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own: java ... com.sydatra.backend.BackendServer [port] */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend stand-in listening on " + backend.baseUrl());
    }
}
