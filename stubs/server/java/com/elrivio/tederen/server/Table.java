/* Backend stand-in (test code, never in the app): one in-memory table of JSON rows with an id counter. */
package com.elrivio.tederen.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Rows are JsonObjects with PascalCase keys, as the app's beans read them. insert() gives each row an Id (the next
 * counter value unless the row brings its own), a Guid and CreatedDate / LastModifiedDate.
 */
public class Table {
    public final String name;
    private final List<JsonObject> rows = new ArrayList<>();
    private int nextId = 1;

    Table(String name) {
        this.name = name;
    }

    public JsonObject insert(JsonObject row) {
        int id;
        if (row.has("Id") && !row.get("Id").isJsonNull()) {
            id = row.get("Id").getAsInt();
            if (get(id) != null) {
                throw new IllegalStateException(name + ": duplicate Id " + id);
            }
        } else {
            id = nextId;
            row.addProperty("Id", id);
        }
        nextId = Math.max(nextId, id + 1);
        String now = Json.now();
        if (!row.has("Guid")) {
            row.addProperty("Guid", UUID.randomUUID().toString());
        }
        if (!row.has("CreatedDate")) {
            row.addProperty("CreatedDate", now);
        }
        if (!row.has("LastModifiedDate")) {
            row.addProperty("LastModifiedDate", Json.str(row, "CreatedDate"));
        }
        rows.add(row);
        return row;
    }

    public JsonObject get(int id) {
        for (JsonObject r : rows) {
            if (Json.integer(r, "Id") == id) {
                return r;
            }
        }
        return null;
    }

    /** The row with this id, or a 404 with the given message. */
    public JsonObject require(int id, String message) {
        JsonObject r = get(id);
        if (r == null) {
            throw HttpError.notFound(message);
        }
        return r;
    }

    public List<JsonObject> all() {
        return new ArrayList<>(rows);
    }

    public List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    public JsonObject first(Predicate<JsonObject> test) {
        for (JsonObject r : rows) {
            if (test.test(r)) {
                return r;
            }
        }
        return null;
    }

    public int count(Predicate<JsonObject> test) {
        int n = 0;
        for (JsonObject r : rows) {
            if (test.test(r)) {
                n++;
            }
        }
        return n;
    }

    public boolean remove(int id) {
        return removeIf(r -> Json.integer(r, "Id") == id) > 0;
    }

    public int removeIf(Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
            if (test.test(it.next())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Marks a row changed now. */
    public static void touch(JsonObject row) {
        row.addProperty("LastModifiedDate", Json.now());
    }

    public int size() {
        return rows.size();
    }
}
