/*
 * Stand-in for the app's backend, which can't be had here (ApiEndpoints names it on ports 3001 and
 * 2001). A small HTTP server on 127.0.0.1 with in-memory state: one handler per endpoint that the
 * app calls, registered by the area classes (AccountApi, HomeApi, ...). Not the real server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    /** Answers one request: a JsonElement (sent as JSON), a byte[] (sent as a file) or a String. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** The server's state, shared by every area. */
    public final Db db = new Db();
    /** Every request path seen, in order, for tests that check what the app asked for. */
    public final List<String> log = java.util.Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        AccountApi.register(this);
        CommonApi.register(this);
        HomeApi.register(this);
        AuctionApi.register(this);
        OrderApi.register(this);
        MoneyApi.register(this);
        MemberApi.register(this);
        CardCarSettingApi.register(this);
        RiskRegApi.register(this);
        http.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler for a path without leading slash; matching ignores case. */
    public void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    private static String key(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(this, ex);
            log.add(req.path);
            Handler h = routes.get(key(req.path));
            String k = key(req.path);
            if (h == null) {
                // a prefix route ("CloudSaveFile/*") serves a tree of paths
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (e.getKey().endsWith("/*") && k.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) {
                        h = e.getValue();
                        break;
                    }
                }
            }
            byte[] file = h == null ? db.files.get(req.path.substring(1)) : null;
            if (file != null) {
                // a stored file asked for by its own path (an @Url download, an image under a base URL)
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            if (h == null) {
                send(ex, 404, "text/plain", ("no handler for " + req.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out = h.handle(req);
            if (out instanceof byte[]) {
                send(ex, 200, "application/octet-stream", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Status) {
                Status s = (Status) out;
                send(ex, s.code, "text/plain", s.body.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** An HTTP status other than 200 with a plain body. */
    public static final class Status {
        final int code;
        final String body;

        public Status(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    // ---- answers in the shape the app's beans read (BaseResultData, BaseResultBean) ----

    /** state true, State 1, code 200, message, data. */
    public static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    public static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("State", 1);
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** state false, State 0, code 500, the message. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", false);
        o.addProperty("State", 0);
        o.addProperty("success", false);
        o.addProperty("code", 500);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    /** The request's "Data" object (empty when it sends none). */
    static JsonObject data(Req r) {
        JsonElement d = r.body.get("Data");
        return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
    }

    /** A field of a row as text ("" when missing or null). */
    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A page of rows with the paging fields BaseResultData reads (PageIndex, PageSize, TotalCount, PageCount). */
    public static JsonObject page(List<JsonObject> rows, Req req) {
        int index = Math.max(1, req.num("PageIndex", req.num("pageIndex", req.num("page", 1))));
        int size = Math.max(1, req.num("PageSize", req.num("pageSize", req.num("rows", 10))));
        int from = Math.min(rows.size(), (index - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonObject o = ok(new ArrayList<>(rows.subList(from, to)));
        o.addProperty("PageIndex", index);
        o.addProperty("PageSize", size);
        o.addProperty("TotalCount", rows.size());
        o.addProperty("PageCount", (rows.size() + size - 1) / size);
        return o;
    }

    /** One request: path, query, JSON body (or form fields), multipart files. */
    public static final class Req {
        public final StubServer server;
        public final String path;
        public final String method;
        public final Map<String, String> query = new ConcurrentHashMap<>();
        public final JsonObject body;
        public final byte[] raw;
        /** Files of a multipart body: part name or file name to bytes. */
        public final Map<String, byte[]> files = new ConcurrentHashMap<>();
        public final Map<String, String> fileNames = new ConcurrentHashMap<>();

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) parseForm(q, query);
            raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject b = new JsonObject();
            if (type.startsWith("multipart/")) {
                Multipart.parse(raw, type, b, files, fileNames);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> m = new ConcurrentHashMap<>();
                parseForm(new String(raw, StandardCharsets.UTF_8), m);
                m.forEach(b::addProperty);
            } else if (raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: the handler reads raw
                }
            }
            body = b;
        }

        private static void parseForm(String s, Map<String, String> into) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                into.put(k, v);
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** A field of the body or the query, its name matched without case; null when absent. */
        public String str(String name) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                    return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                }
            }
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        /** str(name), or "" when absent. */
        public String s(String name) {
            String v = str(name);
            return v == null ? "" : v;
        }

        public int num(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dbl(String name, double def) {
            String v = str(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public Db db() {
            return server.db;
        }
    }
}
