/*
 * Stand-in for the app backend's database, file store and SMS gateway: every table in memory as
 * Gson objects, loaded from data.json, the seed PNGs (file id = file name) and the documents in
 * data.json's "docs"; verification codes are random, kept per phone and printed to the log.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.BackendServer.Req.str;

public final class Store {
    final JsonObject data;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<String>> groups = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    private final Random random = new SecureRandom();
    private int seq = 1000;

    Store(Path dir) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = list(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        try (DirectoryStream<Path> pngs = Files.newDirectoryStream(dir, "*.png")) {
            for (Path p : pngs) files.put(p.getFileName().toString().replace(".png", ""), Files.readAllBytes(p));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("docs").entrySet())
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("groups").entrySet()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsString());
            groups.put(e.getKey(), ids);
        }
    }

    /** The last verification code sent to this phone, as the SMS would have brought it. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Announces a build of this version code on Account/UpdateVersion, as a new release would; returns the code before. */
    public synchronized int setVersionCode(int code) {
        JsonObject v = data.getAsJsonObject("version");
        int before = v.get("VersionCode").getAsInt();
        v.addProperty("VersionCode", code);
        v.addProperty("VersionName", code + ".0");
        return before;
    }

    /** Marks an audience registration paid, as the payment provider's notice would; false if unknown. */
    public synchronized boolean markPaid(String audienceRegistId) {
        JsonObject reg = find("audienceRegists", "AudienceRegistId", audienceRegistId);
        if (reg == null) return false;
        reg.addProperty("Status", "1");
        reg.addProperty("PayTime", now());
        JsonObject user = find("users", "UserId", str(reg, "UserId"));
        if (user != null) user.addProperty("IsPay", 1);
        return true;
    }

    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        BackendServer.log("SMS to " + phone + ": 您的验证码是 " + code);
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    List<JsonObject> list(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject find(String table, String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject o : list(table)) if (value.equals(str(o, key))) return o;
        return null;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A dictionary by its type code (the app spells some codes in two cases). */
    List<JsonObject> dict(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("dictionaries").entrySet())
            if (e.getKey().equalsIgnoreCase(type))
                for (JsonElement d : e.getValue().getAsJsonArray()) out.add(d.getAsJsonObject());
        return out;
    }

    String dicValue(String type, String code) {
        for (JsonObject d : dict(type)) if (str(d, "DicCode").equals(code)) return str(d, "DicValue");
        return "";
    }

    /** A stored file by id, or by its name without the extension (DownLoad/<file>). */
    byte[] file(String name) {
        byte[] f = files.get(name);
        return f != null || name.indexOf('.') < 0 ? f : files.get(name.substring(0, name.lastIndexOf('.')));
    }

    static String contentType(byte[] f) {
        String head = new String(f, 0, Math.min(8, f.length), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") ? "image/png" : head.startsWith("\u00ff\u00d8") ? "image/jpeg"
                : head.startsWith("GIF") ? "image/gif" : head.startsWith("%PDF") ? "application/pdf" : "application/octet-stream";
    }

    /** Pictures of a brand or product: the upload the group is named after, then the group's others. */
    List<JsonObject> pics(String key, String name) {
        List<JsonObject> out = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (files.containsKey(key)) ids.add(key);
        ids.addAll(groups.getOrDefault(key, new ArrayList<>()));
        for (String id : ids) {
            JsonObject p = new JsonObject();
            p.addProperty("FileId", id);
            p.addProperty("ProductName", name);
            out.add(p);
        }
        return out;
    }

    /** The page <name>.html: a news item's article, the company invitation, or a stored page. */
    String html(String name, JsonObject query) {
        JsonObject news = find("news", "NewsDataId", name);
        JsonObject page = find("pages", "PageNo", name);
        String title, body;
        if (news != null) {
            title = str(news, "Title");
            body = str(news, "HtmlContent");
            if (news.has("Contributions"))
                for (JsonElement c : news.getAsJsonArray("Contributions")) {
                    String img = str(c.getAsJsonObject(), "FileId"), text = str(c.getAsJsonObject(), "Content");
                    body += (text.isEmpty() ? "" : "<p>" + text + "</p>") + (img.isEmpty() ? "" : "<img src=\"/Account/GetFileImage?fileId=" + img + "\"/>");
                }
        } else if (page != null) {
            title = str(page, "Title");
            JsonObject company = find("companies", "CompanyId", str(query, "companyId"));
            body = str(page, "Content").replace("{CompanyName}", company == null ? "" : str(company, "CompanyName"));
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
