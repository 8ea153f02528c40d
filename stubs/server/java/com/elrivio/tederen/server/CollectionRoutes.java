/* Backend stand-in (test code, never in the app): collection/* — what a user collects, kept in collection folders (activity/store). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table Collections: {Id, UserId (who collected), CollectionType, CollectionDataId, SourceUserId (the owner of a
 * collected folder), Title, Author (as they were when collected)}. A detail screen's IsCollect is
 * {@link #collected}. Each Collections row is listed through an item row of Middles (FolderType 3, MiddleId = the
 * Collections Id; see MiddleRoutes), in the user's collection folders (Middles folder rows of FolderType 3).
 * CollectionType and the table its CollectionDataId points into: 1 Articles, 2 Topics (a group's topic), 21 and 4
 * Notes (a plain topic is a note), 5 Notices, 6 Missives, 400 MeetingSummaries, 300 Files (uploads, see FileRoutes),
 * 12 a collection folder and 13 a note folder (Middles rows of SourceUserId; 0 = all of that user's collections or
 * notes). The listed Title and Data come from that row (Title | Name | FileName | FolderName, Author | the name of
 * its UserId) while it exists.
 */
final class CollectionRoutes {
    static final String T = "Collections";
    static final int FOLDER_TYPE = 3;
    static final Map<Integer, String> TABLES = new LinkedHashMap<>();

    static {
        TABLES.put(1, "Articles");
        TABLES.put(2, "Topics");
        TABLES.put(21, "Notes");
        TABLES.put(4, "Notes");
        TABLES.put(5, "Notices");
        TABLES.put(6, "Missives");
        TABLES.put(400, "MeetingSummaries");
        TABLES.put(300, "Files");
        TABLES.put(12, MiddleRoutes.T);
        TABLES.put(13, MiddleRoutes.T);
    }

    private CollectionRoutes() {
    }

    static void register(Router r, Store s) {
        // PUT collection/add {CollectionType, CollectionDataId, FolderId, [SourceUserId]} -> true: collects into the
        // folder (0 = top; a thing already collected moves there); without FolderId it un-collects
        r.add("PUT", "collection/add", req -> {
            int me = req.userId();
            int type = req.integer("CollectionType", 0);
            int dataId = req.integer("CollectionDataId", 0);
            int source = req.integer("SourceUserId", 0);
            if (!TABLES.containsKey(type)) {
                throw HttpError.bad("不支持的收藏类型: " + type);
            }
            JsonObject c = s.t(T).first(x -> Json.integer(x, "UserId") == me && Json.integer(x, "CollectionType") == type
                    && Json.integer(x, "CollectionDataId") == dataId && (source == 0 || Json.integer(x, "SourceUserId") == source));
            int cid = c == null ? -1 : Json.integer(c, "Id");
            JsonObject row = s.t(MiddleRoutes.T).first(m -> Json.integer(m, "FolderType") == FOLDER_TYPE
                    && Json.integer(m, "AttributeValue") == 1 && Json.integer(m, "MiddleId") == cid);
            if (!req.has("FolderId")) {
                if (c == null) {
                    throw HttpError.notFound("还没有收藏");
                }
                s.t(T).remove(Json.integer(c, "Id"));
                if (row != null) {
                    s.t(MiddleRoutes.T).remove(Json.integer(row, "Id"));
                }
                return Boolean.TRUE;
            }
            int folder = Math.max(0, req.integer("FolderId", 0));
            if (folder > 0) {
                MiddleRoutes.myFolder(s, req, folder, FOLDER_TYPE);
            }
            if (c == null) {
                JsonObject thing = thing(s, type, dataId, source);
                if (thing == null || (type == 12 || type == 13) && !MiddleRoutes.visible(s, thing, me)) {
                    throw HttpError.notFound("收藏的内容不存在");
                }
                c = new JsonObject();
                c.addProperty("UserId", me);
                c.addProperty("CollectionType", type);
                c.addProperty("CollectionDataId", dataId);
                c.addProperty("SourceUserId", type == 12 || type == 13 ? Json.integer(thing, "UserId") : source);
                c.addProperty("Title", title(thing));
                c.addProperty("Author", author(s, thing));
                s.t(T).insert(c);
            }
            if (row == null) {
                MiddleRoutes.addItem(s, FOLDER_TYPE, me, folder, Json.integer(c, "Id"));
            } else {
                row.addProperty("ParentId", folder);
                Table.touch(row);
            }
            return Boolean.TRUE;
        });

        // POST collection/search {Page, PerPage, FolderId, [VisitUserId], [SearchKey]} -> MyStoreBean {Total,
        // IsCollect (the viewer has collected this folder of VisitUserId), Items[...]}: the rows in the folder, or
        // with a key every row below it whose title has the key
        r.add("POST", "collection/search", req -> {
            int me = req.userId();
            int visit = req.integer("VisitUserId", 0);
            int owner = visit > 0 ? visit : me;
            if (s.user(owner) == null) {
                throw HttpError.notFound("用户不存在");
            }
            int folder = Math.max(0, req.integer("FolderId", 0));
            if (folder > 0) {
                if (!MiddleRoutes.visible(s, MiddleRoutes.folder(s, folder, owner, FOLDER_TYPE), me)) {
                    throw HttpError.notFound("文件夹不存在");
                }
            }
            String key = req.str("SearchKey");
            List<JsonObject> found = new ArrayList<>();
            collect(s, owner, me, folder, key, found);
            JsonArray items = new JsonArray();
            for (JsonObject m : Json.page(found, req, 20)) {
                items.add(view(s, m));
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", found.size());
            o.addProperty("IsCollect", owner != me && collected(s, me, 12, folder, owner));
            o.add("Items", items);
            return o;
        });
    }

    /** Whether the user has collected the thing (sourceUser 0 = any owner). */
    static boolean collected(Store s, int user, int type, int dataId, int sourceUser) {
        return s.t(T).first(x -> Json.integer(x, "UserId") == user && Json.integer(x, "CollectionType") == type
                && Json.integer(x, "CollectionDataId") == dataId
                && (sourceUser == 0 || Json.integer(x, "SourceUserId") == sourceUser)) != null;
    }

    /** The rows of folder parent the viewer may see, or with a key all such rows below it that match. */
    private static void collect(Store s, int owner, int viewer, int parent, String key, List<JsonObject> out) {
        boolean search = key != null && !key.trim().isEmpty();
        for (JsonObject m : MiddleRoutes.children(s, owner, FOLDER_TYPE, parent)) {
            if (!MiddleRoutes.visible(s, m, viewer)) {
                continue;
            }
            boolean folder = Json.integer(m, "AttributeValue") == 2;
            JsonObject c = folder ? null : s.t(T).get(Json.integer(m, "MiddleId"));
            if (!search || Json.matches(folder ? Json.str(m, "FolderName") : c == null ? null : Json.str(c, "Title"), key)
                    || c != null && Json.matches(Json.str(c, "Author"), key)) {
                out.add(m);
            }
            if (search && folder) {
                collect(s, owner, viewer, Json.integer(m, "Id"), key, out);
            }
        }
    }

    /** A Middles row as MyStoreBean.ItemsBean: folders with FileCount and EnjoyUser, items with their thing's Data. */
    private static JsonObject view(Store s, JsonObject m) {
        JsonObject o = MiddleRoutes.folderView(s, m);
        JsonObject top = MiddleRoutes.topFolder(s, m);
        o.addProperty("RoleId", top == null ? 0 : Json.integer(top, "RoleId"));
        if (Json.integer(m, "AttributeValue") == 2) {
            o.addProperty("RoleId", Json.integer(m, "RoleId"));
            o.addProperty("Title", Json.str(m, "FolderName"));
            return o;
        }
        JsonObject c = s.t(T).get(Json.integer(m, "MiddleId"));
        if (c == null) {
            return o;
        }
        int type = Json.integer(c, "CollectionType");
        JsonObject thing = thing(s, type, Json.integer(c, "CollectionDataId"), Json.integer(c, "SourceUserId"));
        o.addProperty("CollectionType", type);
        o.addProperty("CollectionDataId", Json.integer(c, "CollectionDataId"));
        o.addProperty("SourceUserId", Json.integer(c, "SourceUserId"));
        String title = thing == null ? Json.str(c, "Title") : title(thing);
        String author = thing == null ? Json.str(c, "Author") : author(s, thing);
        o.addProperty("Title", title);
        JsonObject d = new JsonObject();
        d.addProperty("Id", Json.integer(c, "CollectionDataId"));
        d.addProperty("Type", type == 1 ? 4 : type); // the older list (MyStoreActivity) shows Type 4 as an article
        d.addProperty("Title", title);
        d.addProperty("Author", author == null ? "" : author);
        d.addProperty("Name", author == null ? "" : author);
        d.addProperty("MinFile", "");
        if (thing != null) {
            JsonObject u = s.user(Json.integer(thing, "UserId"));
            d.addProperty("AvatarUrl", u == null ? null : Json.str(u, "AvatarUrl"));
            d.addProperty("Content", Json.str(thing, "Summary") != null ? Json.str(thing, "Summary") : Json.str(thing, "Content"));
            d.addProperty("ReadCount", Json.integer(thing, "ReadCount"));
            d.addProperty("CreatedData", Json.str(thing, "CreatedDate"));
            d.add("ArticleImgUrl", Json.strings(thing, "ImageUrls"));
            if (type == 300) {
                d.addProperty("File", Json.str(thing, "AbsolutePath"));
                d.addProperty("FileName", Json.str(thing, "FileName"));
                d.addProperty("FileSize", Json.integer(thing, "Size"));
                d.addProperty("MinFile", "image".equals(Json.str(thing, "FileType")) ? Json.str(thing, "MinAbsolutePath") : "");
            }
        }
        o.add("Data", d);
        return o;
    }

    /** The collected thing, or null; for 12 and 13 with id 0, the whole collection or notes of sourceUser. */
    private static JsonObject thing(Store s, int type, int id, int sourceUser) {
        if (type == 12 || type == 13) {
            int folderType = type == 12 ? FOLDER_TYPE : 4;
            if (id == 0) {
                if (s.user(sourceUser) == null) {
                    return null;
                }
                JsonObject all = new JsonObject();
                all.addProperty("UserId", sourceUser);
                all.addProperty("Title", s.userName(sourceUser) + (type == 12 ? "的收藏" : "的笔记"));
                return all;
            }
            JsonObject f = s.t(MiddleRoutes.T).get(id);
            return f == null || Json.integer(f, "AttributeValue") != 2 || Json.integer(f, "FolderType") != folderType
                    || Json.bool(f, "IsDelete") ? null : f;
        }
        return s.t(TABLES.get(type)).get(id);
    }

    private static String title(JsonObject thing) {
        for (String k : new String[]{"Title", "Name", "FileName", "FolderName"}) {
            if (Json.str(thing, k) != null) {
                return Json.str(thing, k);
            }
        }
        return "";
    }

    private static String author(Store s, JsonObject thing) {
        String a = Json.str(thing, "Author");
        return a != null && !a.isEmpty() ? a : s.userName(Json.integer(thing, "UserId"));
    }
}
