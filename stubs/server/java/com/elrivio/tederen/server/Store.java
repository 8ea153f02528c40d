/* Backend stand-in (test code, never in the app): the in-memory store, filled from seed.json and by what the app creates. */
package com.elrivio.tederen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds every table by name (created on first use), the seed's single objects (Version, About), the sign-in
 * sessions and SMS codes, and stored files. The seed's top-level arrays become tables under the same names
 * (Users, Departments, Roles, AddressBookGroups, AddressBookGroupUsers, Processes, AppReports, ArticleGroups,
 * Articles, Slides, HotWords ...); its objects are kept as single objects. "{server}" in seed strings is replaced
 * by the server's base URL and "{today}" by today's date (yyyy-MM-dd), and every "{server}/files/NAME.png" the
 * seed names is made as a plain picture.
 * Callers hold the store's lock (StubServer handles one request at a time).
 */
public class Store {
    static final long SMS_TTL_MS = 5 * 60 * 1000L;
    static final long TOKEN_TTL_MS = 7 * 24 * 3600 * 1000L;

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> lastSmsCodes = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    final String baseUrl;

    static final class Session {
        final int userId;
        final long expires;

        Session(int userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    public static final class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- tables ----

    public Table t(String name) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table(name);
            tables.put(name, t);
        }
        return t;
    }

    /** A single seed object (e.g. "Version", "About"), or an empty one. */
    public JsonObject object(String name) {
        JsonObject o = objects.get(name);
        return o == null ? new JsonObject() : o;
    }

    // ---- seed ----

    void loadSeed() throws IOException {
        String text = readSeed();
        text = text.replace("{server}", baseUrl).replace("{today}", Json.now().substring(0, 10));
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) {
                continue;
            }
            if (e.getValue().isJsonArray()) {
                Table t = t(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    t.insert(row.getAsJsonObject());
                }
            } else if (e.getValue().isJsonObject()) {
                objects.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        Matcher m = Pattern.compile(Pattern.quote(baseUrl + "/files/") + "([A-Za-z0-9._-]+\\.png)").matcher(text);
        while (m.find()) {
            if (!files.containsKey(m.group(1))) {
                putFile(m.group(1), "image/png", placeholderPng(m.group(1)));
            }
        }
    }

    /** seed.json from the class path (/seed.json). */
    private static String readSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json is not on the class path");
        }
        try {
            return new String(Req.readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** A 96x96 picture in a colour taken from the name, with a lighter band, so each seeded image differs. */
    static byte[] placeholderPng(String name) throws IOException {
        int h = name.hashCode();
        Color c = new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, (y > 36 && y < 60 ? c.brighter() : c).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- files ----

    public void putFile(String name, String contentType, byte[] bytes) {
        files.put(name, new StoredFile(name, contentType, bytes));
    }

    public StoredFile file(String name) {
        return files.get(name);
    }

    /** The URL the app loads a stored file from. */
    public String fileUrl(String name) {
        return baseUrl + "/files/" + name;
    }

    // ---- users ----

    public JsonObject user(int id) {
        return t("Users").get(id);
    }

    public JsonObject userByPhone(String phone) {
        return t("Users").first(u -> phone.equals(Json.str(u, "Phone")));
    }

    public String userName(int id) {
        JsonObject u = user(id);
        return u == null ? null : Json.str(u, "Name");
    }

    /** A user as the app's user beans read it: the stored row plus DepartmentName and RoleName. */
    public JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        JsonObject dept = t("Departments").get(Json.integer(u, "DepartmentId"));
        v.addProperty("DepartmentName", dept == null ? "" : Json.str(dept, "Name"));
        JsonObject role = t("Roles").get(Json.integer(u, "RoleId"));
        v.addProperty("RoleName", role == null ? "" : Json.str(role, "Name"));
        return v;
    }

    // ---- sign-in ----

    String newSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_TTL_MS));
        lastSmsCodes.put(phone, code);
        return code;
    }

    String lastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    /** Checks and uses up the code sent to this phone. */
    boolean takeSmsCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** Issues a token for the user; returns {Type, Token, Expires}. */
    JsonObject newSession(int userId) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        }
        long expires = System.currentTimeMillis() + TOKEN_TTL_MS;
        sessions.put(sb.toString(), new Session(userId, expires));
        JsonObject token = new JsonObject();
        token.addProperty("Type", "Bearer");
        token.addProperty("Token", sb.toString());
        token.addProperty("Expires", Json.format(new Date(expires)));
        return token;
    }

    /**
     * The user of an Authorization header: the bare token, or "Bearer token". Null when unknown or expired.
     */
    JsonObject userOfToken(String header) {
        if (header == null) {
            return null;
        }
        String tok = header.trim();
        int sp = tok.indexOf(' ');
        if (sp > 0) {
            tok = tok.substring(sp + 1).trim();
        }
        Session s = sessions.get(tok);
        if (s == null) {
            return null;
        }
        if (s.expires < System.currentTimeMillis()) {
            sessions.remove(tok);
            return null;
        }
        return user(s.userId);
    }
}
