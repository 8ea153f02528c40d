/* Backend stand-in (test code, never in the app): middle/* — the shared rows behind every folder list and its listed items. */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Table Middles holds one row per folder or listed item of a user's folder list. FolderType (TypeId in the app's
 * folder calls): 1 notices, 3 collections, 4 notes (topics publish into note folders too), 5 letters, 7 groups,
 * 10 message home.
 * <ul>
 * <li>every row: {Id, FolderType, AttributeValue (1 item, 2 folder), UserId (owner), ParentId (folder row id,
 * 0 = top), IsTop, Sort (larger first), IsDelete (in the recycle bin of notices and letters)}</li>
 * <li>folder rows add {FolderName, RoleId (1 public, 2 private, 3 shared), UserMiddles [{Id, SourceType (0 user,
 * 1 department, 3 address-book group), SourceId, SourceName}] (whom a shared folder is shared with)}</li>
 * <li>item rows add {MiddleId}: the id of the listed thing in its own table (Notes, Notices, Missives, Groups,
 * Collections ...). List rows answer the row copy, so the app reads the thing's id as MiddleId and the row's own Id
 * to pin, sort, move and delete. A collection's row links its Collections row (see CollectionRoutes); the message
 * home's rows keep their contact instead (see MessageRoutes).</li>
 * </ul>
 * Other areas make their item rows with {@link #addItem}, list a folder level with {@link #children} (the app's
 * order: pinned first, then Sort), check another user's access with {@link #visible} and show a folder row with
 * {@link #folderView}. Seeded rows take ids by FolderType in hundreds (message home below 100, notices 101-,
 * collections 301-, notes 401-, letters 501-, groups 701-) in the one Middles array of the seed.
 */
final class MiddleRoutes {
    static final String T = "Middles";

    private MiddleRoutes() {
    }

    static void register(Router r, Store s) {
        // PUT middle/{id} -> true: toggles the row's IsTop
        r.add("PUT", "middle/{id}", req -> {
            JsonObject row = mine(s, req, req.pathInt("id"));
            row.addProperty("IsTop", !Json.bool(row, "IsTop"));
            Table.touch(row);
            return Boolean.TRUE;
        });

        // POST middle/delete {FolderType, MiddleIds:[int], [IsDelete]} -> true. IsDelete false (the list of a
        // recycle bin type) moves the rows to the bin; otherwise they go, and a folder's rows move up to its parent
        r.add("POST", "middle/delete", req -> {
            List<JsonObject> rows = rowsOfType(s, req, req.ints("MiddleIds"), "请选择要删除的项");
            boolean toBin = req.element("IsDelete") != null && !req.bool("IsDelete", false);
            for (JsonObject row : rows) {
                if (toBin) {
                    setDeleted(s, row, true);
                } else {
                    remove(s, row);
                }
            }
            return Boolean.TRUE;
        });

        // POST middle/recover-delete {FolderType, MiddleIds:[int]} (older screens: {NoticeAddresseeId}) -> true
        r.add("POST", "middle/recover-delete", req -> {
            List<Integer> ids = req.ints("MiddleIds");
            if (ids.isEmpty() && req.integer("NoticeAddresseeId", 0) > 0) {
                ids.add(req.integer("NoticeAddresseeId", 0));
            }
            for (JsonObject row : rowsOfType(s, req, ids, "请选择要恢复的项")) {
                recover(s, row);
            }
            return Boolean.TRUE;
        });

        // DELETE middle/delete-all/{type} -> true: empties the user's recycle bin of that type
        r.add("DELETE", "middle/delete-all/{type}", req -> {
            for (JsonObject row : binned(s, req.userId(), req.pathInt("type"))) {
                if (s.t(T).get(Json.integer(row, "Id")) != null) {
                    remove(s, row);
                }
            }
            return Boolean.TRUE;
        });

        // PUT middle/recover-all/{type} -> true: puts back everything in the user's recycle bin of that type
        r.add("PUT", "middle/recover-all/{type}", req -> {
            for (JsonObject row : binned(s, req.userId(), req.pathInt("type"))) {
                recover(s, row);
            }
            return Boolean.TRUE;
        });

        // POST middle/update {Id, FolderName} -> true: renames a folder
        r.add("POST", "middle/update", req -> {
            JsonObject f = myFolder(s, req, req.integer("Id", 0), 0);
            f.addProperty("FolderName", folderName(req));
            Table.touch(f);
            return Boolean.TRUE;
        });

        // PUT middle/add-folder {FolderName, ParentId, TypeId, [RoleId], [UserMiddles[{SourceType, SourceId,
        // SourceName}] | UserIds[int]]} -> true
        r.add("PUT", "middle/add-folder", req -> {
            String name = folderName(req);
            int type = req.integer("TypeId", 0);
            if (type <= 0) {
                throw HttpError.bad("缺少参数 TypeId");
            }
            int parent = Math.max(0, req.integer("ParentId", 0));
            if (parent > 0) {
                myFolder(s, req, parent, type);
            }
            JsonObject f = newRow(s, type, req.userId(), parent, 2);
            f.addProperty("FolderName", name);
            int role = req.integer("RoleId", 0);
            f.addProperty("RoleId", role >= 1 && role <= 3 ? role : 2);
            f.add("UserMiddles", sharedWith(s, req));
            return Boolean.TRUE;
        });

        // PUT middle/update-role {MiddleId, FolderName, RoleId, UserMiddles[] | UserIds[]} -> true
        r.add("PUT", "middle/update-role", req -> {
            JsonObject f = myFolder(s, req, req.integer("MiddleId", 0), 0);
            if (req.has("FolderName")) {
                f.addProperty("FolderName", folderName(req));
            }
            int role = req.integer("RoleId", Json.integer(f, "RoleId"));
            if (role < 1 || role > 3) {
                throw HttpError.bad("RoleId 只能是 1、2 或 3");
            }
            f.addProperty("RoleId", role);
            f.add("UserMiddles", sharedWith(s, req));
            Table.touch(f);
            return Boolean.TRUE;
        });

        // GET middle/find-folder-info/{id} -> FolderUsers {Id, FolderName, RoleId, EnjoyUser, FolderUsers[{Id,
        // MiddleId, UserId, UserName}], UserMiddles[...]}
        r.add("GET", "middle/find-folder-info/{id}", req -> {
            JsonObject f = s.t(T).get(req.pathInt("id"));
            if (f == null || Json.integer(f, "AttributeValue") != 2 || !visible(s, f, req.userId())) {
                throw HttpError.notFound("文件夹不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", Json.integer(f, "Id"));
            o.addProperty("FolderName", Json.str(f, "FolderName"));
            o.addProperty("RoleId", Json.integer(f, "RoleId"));
            o.addProperty("EnjoyUser", enjoyUser(f));
            JsonArray users = new JsonArray();
            for (Integer uid : sharedUsers(s, f)) {
                JsonObject u = new JsonObject();
                u.addProperty("Id", users.size() + 1);
                u.addProperty("MiddleId", Json.integer(f, "Id"));
                u.addProperty("UserId", uid);
                u.addProperty("UserName", s.userName(uid));
                users.add(u);
            }
            o.add("FolderUsers", users);
            o.add("UserMiddles", Json.strings(f, "UserMiddles"));
            return o;
        });

        // POST middle/search-folder {ParentId, TypeId, FolderIds:[ids being moved], [KeyWord]} -> [ChoseFzModle]:
        // the folders in ParentId, or with a key every folder below it whose name has the key
        Handler folders = req -> {
            int type = req.integer("TypeId", 0);
            int parent = Math.max(0, req.integer("ParentId", 0));
            String key = req.str("KeyWord", "Keyword");
            Set<Integer> moving = new LinkedHashSet<>(req.ints("FolderIds"));
            List<JsonObject> found = new ArrayList<>();
            collectFolders(s, req.userId(), type, parent, key, found);
            JsonArray out = new JsonArray();
            for (JsonObject f : found) {
                JsonObject o = new JsonObject();
                int id = Json.integer(f, "Id");
                o.addProperty("Id", id);
                o.addProperty("Name", Json.str(f, "FolderName"));
                o.addProperty("IsFolder", !subFolders(s, f).isEmpty());
                o.addProperty("IsTop", Json.bool(f, "IsTop"));
                o.addProperty("IsDisable", within(s, id, moving));
                o.addProperty("RoleId", Json.integer(f, "RoleId"));
                o.addProperty("EnjoyUser", enjoyUser(f));
                out.add(o);
            }
            return out;
        };
        r.add("POST", "middle/search-folder", folders);
        r.add("POST", "middle/search-note-folder", folders);

        // POST middle/move {ParentId (0 = top), Ids:[int]} -> true
        r.add("POST", "middle/move", req -> {
            int target = Math.max(0, req.integer("ParentId", 0));
            JsonObject f = target > 0 ? myFolder(s, req, target, 0) : null;
            List<JsonObject> rows = new ArrayList<>();
            for (Integer id : req.ints("Ids")) {
                JsonObject row = mine(s, req, id);
                if (f != null && Json.integer(row, "FolderType") != Json.integer(f, "FolderType")) {
                    throw HttpError.bad("不能移动到其他类型的文件夹");
                }
                if (within(s, target, java.util.Collections.singleton(id))) {
                    throw HttpError.bad("不能移动到自身或其子文件夹中");
                }
                rows.add(row);
            }
            for (JsonObject row : rows) {
                row.addProperty("ParentId", target);
                row.addProperty("Sort", nextSort(s));
                Table.touch(row);
            }
            return Boolean.TRUE;
        });

        // POST middle/sort {MiddleIdFirst, MiddleIdSecond} -> true: the first row takes the place of the second
        // in their folder level (as a drag leaves it), the rows between shift by one
        r.add("POST", "middle/sort", req -> {
            JsonObject first = mine(s, req, req.integer("MiddleIdFirst", 0));
            JsonObject second = mine(s, req, req.integer("MiddleIdSecond", 0));
            if (Json.integer(first, "ParentId") != Json.integer(second, "ParentId")
                    || Json.integer(first, "FolderType") != Json.integer(second, "FolderType")) {
                throw HttpError.bad("只能在同一文件夹内排序");
            }
            List<JsonObject> level = children(s, req.userId(), Json.integer(first, "FolderType"), Json.integer(first, "ParentId"));
            int to = level.indexOf(second);
            level.remove(first);
            level.add(to, first);
            for (int i = 0; i < level.size(); i++) {
                level.get(i).addProperty("Sort", level.size() - i);
            }
            return Boolean.TRUE;
        });

        // GET middle/enjoy-default/{type} -> MorenFile {MiddleId, FolderName}: the editor's default folder, the
        // first of the user's top folders of that type (21, a topic, goes to a note folder); MiddleId 0 when none
        r.add("GET", "middle/enjoy-default/{type}", req -> {
            int type = req.pathInt("type");
            List<JsonObject> tops = children(s, req.userId(), type == 21 ? 4 : type, 0);
            tops.removeIf(m -> Json.integer(m, "AttributeValue") != 2);
            JsonObject o = new JsonObject();
            o.addProperty("MiddleId", tops.isEmpty() ? 0 : Json.integer(tops.get(0), "Id"));
            o.addProperty("FolderName", tops.isEmpty() ? "" : Json.str(tops.get(0), "FolderName"));
            return o;
        });
    }

    // ---- for the routes of every area ----

    /** A new item row for a thing (MiddleId) in the owner's folder (0 = top), at the top of its level. */
    static JsonObject addItem(Store s, int folderType, int owner, int parentId, int thingId) {
        JsonObject row = newRow(s, folderType, owner, parentId, 1);
        row.addProperty("MiddleId", thingId);
        return row;
    }

    /** The owner's rows directly in folder parentId (0 = top) of a type, out of the recycle bin, in the app's order. */
    static List<JsonObject> children(Store s, int owner, int folderType, int parentId) {
        List<JsonObject> rows = s.t(T).where(m -> Json.integer(m, "UserId") == owner
                && Json.integer(m, "FolderType") == folderType && Json.integer(m, "ParentId") == parentId
                && !Json.bool(m, "IsDelete"));
        rows.sort(ORDER);
        return rows;
    }

    /** Pinned first, then the larger Sort (newer rows and the drag order), then the newer row. */
    static final Comparator<JsonObject> ORDER = Comparator.comparing((JsonObject m) -> !Json.bool(m, "IsTop"))
            .thenComparing(Comparator.comparingInt((JsonObject m) -> Json.integer(m, "Sort")).reversed())
            .thenComparing(Comparator.comparingInt((JsonObject m) -> Json.integer(m, "Id")).reversed());

    /**
     * Whether a user may see a row: the owner always; anyone else when the row's top folder is public (RoleId 1) or
     * shared with them (RoleId 3), or when the row lies at the top level itself.
     */
    static boolean visible(Store s, JsonObject row, int viewer) {
        if (Json.integer(row, "UserId") == viewer) {
            return true;
        }
        JsonObject top = topFolder(s, row);
        if (top == null || Json.bool(top, "IsDelete")) {
            return top == null;
        }
        int role = Json.integer(top, "RoleId");
        return role == 1 || role == 3 && sharedUsers(s, top).contains(viewer);
    }

    /** A folder row as the list beans read it: the row, its FolderName, FileCount (rows in it) and EnjoyUser. */
    static JsonObject folderView(Store s, JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("FileCount", children(s, Json.integer(f, "UserId"), Json.integer(f, "FolderType"),
                Json.integer(f, "Id")).size());
        o.addProperty("EnjoyUser", enjoyUser(f));
        return o;
    }

    /** The names a folder is shared with, comma-separated ("" when none). */
    static String enjoyUser(JsonObject f) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : Json.strings(f, "UserMiddles")) {
            sb.append(sb.length() == 0 ? "" : ",").append(Json.str(e.getAsJsonObject(), "SourceName"));
        }
        return sb.toString();
    }

    /** The folder at the top of a row's chain of folders (the row itself when it is a top folder), or null. */
    static JsonObject topFolder(Store s, JsonObject row) {
        JsonObject cur = row;
        for (int i = 0; i < 100 && Json.integer(cur, "ParentId") > 0; i++) {
            JsonObject up = s.t(T).get(Json.integer(cur, "ParentId"));
            if (up == null) {
                break;
            }
            cur = up;
        }
        return Json.integer(cur, "AttributeValue") == 2 ? cur : null;
    }

    /** The caller's own Middles row with this id, else 404. */
    static JsonObject mine(Store s, Req req, int id) {
        JsonObject row = s.t(T).get(id);
        if (row == null || Json.integer(row, "UserId") != req.userId()) {
            throw HttpError.notFound("记录不存在");
        }
        return row;
    }

    /** The caller's own folder (of the type, unless 0) that is not in the recycle bin, else 404. */
    static JsonObject myFolder(Store s, Req req, int id, int type) {
        return folder(s, id, req.userId(), type);
    }

    /** The owner's folder (of the type, unless 0) that is not in the recycle bin, else 404. */
    static JsonObject folder(Store s, int id, int owner, int type) {
        JsonObject f = s.t(T).get(id);
        if (f == null || Json.integer(f, "UserId") != owner || Json.integer(f, "AttributeValue") != 2
                || Json.bool(f, "IsDelete") || type > 0 && Json.integer(f, "FolderType") != type) {
            throw HttpError.notFound("文件夹不存在");
        }
        return f;
    }

    // ---- inside ----

    private static JsonObject newRow(Store s, int folderType, int owner, int parentId, int attribute) {
        JsonObject row = new JsonObject();
        row.addProperty("FolderType", folderType);
        row.addProperty("AttributeValue", attribute);
        row.addProperty("UserId", owner);
        row.addProperty("ParentId", parentId);
        row.addProperty("IsTop", false);
        row.addProperty("Sort", nextSort(s));
        row.addProperty("IsDelete", false);
        return s.t(T).insert(row);
    }

    private static int nextSort(Store s) {
        int max = 0;
        for (JsonObject m : s.t(T).all()) {
            max = Math.max(max, Json.integer(m, "Sort"));
        }
        return max + 1;
    }

    private static String folderName(Req req) {
        String name = req.str("FolderName");
        if (name == null || name.trim().isEmpty()) {
            throw HttpError.bad("请输入文件夹名称");
        }
        return name.trim();
    }

    /** The caller's rows of the ids, all of the request's FolderType; 400 when none are given. */
    private static List<JsonObject> rowsOfType(Store s, Req req, List<Integer> ids, String none) {
        if (ids.isEmpty()) {
            throw HttpError.bad(none);
        }
        int type = req.integer("FolderType", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject row = mine(s, req, id);
            if (type > 0 && Json.integer(row, "FolderType") != type) {
                throw HttpError.bad("类型不符: " + id);
            }
            rows.add(row);
        }
        return rows;
    }

    /** Removes a row for good: a folder's rows move up to its parent; a collection's Collections row goes too. */
    private static void remove(Store s, JsonObject row) {
        int id = Json.integer(row, "Id");
        int parent = Json.integer(row, "ParentId");
        for (JsonObject child : s.t(T).where(m -> Json.integer(m, "ParentId") == id)) {
            child.addProperty("ParentId", parent);
        }
        if (Json.integer(row, "FolderType") == CollectionRoutes.FOLDER_TYPE && Json.integer(row, "AttributeValue") == 1) {
            s.t(CollectionRoutes.T).remove(Json.integer(row, "MiddleId"));
        }
        s.t(T).remove(id);
    }

    /** Marks a row and everything below it as in (or out of) the recycle bin. */
    private static void setDeleted(Store s, JsonObject row, boolean deleted) {
        row.addProperty("IsDelete", deleted);
        Table.touch(row);
        int id = Json.integer(row, "Id");
        for (JsonObject child : s.t(T).where(m -> Json.integer(m, "ParentId") == id)) {
            setDeleted(s, child, deleted);
        }
    }

    /** Takes a row out of the recycle bin, to the top level when its folder is gone or still in the bin. */
    private static void recover(Store s, JsonObject row) {
        JsonObject parent = s.t(T).get(Json.integer(row, "ParentId"));
        if (parent == null || Json.bool(parent, "IsDelete")) {
            row.addProperty("ParentId", 0);
        }
        setDeleted(s, row, false);
    }

    /** The user's rows of the type in the recycle bin. */
    private static List<JsonObject> binned(Store s, int owner, int type) {
        return s.t(T).where(m -> Json.integer(m, "UserId") == owner && Json.integer(m, "FolderType") == type
                && Json.bool(m, "IsDelete"));
    }

    private static List<JsonObject> subFolders(Store s, JsonObject f) {
        List<JsonObject> out = children(s, Json.integer(f, "UserId"), Json.integer(f, "FolderType"), Json.integer(f, "Id"));
        out.removeIf(m -> Json.integer(m, "AttributeValue") != 2);
        return out;
    }

    /** The folders in parent, or (with a key) all folders below it whose name has the key, depth first. */
    private static void collectFolders(Store s, int owner, int type, int parent, String key, List<JsonObject> out) {
        for (JsonObject m : children(s, owner, type, parent)) {
            if (Json.integer(m, "AttributeValue") != 2) {
                continue;
            }
            if (Json.matches(Json.str(m, "FolderName"), key)) {
                out.add(m);
            }
            if (key != null && !key.trim().isEmpty()) {
                collectFolders(s, owner, type, Json.integer(m, "Id"), key, out);
            }
        }
    }

    /** Whether row id is one of the ids or lies below one of them. */
    private static boolean within(Store s, int id, Set<Integer> ids) {
        JsonObject cur = s.t(T).get(id);
        for (int i = 0; i < 100 && cur != null; i++) {
            if (ids.contains(Json.integer(cur, "Id"))) {
                return true;
            }
            cur = s.t(T).get(Json.integer(cur, "ParentId"));
        }
        return false;
    }

    /** The people a request shares a folder with: its UserMiddles, or its UserIds as users. */
    private static JsonArray sharedWith(Store s, Req req) {
        JsonArray out = new JsonArray();
        if (req.element("UserMiddles") != null) {
            for (JsonElement e : req.array("UserMiddles")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("Id", out.size() + 1);
                o.addProperty("SourceType", Json.integer(m, "SourceType"));
                o.addProperty("SourceId", Json.integer(m, "SourceId"));
                o.addProperty("SourceName", Json.str(m, "SourceName"));
                out.add(o);
            }
            return out;
        }
        for (Integer uid : req.ints("UserIds")) {
            if (s.user(uid) == null) {
                throw HttpError.notFound("用户不存在: " + uid);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", out.size() + 1);
            o.addProperty("SourceType", 0);
            o.addProperty("SourceId", uid);
            o.addProperty("SourceName", s.userName(uid));
            out.add(o);
        }
        return out;
    }

    /** The users a folder is shared with: departments (1) and address-book groups (3) give their members. */
    static Set<Integer> sharedUsers(Store s, JsonObject f) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement e : Json.strings(f, "UserMiddles")) {
            int type = Json.integer(e.getAsJsonObject(), "SourceType");
            int id = Json.integer(e.getAsJsonObject(), "SourceId");
            if (type == 1) {
                for (JsonObject u : s.t("Users").where(u -> Json.integer(u, "DepartmentId") == id)) {
                    out.add(Json.integer(u, "Id"));
                }
            } else if (type == 3) {
                for (JsonObject g : s.t("AddressBookGroupUsers").where(g -> Json.integer(g, "AddressBookGroupId") == id)) {
                    out.add(Json.integer(g, "UserId"));
                }
            } else if (s.user(id) != null) {
                out.add(id);
            }
        }
        return out;
    }
}
