// Stand-in for the app's server: a loopback HTTP server (JDK com.sun.net.httpserver) answering every endpoint the app calls, with in-memory state.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Start with {@link #start(int)}; the app's base URL is {@link #baseUrl()}. Answers are
 * {"code":0,"data":...} or {"code":N,"error_message":"..."}. Each request is logged as
 * "METHOD path -> code", with notable events (SMS codes, orders, uploads) in between.
 */
public final class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final HttpServer http;
    final Store store;
    final List<Route> routes = new ArrayList<>();
    int logMark;
    String failNext;

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    static final class Route {
        String method;
        String[] parts;
        boolean open;
        Handler handler;
    }

    /** A failed call: answered as {"code":code,"error_message":message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) {
        return new ApiError(1, message);
    }

    /** One request: query, form and top-level JSON fields in one map, path variables, the signed-in user. */
    static final class Req {
        String method, path, token;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        JsonObject body;
        Store.User user;

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        long lng(String key) {
            String v = params.get(key);
            if (v == null || v.isEmpty()) return 0;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + key);
            }
        }

        int num(String key) {
            return (int) lng(key);
        }

        long var(String key) {
            try {
                return Long.parseLong(vars.get(key));
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + key);
            }
        }
    }

    private Server(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountApi.register(this);
        PetApi.register(this);
        SocialApi.register(this);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with stubs/server/seed.json found from the working directory up. */
    public static Server start(int port) {
        return start(port, findSeed());
    }

    public static Server start(int port, Path seed) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            Server server = new Server(http, new Store(Files.readString(seed), base));
            http.createContext("/", server::serve);
            http.start();
            server.store.event("server started at " + base);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("server could not start: " + e, e);
        }
    }

    static Path findSeed() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + Paths.get("").toAbsolutePath());
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Every log line so far. */
    public List<String> logLines() {
        synchronized (store.log) {
            return new ArrayList<>(store.log);
        }
    }

    /** The log lines written since the last call. */
    public List<String> newLogLines() {
        synchronized (store.log) {
            List<String> lines = new ArrayList<>(store.log.subList(logMark, store.log.size()));
            logMark = store.log.size();
            return lines;
        }
    }

    /** The version the update check reports as latest (the app is 1.0.0). */
    public void setLatestVersion(String version) {
        synchronized (this) {
            store.latestVersion = version;
        }
    }

    /** While on, every API call answers code 505 (under maintenance). */
    public void setMaintenance(boolean on) {
        synchronized (this) {
            store.maintenance = on;
        }
    }

    /** The next call of that endpoint ("GET role/moment/follow") fails as a server error (HTTP 500), as a dropped request does. */
    public void failNext(String call) {
        synchronized (this) {
            failNext = call;
        }
    }

    /** How long a pet's travel lasts (the seed says 10 s). */
    public void setTravelSeconds(int seconds) {
        synchronized (this) {
            store.travelSeconds = seconds;
        }
    }

    /** How long a day of hatching lasts before the next interaction (the seed says 0 s). */
    public void setHatchStepSeconds(int seconds) {
        synchronized (this) {
            store.hatchStepSeconds = seconds;
        }
    }

    /**
     * The clock behind every time the server hands out and compares (default: the wall clock).
     * The app compares hatch and travel times with its own clock, so a test can pass that clock here.
     */
    public void setClock(java.util.function.LongSupplier millis) {
        synchronized (this) {
            store.clock = millis;
        }
    }

    /** What the web soul test does: gives the pet a soul (an MBTI type), as injected by the visitor with that mobile. */
    public void injectSoul(long roleId, String soul, String visitorMobile) {
        synchronized (this) {
            Store.Role r = store.roles.get(roleId);
            if (r == null) throw fail("角色不存在");
            PetApi.injectSoul(store, r, soul, visitorMobile);
        }
    }

    /** The same, for the pet of the user with that mobile (the start names the owner's phone number). */
    public void injectSoul(String ownerMobile, String soul, String visitorMobile) {
        synchronized (this) {
            Store.User owner = store.userByMobile(ownerMobile);
            Store.Role r = owner == null ? null : store.roleOf(owner);
            injectSoul(r == null ? 0 : r.id, soul, visitorMobile);
        }
    }

    public static void main(String[] args) {
        Server server = args.length > 1 ? start(Integer.parseInt(args[0]), Paths.get(args[1]))
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.store.echo = true;
        server.logLines().forEach(System.out::println);
    }

    // ---- routing

    void get(String path, Handler h) {
        add("GET", path, false, h);
    }

    void post(String path, Handler h) {
        add("POST", path, false, h);
    }

    void delete(String path, Handler h) {
        add("DELETE", path, false, h);
    }

    /** An endpoint that answers without sign-in (the user is still read when a token comes). */
    void open(String method, String path, Handler h) {
        add(method, path, true, h);
    }

    void add(String method, String path, boolean open, Handler h) {
        Route r = new Route();
        r.method = method;
        r.parts = path.split("/");
        r.open = open;
        r.handler = h;
        routes.add(r);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    void serve(HttpExchange ex) throws IOException {
        synchronized (this) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            try {
                if ((method + " " + path).equals(failNext)) {
                    failNext = null;
                    throw new IllegalStateException("failed as asked");
                }
                if (path.startsWith("files/") || path.startsWith("h5/") || path.isEmpty()) {
                    Req q = read(ex, path);
                    int status = Pages.serve(this, q, ex);
                    store.event(method + " " + path + " -> " + status);
                    return;
                }
                Req q = read(ex, path);
                Route route = match(q);
                Map<String, Object> out = new LinkedHashMap<>();
                int httpStatus = 200;
                if (route == null) {
                    httpStatus = 404;
                    out.put("code", 404);
                    out.put("error_message", "接口不存在：" + method + " " + path);
                } else if (store.maintenance) {
                    out.put("code", 505);
                    out.put("error_message", "系统维护中，请稍后再试");
                } else {
                    q.token = ex.getRequestHeaders().getFirst("token");
                    String uid = q.token == null ? null : store.tokens.get(q.token);
                    q.user = uid == null ? null : store.users.get(uid);
                    if (q.user == null && !route.open) {
                        out.put("code", 401);
                        out.put("error_message", "请先登录");
                    } else {
                        try {
                            Object data = route.handler.handle(q);
                            out.put("code", 0);
                            if (data != null) out.put("data", data);
                        } catch (ApiError e) {
                            out.put("code", e.code);
                            out.put("error_message", e.getMessage());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
                store.event(method + " " + path + " -> " + out.get("code"));
                send(ex, httpStatus, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                store.event(method + " " + path + " -> 500 " + e);
                send(ex, 500, "application/json; charset=utf-8",
                        GSON.toJson(m("code", -10000, "error_message", "服务器错误：" + e)).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        }
    }

    Route match(Req q) {
        String[] parts = q.path.split("/");
        for (Route r : routes) {
            if (!r.method.equals(q.method) || r.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (r.parts[i].startsWith("{")) vars.put(r.parts[i].substring(1, r.parts[i].length() - 1), parts[i]);
                else ok = r.parts[i].equals(parts[i]);
            }
            if (ok) {
                q.vars.putAll(vars);
                return r;
            }
        }
        return null;
    }

    static Req read(HttpExchange ex, String path) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.path = path;
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            raw = buf.toByteArray();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (text.startsWith("{")) {
            q.body = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : q.body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) q.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (!text.isEmpty() && (type == null || type.contains("form"))) {
            parseForm(text, q.params);
        }
        return q;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
