// Stands in for the app's backend (api.backend.example, reached through HttpApiClient_mtq_api),
// which can't be had: a small working replacement on the JDK's HttpServer with Gson, state in
// memory, reference data in the files under data/. Requests arrive as the API Gateway client sends
// them: QUERY params in the URL, BODY params form-encoded, HEAD params (X_TOKEN) as headers.
// Test hooks live under /__test/ on the same server.
//
// Start: java -cp gson-2.10.1.jar:<classes> com.ixrito.backend.Backend [port]
//   port: the argument, else -Dixrito.backend.port, else 8787 (0 picks a free one); binds 127.0.0.1.
//   data: -Dixrito.backend.data, else stubs/com/ixrito/backend/data under the working directory.
package com.ixrito.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    final State state = new State();
    final SmsGateway sms = new SmsGateway();
    final Groups groups = new Groups();
    final Goods goods = new Goods();
    final Lineups lineups = new Lineups();
    final Payments payments = new Payments();
    final ReferenceData reference;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("ixrito.backend.port", 8787);
        Path data = Path.of(System.getProperty("ixrito.backend.data", "stubs/com/ixrito/backend/data"));
        Backend backend = start(port, data);
        System.out.println("Backend stand-in listening on " + backend.baseUrl() + " (data " + data.toAbsolutePath() + ")");
    }

    public static Backend start(int port, Path dataDir) throws IOException {
        return new Backend(port, dataDir);
    }

    private Backend(int port, Path dataDir) throws IOException {
        if (!Files.isDirectory(dataDir)) throw new IOException("no data directory " + dataDir.toAbsolutePath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        reference = new ReferenceData(dataDir, this);
        AuthApi.register(this);
        AccountApi.register(this);
        GroupApi.register(this);
        GroupPageApi.register(this);
        GoodsApi.register(this);
        InboxApi.register(this);
        DiscoverApi.register(this);
        PayApi.register(this);
        MyGoodsApi.register(this);
        GoodsStatusApi.register(this);
        RushApi.register(this);
        LineupApi.register(this);
        LineupTableApi.register(this);
        reference.register();
        registerTestHooks();
        routes.sort(Comparator.comparingInt((Route r) -> -r.conditions.size()));
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Where the app and the served files reach this server, e.g. http://127.0.0.1:8787. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The signed-in user of a request (its X_TOKEN header is an access token); 401 otherwise. */
    State.User me(Req req) {
        State.User user = state.userForAccessToken(req.header("X_TOKEN"));
        if (user == null) throw new ApiError(401, "unauthorized", "登录已失效，请重新登录");
        return user;
    }

    // ---- routing: method + path pattern ({name} matches one segment, a trailing ** the rest),
    // plus name=value conditions on the query/form params (e.g. action=get_otp); the route with
    // the most conditions that all hold wins.

    interface Handler {
        Object handle(Req req) throws IOException;
    }

    private record Route(String method, String[] segments, Map<String, String> conditions, Handler handler) {
    }

    void route(String method, String pattern, Handler handler) {
        Map<String, String> conditions = new LinkedHashMap<>();
        int q = pattern.indexOf('?');
        if (q >= 0) {
            for (String pair : pattern.substring(q + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                conditions.put(kv[0], kv[1]);
            }
            pattern = pattern.substring(0, q);
        }
        routes.add(new Route(method, split(pattern), conditions, handler));
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private Map<String, String> match(Route route, String[] segments) {
        Map<String, String> vars = new HashMap<>();
        String[] pattern = route.segments;
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("**")) {
                vars.put("**", String.join("/", java.util.Arrays.copyOfRange(segments, i, segments.length)));
                return vars;
            }
            if (i >= segments.length) return null;
            if (pattern[i].startsWith("{")) {
                vars.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
            } else if (!pattern[i].equals(segments[i])) {
                return null;
            }
        }
        return pattern.length == segments.length ? vars : null;
    }

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final Headers headers;
        Map<String, String> vars = Map.of();
        byte[] body = new byte[0];

        Req(String method, String path, Map<String, String> query, Map<String, String> form, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.headers = headers;
        }

        /** A query param, else a form (body) param, else null. */
        String param(String name) {
            String v = query.get(name);
            return v != null ? v : form.get(name);
        }

        /** A param that must be present and not blank; 400 otherwise. */
        String required(String name) {
            String v = param(name);
            if (v == null || v.isBlank()) throw new ApiError(400, "missing_param", "缺少参数 " + name);
            return v;
        }

        String header(String name) {
            return headers.getFirst(name);
        }
    }

    /** A file or other raw body to send as it is. */
    record Raw(int status, String contentType, byte[] body) {
    }

    /** An error answer: the status and the JSON body {err_type, err_msg, err_code} the app reads. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("err_type", type);
            o.addProperty("err_msg", getMessage());
            o.addProperty("err_code", status);
            return o;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        try {
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = ex.getRequestBody().readAllBytes();
            Map<String, String> form = ctype != null && ctype.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(raw, StandardCharsets.UTF_8)) : new HashMap<>();
            String[] segments = split(URLDecoder.decode(path, StandardCharsets.UTF_8));
            Req req = new Req(method, path, query, form, ex.getRequestHeaders());
            req.body = raw;
            Route found = null;
            boolean pathKnown = false, methodKnown = false;
            for (Route r : routes) {
                Map<String, String> vars = match(r, segments);
                if (vars == null) continue;
                pathKnown = true;
                if (!r.method.equals(method)) continue;
                methodKnown = true;
                boolean all = r.conditions.entrySet().stream().allMatch(c -> c.getValue().equals(req.param(c.getKey())));
                if (!all) continue;
                req.vars = vars;
                found = r;
                break;
            }
            if (found == null) {
                throw methodKnown ? new ApiError(400, "bad_request", "参数不正确")
                        : pathKnown ? new ApiError(405, "method_not_allowed", "不支持的请求")
                        : new ApiError(404, "not_found", "接口不存在");
            }
            Object result;
            synchronized (state) {
                result = found.handler.handle(req);
            }
            if (result instanceof Raw r) {
                status = r.status;
                contentType = r.contentType;
                body = r.body;
            } else {
                status = 200;
                body = GSON.toJson(result instanceof JsonElement e ? e : GSON.toJsonTree(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = GSON.toJson(e.body()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(new ApiError(500, "internal_error", "服务器错误").body()).getBytes(StandardCharsets.UTF_8);
        }
        System.err.println("backend: " + method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            if (key.isEmpty()) continue;
            map.putIfAbsent(key, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    // ---- test hooks: read what the SMS gateway "sent", see and reset the state, set the app
    // version record that the version check answers.

    private void registerTestHooks() {
        route("GET", "/__test/sms", req -> {
            String phone = req.required("phone");
            List<String> codes = sms.codesSentTo(phone);
            if (codes.isEmpty()) throw new ApiError(404, "not_found", "没有发给 " + phone + " 的短信");
            JsonObject o = new JsonObject();
            o.addProperty("phone", phone);
            o.addProperty("code", codes.get(codes.size() - 1));
            o.add("codes", GSON.toJsonTree(codes));
            return o;
        });
        route("GET", "/__test/users", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.User u : state.users()) list.add(u.toTestJson());
            return list;
        });
        route("POST", "/__test/reset", req -> {
            state.reset();
            sms.reset();
            groups.reset();
            goods.reset();
            lineups.reset();
            payments.reset();
            reference.reset();
            return new JsonObject();
        });
        route("POST", "/__test/app_version", req -> reference.overrideApp(req.form));
    }
}
