/*
 * Stand-in for the app's backend server (every host in stubs/hosts, port 8087): a small working
 * replacement on the JDK's HTTP server with Gson. It answers the app's POST JSON paths with
 * HttpResult {Code, Message, Data}, serves files and pages by GET, and keeps its data in memory,
 * loaded at start from data.json and the seed PNGs beside this file.
 */
package backend;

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
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static Store store;

    interface Route {
        Object call(Req r);
    }

    /** A refused request, answered as {Code, Message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) {
        ensureStarted();
    }

    /**
     * Starts the stand-in on 127.0.0.1 (port -Dbackend.port, default 8087; data folder
     * -Dbackend.dir, default stubs/backend) unless it already runs; returns its store.
     */
    public static synchronized Store ensureStarted() {
        if (store != null) return store;
        if (System.getProperty("backend.started") != null)
            throw new IllegalStateException("backend stand-in already started by another class loader");
        try {
            Store s = new Store(Paths.get(System.getProperty("backend.dir", "stubs/backend")));
            int port = Integer.getInteger("backend.port", 8087);
            AccountApi.routes();
            NewsApi.routes();
            ExhibitionApi.routes();
            CompanyApi.routes();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::handle);
            store = s;
            server.start();
            System.setProperty("backend.started", "" + port);
            log("listening on http://127.0.0.1:" + port + "/");
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running stand-in's data (verification codes, payments), for tests. */
    public static synchronized Store store() {
        return store;
    }

    static void on(String path, Route route) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), route);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        JsonObject query = form(ex.getRequestURI().getRawQuery());
        byte[] in = readAll(ex.getRequestBody());
        String text = new String(in, StandardCharsets.UTF_8).trim();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (store) {
            Route route = ROUTES.get(path.toLowerCase(Locale.ROOT));
            if (route != null) {
                JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : form(text);
                for (Map.Entry<String, JsonElement> e : query.entrySet()) body.add(e.getKey(), e.getValue());
                Req r = new Req(store, body, cookie(ex, "sid"));
                JsonObject result = new JsonObject();
                try {
                    JsonElement data = GSON.toJsonTree(route.call(r));
                    result.addProperty("Code", 0);
                    result.addProperty("Message", "成功");
                    result.add("Data", data);
                } catch (Fail f) {
                    result = new JsonObject();
                    result.addProperty("Code", f.code);
                    result.addProperty("Message", f.getMessage());
                }
                if (r.newSid != null) ex.getResponseHeaders().add("Set-Cookie", "sid=" + r.newSid + "; Path=/");
                log(ex.getRequestMethod() + " /" + path + " -> " + result.get("Code"));
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            } else {
                String lower = path.toLowerCase(Locale.ROOT);
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] file = null;
                if (lower.equals("account/getfileimage")) file = store.files.get(Req.str(query, "fileId"));
                else if (lower.startsWith("download/")) file = store.file(name);
                if (file != null) {
                    out = file;
                    type = Store.contentType(file);
                } else {
                    String html = lower.endsWith(".html") ? store.html(name.substring(0, name.length() - 5), query) : null;
                    if (html == null) status = 404;
                    out = (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8);
                    type = (html == null ? "text/plain" : "text/html") + "; charset=utf-8";
                }
                log(ex.getRequestMethod() + " /" + path + " -> " + status);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>()))
            for (String part : header.split(";"))
                if (part.trim().startsWith(name + "=")) return part.trim().substring(name.length() + 1);
        return null;
    }

    private static JsonObject form(String s) throws UnsupportedEncodingException {
        JsonObject o = new JsonObject();
        if (s == null || s.isEmpty()) return o;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) o.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    /** One request: its JSON body (form fields and query merged in) and the caller's session. */
    static final class Req {
        final Store st;
        final JsonObject b;
        final String sid;
        String newSid;

        Req(Store st, JsonObject b, String sid) {
            this.st = st;
            this.b = b;
            this.sid = sid;
        }

        static String str(JsonObject o, String k) {
            JsonElement e = o == null ? null : o.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** Refuses the request with Code 2 when one of the fields is empty. */
        static void require(JsonObject o, String message, String... keys) {
            for (String k : keys) if (str(o, k).trim().isEmpty()) throw new Fail(2, message);
        }

        static int num(JsonObject o, String k) {
            try {
                return Integer.parseInt(str(o, k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String s(String k) {
            return str(b, k);
        }

        JsonObject o(String k) {
            JsonElement e = b.get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The user named by userId, else by the session cookie; null when neither is known. */
        JsonObject userOrNull() {
            String id = s("userId");
            if (id.isEmpty() && sid != null) id = st.sessions.getOrDefault(sid, "");
            return st.find("users", "UserId", id);
        }

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(-100, "登录已失效，请重新登录");
            return u;
        }

        JsonObject company() {
            JsonObject c = st.find("companies", "CompanyId", str(user(), "CompanyId"));
            if (c == null) throw new Fail(2, "该账户不是展商");
            return c;
        }

        /** The page that pager {PageIndex (from 1), PageSize} asks for; all when no pager is sent. */
        List<JsonObject> page(List<JsonObject> all) {
            JsonElement p = b.get("pager");
            if (p == null || !p.isJsonObject()) return all;
            int size = num(p.getAsJsonObject(), "PageSize");
            if (size <= 0) size = 10;
            int from = Math.min(all.size(), (Math.max(1, num(p.getAsJsonObject(), "PageIndex")) - 1) * size);
            return all.subList(from, Math.min(all.size(), from + size));
        }

        /** The asked page of the items, each turned into the shape the app's bean reads. */
        List<JsonObject> rows(List<JsonObject> all, BiFunction<Store, JsonObject, JsonObject> row) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(all)) out.add(row.apply(st, o));
            return out;
        }
    }
}
