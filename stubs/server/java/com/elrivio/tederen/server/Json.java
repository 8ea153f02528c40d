/* Backend stand-in (test code, never in the app): small helpers for JSON rows, dates and paging. */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Json {
    /** The date form the app parses (DateFormat "yyyy-MM-dd HH:mm", substring(5, 16) in lists). */
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private Json() {
    }

    public static String now() {
        return format(new Date());
    }

    public static String format(Date d) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(d);
    }

    public static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsInt());
            }
        }
        return out;
    }

    public static boolean containsInt(JsonObject o, String key, int value) {
        return ints(o, key).contains(value);
    }

    public static JsonArray intArray(List<Integer> values) {
        JsonArray a = new JsonArray();
        for (Integer v : values) {
            a.add(v);
        }
        return a;
    }

    public static JsonArray strings(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A copy of the row without the named keys (for rows that hold server-only fields). */
    public static JsonObject copyWithout(JsonObject row, String... drop) {
        JsonObject c = row.deepCopy();
        for (String d : drop) {
            c.remove(d);
        }
        return c;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    /** True when text contains key, ignoring case; an empty key matches everything. */
    public static boolean matches(String text, String key) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        return text != null && text.toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT));
    }

    /**
     * One page of a list. The page number is read from Page / PageIndex (1-based, default 1) and the size from
     * PerPage / PageSize (default def); a size of Integer.MAX_VALUE (as some screens send) means all.
     */
    public static <T> List<T> page(List<T> all, Req req, int def) {
        int page = Math.max(1, req.integer(1, "Page", "PageIndex", "PageNum"));
        int size = req.integer(def, "PerPage", "PageSize");
        if (size <= 0) {
            size = def;
        }
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        long to = Math.min(all.size(), from + size);
        return new ArrayList<>(all.subList((int) from, (int) to));
    }
}
