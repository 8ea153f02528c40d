/* Backend stand-in (test code, never in the app): one request, with its parameters read the way the app sends them. */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request as a handler sees it. Parameters are looked up by name, case-insensitively (the app sends
 * {@code Page}, {@code page} or {@code phone} depending on the screen), first in a JSON object body, then in
 * form fields (urlencoded or multipart), then in the query string.
 */
public class Req {
    public final String method;
    /** The path after /api/app/ (or after the first "/" when the URL has no /api/app/). */
    public final String path;
    final Map<String, String> vars;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final JsonElement json;
    private final String bodyText;
    /** The signed-in user's row (null on open routes without a token). */
    JsonObject user;
    /** The token the request carried (null without one). */
    String token;

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Req(String method, String path, Map<String, String> vars, String rawQuery, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.vars = vars;
        parseUrlEncoded(rawQuery, query);
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        JsonElement parsed = null;
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.startsWith("multipart/")) {
            parseMultipart(contentType, body);
            text = "";
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(text, form);
        } else {
            String t = text.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(t);
                } catch (RuntimeException e) {
                    throw HttpError.bad("请求体不是有效的JSON");
                }
            }
        }
        this.json = parsed;
        this.bodyText = text;
    }

    // ---- who is asking ----

    public JsonObject user() {
        return user;
    }

    public int userId() {
        return user == null ? 0 : user.get("Id").getAsInt();
    }

    // ---- body ----

    /** The JSON body (object or array), or null. */
    public JsonElement json() {
        return json;
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public String bodyText() {
        return bodyText;
    }

    public List<Upload> uploads() {
        return uploads;
    }

    // ---- path variables ----

    public String path(String name) {
        return vars.get(name);
    }

    public int pathInt(String name) {
        String v = vars.get(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw HttpError.bad("无效的编号: " + v);
        }
    }

    // ---- named parameters ----

    /** The raw JSON value of a body key (case-insensitive), or null. */
    public JsonElement element(String name) {
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        return null;
    }

    public boolean has(String name) {
        return str(name) != null || element(name) != null;
    }

    /** The first value under this name, or null. */
    public String str(String name) {
        JsonElement e = element(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        List<String> v = lookup(form, name);
        if (v == null) {
            v = lookup(query, name);
        }
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first of several names that is present, or null. */
    public String str(String... names) {
        for (String n : names) {
            String v = str(n);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public String required(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw HttpError.bad("缺少参数 " + name);
        }
        return v.trim();
    }

    public int integer(String name, int def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Long.parseLong(v.trim())));
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e2) {
                throw HttpError.bad("参数 " + name + " 不是数字: " + v);
            }
        }
    }

    /** The first of several names that is present, as an int, else def. */
    public int integer(int def, String... names) {
        for (String n : names) {
            if (str(n) != null) {
                return integer(n, def);
            }
        }
        return def;
    }

    public boolean bool(String name, boolean def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        return "true".equalsIgnoreCase(v.trim()) || "1".equals(v.trim());
    }

    /** A list of ints: a JSON array (numbers or numeric strings), a comma-separated string, or repeated fields. */
    public List<Integer> ints(String name) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = element(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                addInt(out, x.isJsonPrimitive() ? x.getAsString() : null);
            }
            return out;
        }
        List<String> values = new ArrayList<>();
        if (e != null && e.isJsonPrimitive()) {
            values.add(e.getAsString());
        } else {
            List<String> v = lookup(form, name);
            if (v == null) {
                v = lookup(query, name);
            }
            if (v != null) {
                values.addAll(v);
            }
        }
        for (String s : values) {
            String t = s.trim();
            if (t.startsWith("[")) {
                for (JsonElement x : JsonParser.parseString(t).getAsJsonArray()) {
                    addInt(out, x.isJsonPrimitive() ? x.getAsString() : null);
                }
            } else {
                for (String part : t.split(",")) {
                    addInt(out, part);
                }
            }
        }
        return out;
    }

    private static void addInt(List<Integer> out, String s) {
        if (s == null || s.trim().isEmpty()) {
            return;
        }
        try {
            out.add(Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            throw HttpError.bad("不是数字: " + s);
        }
    }

    public JsonArray array(String name) {
        JsonElement e = element(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<String> lookup(Map<String, List<String>> map, String name) {
        for (Map.Entry<String, List<String>> e : map.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    // ---- parsing ----

    private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> list = into.get(k);
            if (list == null) {
                list = new ArrayList<>();
                into.put(k, list);
            }
            list.add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw HttpError.bad("multipart 缺少 boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headEnd = indexOf(body, sep, start);
        if (headEnd < 0 || headEnd > end) {
            return;
        }
        String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = "application/octet-stream";
        for (String line : head.split("\r\n")) {
            String l = line.toLowerCase(Locale.ROOT);
            if (l.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (l.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        int dataStart = headEnd + sep.length;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (name == null) {
            return;
        }
        if (fileName != null) {
            uploads.add(new Upload(name, fileName, type, data));
        } else {
            List<String> list = form.get(name);
            if (list == null) {
                list = new ArrayList<>();
                form.put(name, list);
            }
            list.add(new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String line, String attr) {
        for (String part : line.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                String v = p.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
