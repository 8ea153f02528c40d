/* Backend stand-in (test code, never in the app): in-site letters (missive/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables:
 * <ul>
 * <li>Missives {Id, UserId (sender), Title, Content (the editor's blocks as a JSON string), HtmlContent,
 * MissiveType (1 letter, 2 anonymous), MissiveStatus (1 sent, 2 draft), ParentId (the letter it answers, 0 none),
 * AddresseeUserMiddles / CcUserMiddles [{Id, SourceType (0 user, 1 department, 3 address-book group), SourceId,
 * SourceName}], SendDate}</li>
 * <li>MissiveReceivers {MissiveId, UserId, Type (1 addressee, 2 copy), IsRead, LastModifiedDate (read time once
 * read)}: one row per person a sent letter reached (departments and groups give their members, the sender left
 * out); WorkRoutes counts the unread ones.</li>
 * <li>Middles rows of FolderType 5 (see {@link MiddleRoutes}): each person's place of a letter {AttributeValue 1,
 * MiddleId = letter Id} (the sender's in the folder it was written in, each receiver's at the top) and the letter
 * folders {AttributeValue 2, FolderName}.</li>
 * </ul>
 * The list views (SearchType): 1 a folder level as it is, 2 the letters the user sent, 3 the user's drafts, 4 the
 * recycle bin, 5 anonymous letters; with a Key every row below the folder whose title or folder name has it.
 * An anonymous letter names its sender to nobody but the sender.
 */
final class LetterRoutes {
    static final int FOLDER_TYPE = 5;
    static final String T = "Missives";
    static final String RECEIVERS = "MissiveReceivers";

    private LetterRoutes() {
    }

    static void register(Router r, Store s) {
        // POST missive/search {Page, PerPage, SearchType 1-5, FolderId, [Key]} -> ZhanneixinModle {Total, Items}
        r.add("POST", "missive/search", req -> {
            int me = req.userId();
            int folder = req.integer("FolderId", 0);
            int view = req.integer("SearchType", 1);
            String key = req.str("Key");
            boolean search = key != null && !key.trim().isEmpty();
            if (folder > 0) {
                MiddleRoutes.myFolder(s, req, folder, FOLDER_TYPE);
            }
            List<JsonObject> rows = new ArrayList<>();
            if (view == 1 && !search) {
                rows.addAll(MiddleRoutes.children(s, me, FOLDER_TYPE, folder));
            } else {
                NoticeRoutes.below(s, FOLDER_TYPE, me, folder, view == 4, rows);
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : rows) {
                JsonObject l = letter(s, m);
                JsonObject parent = s.t(MiddleRoutes.T).get(Json.integer(m, "ParentId"));
                boolean mine = l != null && Json.integer(l, "UserId") == me;
                if (view == 4 && (!Json.bool(m, "IsDelete") || parent != null && Json.bool(parent, "IsDelete"))
                        || view == 2 && !(mine && Json.integer(l, "MissiveStatus") == 1)
                        || view == 3 && !(mine && Json.integer(l, "MissiveStatus") == 2)
                        || view == 5 && (l == null || Json.integer(l, "MissiveType") != 2)
                        || search && !Json.matches(Json.str(l == null ? m : l, l == null ? "FolderName" : "Title"), key)) {
                    continue;
                }
                items.add(item(s, m, l, me));
            }
            items.sort(MiddleRoutes.ORDER);
            JsonObject o = new JsonObject();
            o.addProperty("Total", items.size());
            o.add("Items", Json.array(Json.page(items, req, 20)));
            return o;
        });

        // PUT missive/add {AddresseeUserMiddles, CcUserMiddles, Title, Content, [HtmlContent],
        // MissiveAttributeType 1 send | 2 draft, MissiveType 1 | 2, and FolderId (new), Id (edit) or FolderId and
        // ParentId (reply)} -> true. An edited draft may be sent; a sent letter stays sent and reaches whoever was added
        r.add("PUT", "missive/add", req -> {
            int me = req.userId();
            JsonObject l;
            if (req.integer("Id", 0) > 0) {
                l = own(s, req, req.integer("Id", 0));
                fill(s, l, req);
                Table.touch(l);
            } else {
                int folder = req.integer("FolderId", 0);
                if (folder > 0) {
                    MiddleRoutes.myFolder(s, req, folder, FOLDER_TYPE);
                }
                int parent = req.integer("ParentId", 0);
                if (parent > 0) {
                    readable(s, req, parent);
                }
                l = new JsonObject();
                l.addProperty("UserId", me);
                l.addProperty("ParentId", parent);
                fill(s, l, req);
                s.t(T).insert(l);
                MiddleRoutes.addItem(s, FOLDER_TYPE, me, folder, Json.integer(l, "Id"));
            }
            deliver(s, l);
            return Boolean.TRUE;
        });

        // GET missive/get/{id} -> ZhanneixinDetailsModle {Total, Items (the letter, then the letters it answers),
        // missiveAddressee (its sender), missiveAddressees (everyone on it but the reader)}; Items is empty when the
        // letter is gone for the reader (deleted or recalled). Reading marks it read
        r.add("GET", "missive/get/{id}", req -> {
            int me = req.userId();
            JsonObject o = new JsonObject();
            JsonArray items = new JsonArray();
            JsonObject l = s.t(T).get(req.pathInt("id"));
            if (l != null && canRead(s, l, me)) {
                JsonObject mine = receiver(s, Json.integer(l, "Id"), me);
                if (mine != null && !Json.bool(mine, "IsRead")) {
                    mine.addProperty("IsRead", true);
                    Table.touch(mine);
                }
                for (JsonObject x = l; x != null && items.size() < 50; x = s.t(T).get(Json.integer(x, "ParentId"))) {
                    items.add(detail(s, x, me));
                }
                o.add("missiveAddressee", person(s, l, Json.integer(l, "UserId"), me));
                JsonArray all = new JsonArray();
                Set<Integer> people = new LinkedHashSet<>();
                people.add(Json.integer(l, "UserId"));
                for (JsonObject a : receivers(s, Json.integer(l, "Id"))) {
                    people.add(Json.integer(a, "UserId"));
                }
                people.remove(me);
                for (Integer uid : people) {
                    all.add(person(s, l, uid, me));
                }
                o.add("missiveAddressees", all);
            }
            o.addProperty("Total", items.size());
            o.add("Items", items);
            return o;
        });

        // GET missive/{id} -> ZhanneixinBianjiModle: the sender's letter for its editor
        r.add("GET", "missive/{id}", req -> {
            JsonObject l = own(s, req, req.pathInt("id"));
            JsonObject o = detail(s, l, req.userId());
            o.add("MissiveAddresseeUsers", users(s, l, 1));
            o.add("MissiveCcUsers", users(s, l, 2));
            o.addProperty("IsCollection", Json.bool(o, "IsCollect"));
            o.addProperty("IsLaud", Json.bool(o, "IsPraise"));
            return o;
        });

        // PUT missive/recall/{id} -> true: the sender takes a sent letter back; it leaves everyone it reached and
        // becomes the sender's draft again
        r.add("PUT", "missive/recall/{id}", req -> {
            JsonObject l = own(s, req, req.pathInt("id"));
            if (Json.integer(l, "MissiveStatus") != 1) {
                throw HttpError.bad("草稿不能撤回");
            }
            int id = Json.integer(l, "Id");
            s.t(RECEIVERS).removeIf(a -> Json.integer(a, "MissiveId") == id);
            s.t(MiddleRoutes.T).removeIf(m -> Json.integer(m, "FolderType") == FOLDER_TYPE
                    && Json.integer(m, "AttributeValue") == 1 && Json.integer(m, "MiddleId") == id
                    && Json.integer(m, "UserId") != Json.integer(l, "UserId"));
            l.addProperty("MissiveStatus", 2);
            Table.touch(l);
            return Boolean.TRUE;
        });

        // POST missive/read {ReadType 1 read | 2 unread, MissiveId, [Key]} -> [ZnxTudyWeuduModle]
        r.add("POST", "missive/read", req -> {
            JsonObject l = readable(s, req, req.integer("MissiveId", 0));
            boolean read = req.integer("ReadType", 1) == 1;
            JsonArray out = new JsonArray();
            for (JsonObject a : receivers(s, Json.integer(l, "Id"))) {
                JsonObject u = s.user(Json.integer(a, "UserId"));
                if (Json.bool(a, "IsRead") != read || u == null || !Json.matches(Json.str(u, "Name"), req.str("Key"))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("MissiveId", Json.integer(l, "Id"));
                o.addProperty("UserId", Json.integer(u, "Id"));
                o.addProperty("Name", Json.str(u, "Name"));
                o.addProperty("AvatarUrl", Json.str(u, "AvatarUrl"));
                o.addProperty("DepartmentName", Json.str(s.userView(u), "DepartmentName"));
                o.addProperty("LastModifiedDate", Json.str(a, "LastModifiedDate"));
                o.addProperty("Key", req.str("Key"));
                out.add(o);
            }
            return out;
        });
    }

    /** Sets title, body, type, recipients and status from a missive/add body; a sent letter needs recipients. */
    private static void fill(Store s, JsonObject l, Req req) {
        boolean send = req.integer("MissiveAttributeType", 1) == 1 || Json.integer(l, "MissiveStatus") == 1;
        JsonArray to = NoticeRoutes.middles(s, req.array("AddresseeUserMiddles"));
        if (send && to.size() == 0) {
            throw HttpError.bad("请选择收件人");
        }
        int type = req.integer("MissiveType", 1);
        if (type != 1 && type != 2) {
            throw HttpError.bad("MissiveType 只能是 1 或 2");
        }
        l.addProperty("Title", req.str("Title") == null ? "" : req.str("Title").trim());
        l.addProperty("Content", req.str("Content") == null ? "[]" : req.str("Content"));
        l.addProperty("HtmlContent", req.str("HtmlContent") == null ? "" : req.str("HtmlContent"));
        l.addProperty("MissiveType", type);
        l.add("AddresseeUserMiddles", to);
        l.add("CcUserMiddles", NoticeRoutes.middles(s, req.array("CcUserMiddles")));
        if (send && Json.integer(l, "MissiveStatus") != 1) {
            l.addProperty("SendDate", Json.now());
        }
        l.addProperty("MissiveStatus", send ? 1 : 2);
    }

    /** Brings a sent letter to each of its people who do not have it yet (a receiver row and a list row). */
    private static void deliver(Store s, JsonObject l) {
        if (Json.integer(l, "MissiveStatus") != 1) {
            return;
        }
        int id = Json.integer(l, "Id");
        int sender = Json.integer(l, "UserId");
        String[] keys = {"AddresseeUserMiddles", "CcUserMiddles"};
        for (int k = 0; k < keys.length; k++) {
            JsonObject holder = new JsonObject();
            holder.add("UserMiddles", Json.strings(l, keys[k]));
            for (Integer uid : MiddleRoutes.sharedUsers(s, holder)) {
                if (uid == sender || receiver(s, id, uid) != null) {
                    continue;
                }
                JsonObject a = new JsonObject();
                a.addProperty("MissiveId", id);
                a.addProperty("UserId", uid);
                a.addProperty("Type", k + 1);
                a.addProperty("IsRead", false);
                s.t(RECEIVERS).insert(a);
                MiddleRoutes.addItem(s, FOLDER_TYPE, uid, 0, id);
            }
        }
    }

    /** The caller's own letter, else 404. */
    private static JsonObject own(Store s, Req req, int id) {
        JsonObject l = s.t(T).get(id);
        if (l == null || Json.integer(l, "UserId") != req.userId()) {
            throw HttpError.notFound("站内信不存在");
        }
        return l;
    }

    /** A letter the caller sent or received, else 404 (a recalled letter is gone for its receivers). */
    private static JsonObject readable(Store s, Req req, int id) {
        JsonObject l = s.t(T).get(id);
        if (l == null || !canRead(s, l, req.userId())) {
            throw HttpError.notFound("站内信不存在或已撤回");
        }
        return l;
    }

    private static boolean canRead(Store s, JsonObject l, int me) {
        return Json.integer(l, "UserId") == me || receiver(s, Json.integer(l, "Id"), me) != null;
    }

    private static JsonObject receiver(Store s, int letter, int user) {
        return s.t(RECEIVERS).first(a -> Json.integer(a, "MissiveId") == letter && Json.integer(a, "UserId") == user);
    }

    private static List<JsonObject> receivers(Store s, int letter) {
        return s.t(RECEIVERS).where(a -> Json.integer(a, "MissiveId") == letter);
    }

    /** Whether the viewer is to see who sent the letter. */
    private static boolean named(JsonObject l, int me) {
        return Json.integer(l, "MissiveType") != 2 || Json.integer(l, "UserId") == me;
    }

    /** {Id, Name, AvatarUrl} of one person on a letter; an anonymous sender is "匿名" to the others. */
    private static JsonObject person(Store s, JsonObject l, int uid, int me) {
        JsonObject u = s.user(uid);
        boolean hidden = uid == Json.integer(l, "UserId") && !named(l, me);
        JsonObject o = new JsonObject();
        o.addProperty("Id", uid);
        o.addProperty("Name", hidden ? "匿名" : Json.str(u, "Name"));
        o.addProperty("AvatarUrl", hidden || u == null ? null : Json.str(u, "AvatarUrl"));
        return o;
    }

    /** The people a sent letter reached of one Type (1 addressees, 2 copies), as {Id, Name, AvatarUrl}. */
    private static JsonArray users(Store s, JsonObject l, int type) {
        JsonArray out = new JsonArray();
        for (JsonObject a : receivers(s, Json.integer(l, "Id"))) {
            if (Json.integer(a, "Type") == type) {
                out.add(person(s, l, Json.integer(a, "UserId"), 0));
            }
        }
        return out;
    }

    /** A letter as ZhanneixinDetailsModle.ItemsBean reads it: the letter, its sender, counters and blocks. */
    private static JsonObject detail(Store s, JsonObject l, int me) {
        int id = Json.integer(l, "Id");
        JsonObject o = l.deepCopy();
        JsonObject sender = person(s, l, Json.integer(l, "UserId"), me);
        if (!named(l, me)) {
            o.addProperty("UserId", 0);
        }
        o.addProperty("UserName", Json.str(sender, "Name"));
        o.addProperty("SendName", Json.str(sender, "Name"));
        o.addProperty("AvatarUrl", Json.str(sender, "AvatarUrl"));
        o.addProperty("MissiveSendType", Json.integer(l, "MissiveStatus"));
        o.addProperty("CreatedDate", Json.str(l, Json.str(l, "SendDate") == null ? "CreatedDate" : "SendDate"));
        List<JsonObject> all = receivers(s, id);
        o.addProperty("AllCount", all.size());
        o.addProperty("ReadCount", (int) all.stream().filter(a -> Json.bool(a, "IsRead")).count());
        o.addProperty("PraiseCount", CommentRoutes.analyzes(s, 4, id, 1, 0));
        o.addProperty("RetransmissionCount", CommentRoutes.analyzes(s, 4, id, 4, 0));
        o.addProperty("IsPraise", CommentRoutes.analyzes(s, 4, id, 1, me) > 0);
        o.addProperty("IsRetransmission", CommentRoutes.analyzes(s, 4, id, 4, me) > 0);
        o.addProperty("IsCollect", CollectionRoutes.collected(s, me, 6, id, 0));
        o.addProperty("CollectCount", s.t(CollectionRoutes.T).count(c -> Json.integer(c, "CollectionType") == 6
                && Json.integer(c, "CollectionDataId") == id));
        o.addProperty("IsAdmin", Json.integer(l, "UserId") == me);
        o.addProperty("IsRecall", false);
        JsonArray to = new JsonArray();
        for (JsonObject a : all) {
            JsonObject u = s.user(Json.integer(a, "UserId"));
            if (Json.integer(a, "Type") == 1 && u != null) {
                to.add(s.userView(u));
            }
        }
        o.add("AddresseeUsers", to);
        o.add("Data", NoticeRoutes.blocks(l));
        return o;
    }

    /** The letter a list row stands for, or null for folders. */
    private static JsonObject letter(Store s, JsonObject m) {
        return Json.integer(m, "AttributeValue") == 1 ? s.t(T).get(Json.integer(m, "MiddleId")) : null;
    }

    /** A list row as ZhanneixinModle.ItemsBean reads it. */
    private static JsonObject item(Store s, JsonObject m, JsonObject l, int me) {
        if (l == null) {
            return MiddleRoutes.folderView(s, m);
        }
        int id = Json.integer(l, "Id");
        JsonObject o = m.deepCopy();
        JsonObject mine = receiver(s, id, me);
        o.addProperty("Title", Json.str(l, "Title"));
        o.addProperty("SendName", Json.str(person(s, l, Json.integer(l, "UserId"), me), "Name"));
        o.addProperty("SendUserId", named(l, me) ? Json.integer(l, "UserId") : 0);
        o.addProperty("MissiveType", Json.integer(l, "MissiveType"));
        o.addProperty("MissiveStatus", Json.integer(l, "MissiveStatus"));
        o.addProperty("CreatedDate", Json.str(l, Json.str(l, "SendDate") == null ? "LastModifiedDate" : "SendDate"));
        o.addProperty("IsAdmin", Json.integer(l, "UserId") == me);
        o.addProperty("IsRead", mine == null || Json.bool(mine, "IsRead"));
        o.addProperty("SourceId", 0);
        StringBuilder to = new StringBuilder();
        for (JsonElement e : Json.strings(l, "AddresseeUserMiddles")) {
            to.append(to.length() == 0 ? "" : "、").append(Json.str(e.getAsJsonObject(), "SourceName"));
        }
        o.addProperty("EnjoyUser", to.toString());
        List<JsonObject> all = receivers(s, id);
        o.addProperty("AllCount", all.size());
        o.addProperty("ReadCount", (int) all.stream().filter(a -> Json.bool(a, "IsRead")).count());
        return o;
    }
}
