/* Backend stand-in (test code, never in the app): notices (notice/*, notice-folder/*, admin-verify/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables:
 * <ul>
 * <li>Notices {Id, UserId (sender), Title, Content (the editor's blocks as a JSON string), HtmlContent,
 * NoticeStatus (1 sent, 2 draft), AddresseeUserMiddles / CcUserMiddles [{Id, SourceType (0 user, 1 department,
 * 3 address-book group), SourceId, SourceName}], SendDate}</li>
 * <li>NoticeAddressees {NoticeId, UserId, Type (1 addressee, 2 copy), IsRead, LastModifiedDate (read time once
 * read)}: one row per person a sent notice reached (departments and groups give their members, the sender
 * left out); WorkRoutes counts the unread ones.</li>
 * <li>Middles rows of FolderType 1 (see {@link MiddleRoutes}): each person's place of a notice {AttributeValue 1,
 * MiddleId = notice Id} (the sender's in the folder it was written in, each addressee's at the top), the notice
 * folders {AttributeValue 2, FolderName} and one verification row {AttributeValue 3} that lists AdminVerifies.</li>
 * <li>AdminVerifies (see {@link GroupRoutes}): the group applications and invitations the user decides on.</li>
 * </ul>
 * The list views (SearchType): 0 a folder level as it is, 1 the notices the user sent, 2 the user's drafts,
 * 3 the recycle bin (rows with IsDelete, answered with NoticeStatus 0).
 */
final class NoticeRoutes {
    static final int FOLDER_TYPE = 1;

    private NoticeRoutes() {
    }

    static void register(Router r, Store s) {
        // POST notice/list-page {Page, PerPage, NoticeFolderId, SearchType 0-3, [Keyword]} -> {Total, Items}
        r.add("POST", "notice/list-page", req -> {
            int me = req.userId();
            int folder = req.integer("NoticeFolderId", 0);
            int view = req.integer("SearchType", 0);
            String key = req.str("Keyword");
            boolean search = key != null && !key.trim().isEmpty();
            if (folder > 0) {
                MiddleRoutes.myFolder(s, req, folder, FOLDER_TYPE);
            }
            if (view == 0 && folder == 0 && !search) {
                verificationRow(s, me);
            }
            List<JsonObject> rows = new ArrayList<>();
            if (view == 0 && !search) {
                rows.addAll(MiddleRoutes.children(s, me, FOLDER_TYPE, folder));
            } else {
                below(s, FOLDER_TYPE, me, folder, view == 3, rows);
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : rows) {
                JsonObject n = notice(s, m);
                JsonObject parent = s.t(MiddleRoutes.T).get(Json.integer(m, "ParentId"));
                // the bin lists what was deleted, a deleted folder's rows inside it
                if (view == 3 && (!Json.bool(m, "IsDelete") || parent != null && Json.bool(parent, "IsDelete"))) {
                    continue;
                }
                boolean mine = n != null && Json.integer(n, "UserId") == me;
                if (view == 1 && !(mine && Json.integer(n, "NoticeStatus") == 1)
                        || view == 2 && !(mine && Json.integer(n, "NoticeStatus") == 2)
                        || search && (n == null || !Json.matches(Json.str(n, "Title"), key))) {
                    continue;
                }
                items.add(item(s, m, n, me, key));
            }
            items.sort(MiddleRoutes.ORDER);
            JsonObject o = new JsonObject();
            o.addProperty("Total", items.size());
            o.add("Items", Json.array(Json.page(items, req, 10)));
            return o;
        });

        // PUT notice/add {AddresseeUserMiddles, CcUserMiddles, Title, Content, [HtmlContent], NoticeType 1|2, FolderId}
        r.add("PUT", "notice/add", req -> {
            int me = req.userId();
            int folder = req.integer("FolderId", 0);
            if (folder > 0) {
                MiddleRoutes.myFolder(s, req, folder, FOLDER_TYPE);
            }
            JsonObject n = new JsonObject();
            n.addProperty("UserId", me);
            fill(s, n, req);
            s.t("Notices").insert(n);
            MiddleRoutes.addItem(s, FOLDER_TYPE, me, folder, Json.integer(n, "Id"));
            deliver(s, n);
            return Boolean.TRUE;
        });

        // POST notice/edit {Id (the notice), the same as notice/add} -> true: a draft may be sent; a sent notice
        // stays sent and reaches whoever was added to it
        r.add("POST", "notice/edit", req -> {
            JsonObject n = own(s, req, req.integer("Id", 0));
            fill(s, n, req);
            Table.touch(n);
            deliver(s, n);
            return Boolean.TRUE;
        });

        // GET notice/detail/{id} -> the notice for its editor {Id, Title, Content, HtmlContent, AddresseeUserMiddles,
        // CcUserMiddles, Data:[blocks]}
        r.add("GET", "notice/detail/{id}", req -> {
            JsonObject o = own(s, req, req.pathInt("id")).deepCopy();
            o.add("Data", blocks(o));
            return o;
        });

        // GET notice/app-detail/{id} -> NoticeDetailsModle (counters, likers, recipients); reading marks it read
        r.add("GET", "notice/app-detail/{id}", req -> {
            int me = req.userId();
            JsonObject n = readable(s, req, req.pathInt("id"));
            int id = Json.integer(n, "Id");
            JsonObject mine = s.t("NoticeAddressees").first(a -> Json.integer(a, "NoticeId") == id && Json.integer(a, "UserId") == me);
            if (mine != null && !Json.bool(mine, "IsRead")) {
                mine.addProperty("IsRead", true);
                Table.touch(mine);
            }
            JsonObject o = n.deepCopy();
            JsonObject sender = s.user(Json.integer(n, "UserId"));
            o.addProperty("UserName", Json.str(sender, "Name"));
            o.addProperty("AvatarUrl", Json.str(sender, "AvatarUrl"));
            o.addProperty("CreatedDate", Json.str(n, Json.str(n, "SendDate") == null ? "CreatedDate" : "SendDate"));
            counts(s, o, id);
            o.addProperty("CommentCount", CommentRoutes.comments(s, 2, id));
            o.addProperty("PraiseCount", CommentRoutes.analyzes(s, 2, id, 1, 0));
            o.addProperty("RetransmissionCount", CommentRoutes.analyzes(s, 2, id, 4, 0));
            o.addProperty("IsPraise", CommentRoutes.analyzes(s, 2, id, 1, me) > 0);
            o.addProperty("IsRetransmission", CommentRoutes.analyzes(s, 2, id, 4, me) > 0);
            o.add("NoticePraisePagedList", CommentRoutes.praisePage(s, 2, id));
            o.addProperty("IsCollect", CollectionRoutes.collected(s, me, 5, id, 0));
            o.addProperty("CollectCount", s.t(CollectionRoutes.T).count(c -> Json.integer(c, "CollectionType") == 5
                    && Json.integer(c, "CollectionDataId") == id));
            o.addProperty("IsAdmin", Json.integer(n, "UserId") == me);
            JsonArray names = new JsonArray();
            for (JsonObject a : addressees(s, id)) {
                names.add(s.userName(Json.integer(a, "UserId")));
            }
            o.add("NoticeAddresseeNames", names);
            o.add("Data", blocks(n));
            return o;
        });

        // PUT notice/recall/{id} -> true: the sender takes a sent notice back; it leaves every addressee and
        // becomes the sender's draft again
        r.add("PUT", "notice/recall/{id}", req -> {
            JsonObject n = own(s, req, req.pathInt("id"));
            if (Json.integer(n, "NoticeStatus") != 1) {
                throw HttpError.bad("草稿不能撤回");
            }
            int id = Json.integer(n, "Id");
            s.t("NoticeAddressees").removeIf(a -> Json.integer(a, "NoticeId") == id);
            s.t(MiddleRoutes.T).removeIf(m -> Json.integer(m, "FolderType") == FOLDER_TYPE
                    && Json.integer(m, "AttributeValue") == 1 && Json.integer(m, "MiddleId") == id
                    && Json.integer(m, "UserId") != Json.integer(n, "UserId"));
            n.addProperty("NoticeStatus", 2);
            Table.touch(n);
            return Boolean.TRUE;
        });

        // POST notice/read {ReadType 1 read | 2 unread, NoticeId, [Key]} -> [YiduWeiduModle]
        r.add("POST", "notice/read", req -> {
            JsonObject n = readable(s, req, req.integer("NoticeId", 0));
            boolean read = req.integer("ReadType", 1) == 1;
            JsonArray out = new JsonArray();
            for (JsonObject a : addressees(s, Json.integer(n, "Id"))) {
                JsonObject u = s.user(Json.integer(a, "UserId"));
                if (Json.bool(a, "IsRead") != read || u == null || !Json.matches(Json.str(u, "Name"), req.str("Key"))) {
                    continue;
                }
                JsonObject v = s.userView(u);
                JsonObject o = new JsonObject();
                o.addProperty("NoticeId", Json.integer(n, "Id"));
                o.addProperty("UserId", Json.integer(u, "Id"));
                o.addProperty("Name", Json.str(u, "Name"));
                o.addProperty("AvatarUrl", Json.str(u, "AvatarUrl"));
                o.addProperty("DepartmentName", Json.str(v, "DepartmentName"));
                o.addProperty("LastModifiedDate", Json.str(a, "LastModifiedDate"));
                out.add(o);
            }
            return out;
        });

        // PUT notice-folder/add {FolderName, ParentId} -> true
        r.add("PUT", "notice-folder/add", req -> {
            String name = req.str("FolderName");
            if (name == null || name.trim().isEmpty()) {
                throw HttpError.bad("请输入文件夹名称");
            }
            int parent = req.integer("ParentId", 0);
            if (parent > 0) {
                MiddleRoutes.myFolder(s, req, parent, FOLDER_TYPE);
            }
            JsonObject f = MiddleRoutes.addItem(s, FOLDER_TYPE, req.userId(), parent, 0);
            f.remove("MiddleId");
            f.addProperty("AttributeValue", 2);
            f.addProperty("FolderName", name.trim());
            f.addProperty("RoleId", 2);
            f.add("UserMiddles", new JsonArray());
            return Boolean.TRUE;
        });

        // POST admin-verify/search -> [YanzhengxingxiListModle]: the user's applications and invitations, newest first
        r.add("POST", "admin-verify/search", req -> {
            List<JsonObject> rows = verifies(s, req.userId());
            rows.sort((a, b) -> Json.integer(b, "Id") - Json.integer(a, "Id"));
            return Json.array(rows);
        });

        // PUT admin-verify/update {Id, AdminVerifyTypeConst 1 agree | 2 refuse} -> true; agreeing admits the invitee
        // (VerifyType 3) or the applicant (1) to the group
        r.add("PUT", "admin-verify/update", req -> {
            JsonObject v = s.t("AdminVerifies").get(req.integer("Id", 0));
            if (v == null || Json.integer(v, "UserId") != req.userId()) {
                throw HttpError.notFound("验证消息不存在");
            }
            int answer = req.integer("AdminVerifyTypeConst", 0);
            if (answer != 1 && answer != 2) {
                throw HttpError.bad("AdminVerifyTypeConst 只能是 1 或 2");
            }
            if (!Json.bool(v, "IsOperate")) {
                throw HttpError.bad("该消息已处理");
            }
            if (answer == 1) {
                int who = Json.integer(v, Json.integer(v, "VerifyType") == 3 ? "UserId" : "ApplyUserId");
                GroupRoutes.addMember(s, Json.integer(v, "SourceId"), who);
            }
            v.addProperty("DisposeType", answer);
            v.addProperty("IsOperate", false);
            Table.touch(v);
            return Boolean.TRUE;
        });

        // DELETE admin-verify/delete -> true: clears the user's verification messages
        r.add("DELETE", "admin-verify/delete", req -> {
            int me = req.userId();
            s.t("AdminVerifies").removeIf(v -> Json.integer(v, "UserId") == me);
            return Boolean.TRUE;
        });
    }

    /** Sets title, body, recipients and status from a notice/add or notice/edit body; a sent one needs recipients. */
    private static void fill(Store s, JsonObject n, Req req) {
        String title = req.str("Title") == null ? "" : req.str("Title").trim();
        boolean send = req.integer("NoticeType", 1) == 1 || Json.integer(n, "NoticeStatus") == 1;
        JsonArray to = middles(s, req.array("AddresseeUserMiddles"));
        if (send && to.size() == 0) {
            throw HttpError.bad("请选择收件人");
        }
        if (send && title.isEmpty()) {
            throw HttpError.bad("请输入标题");
        }
        n.addProperty("Title", title);
        n.addProperty("Content", req.str("Content") == null ? "[]" : req.str("Content"));
        n.addProperty("HtmlContent", req.str("HtmlContent") == null ? "" : req.str("HtmlContent"));
        n.add("AddresseeUserMiddles", to);
        n.add("CcUserMiddles", middles(s, req.array("CcUserMiddles")));
        if (send && Json.integer(n, "NoticeStatus") != 1) {
            n.addProperty("SendDate", Json.now());
        }
        n.addProperty("NoticeStatus", send ? 1 : 2);
    }

    /** The recipients as stored, each checked and numbered. */
    static JsonArray middles(Store s, JsonArray given) {
        JsonArray out = new JsonArray();
        for (JsonElement e : given) {
            JsonObject m = e.getAsJsonObject();
            int type = Json.integer(m, "SourceType");
            int id = Json.integer(m, "SourceId");
            boolean known = type == 1 ? s.t("Departments").get(id) != null
                    : type == 3 ? s.t("AddressBookGroups").get(id) != null : s.user(id) != null;
            if (!known) {
                throw HttpError.notFound("收件人不存在: " + Json.str(m, "SourceName"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", out.size() + 1);
            o.addProperty("SourceType", type);
            o.addProperty("SourceId", id);
            o.addProperty("SourceName", Json.str(m, "SourceName"));
            out.add(o);
        }
        return out;
    }

    /** Brings a sent notice to each of its people who do not have it yet (an addressee row and a list row). */
    private static void deliver(Store s, JsonObject n) {
        if (Json.integer(n, "NoticeStatus") != 1) {
            return;
        }
        int id = Json.integer(n, "Id");
        int sender = Json.integer(n, "UserId");
        String[] keys = {"AddresseeUserMiddles", "CcUserMiddles"};
        for (int k = 0; k < keys.length; k++) {
            JsonObject holder = new JsonObject();
            holder.add("UserMiddles", Json.strings(n, keys[k]));
            for (Integer uid : MiddleRoutes.sharedUsers(s, holder)) {
                if (uid == sender || s.t("NoticeAddressees").first(a -> Json.integer(a, "NoticeId") == id
                        && Json.integer(a, "UserId") == uid) != null) {
                    continue;
                }
                JsonObject a = new JsonObject();
                a.addProperty("NoticeId", id);
                a.addProperty("UserId", uid);
                a.addProperty("Type", k + 1);
                a.addProperty("IsRead", false);
                s.t("NoticeAddressees").insert(a);
                MiddleRoutes.addItem(s, FOLDER_TYPE, uid, 0, id);
            }
        }
    }

    /** The caller's own notice, else 404. */
    private static JsonObject own(Store s, Req req, int id) {
        JsonObject n = s.t("Notices").get(id);
        if (n == null || Json.integer(n, "UserId") != req.userId()) {
            throw HttpError.notFound("通知不存在");
        }
        return n;
    }

    /** A notice the caller sent or received, else 404 (a recalled notice is gone for its addressees). */
    private static JsonObject readable(Store s, Req req, int id) {
        JsonObject n = s.t("Notices").get(id);
        int me = req.userId();
        if (n == null || Json.integer(n, "UserId") != me && s.t("NoticeAddressees").first(a ->
                Json.integer(a, "NoticeId") == id && Json.integer(a, "UserId") == me) == null) {
            throw HttpError.notFound("通知不存在或已撤回");
        }
        return n;
    }

    private static List<JsonObject> addressees(Store s, int id) {
        return s.t("NoticeAddressees").where(a -> Json.integer(a, "NoticeId") == id);
    }

    /** AllCount (people reached) and ReadCount of a notice onto o. */
    private static void counts(Store s, JsonObject o, int id) {
        List<JsonObject> all = addressees(s, id);
        o.addProperty("AllCount", all.size());
        o.addProperty("ReadCount", (int) all.stream().filter(a -> Json.bool(a, "IsRead")).count());
    }

    /** The notice a list row stands for, or null for folders and the verification row. */
    private static JsonObject notice(Store s, JsonObject m) {
        return Json.integer(m, "AttributeValue") == 1 ? s.t("Notices").get(Json.integer(m, "MiddleId")) : null;
    }

    /** Every row of the user's list of a FolderType (notices, letters) below a folder, in the recycle bin or out of it, depth first. */
    static void below(Store s, int type, int me, int folder, boolean bin, List<JsonObject> out) {
        for (JsonObject m : s.t(MiddleRoutes.T).where(m -> Json.integer(m, "UserId") == me
                && Json.integer(m, "FolderType") == type && Json.integer(m, "ParentId") == folder)) {
            if (!bin && Json.bool(m, "IsDelete")) {
                continue;
            }
            out.add(m);
            if (Json.integer(m, "AttributeValue") == 2) {
                below(s, type, me, Json.integer(m, "Id"), bin, out);
            }
        }
    }

    /** A list row as NoticePersionListModleNew.ItemsBean reads it. */
    private static JsonObject item(Store s, JsonObject m, JsonObject n, int me, String key) {
        int kind = Json.integer(m, "AttributeValue");
        JsonObject o = kind == 2 ? MiddleRoutes.folderView(s, m) : m.deepCopy();
        if (kind == 3) {
            List<JsonObject> open = verifies(s, me);
            open.removeIf(v -> !Json.bool(v, "IsOperate"));
            o.addProperty("UReadCount", open.size());
            o.addProperty("FolderName", "验证消息");
            for (JsonObject v : verifies(s, me)) {
                if (Json.str(v, "CreatedDate").compareTo(Json.str(o, "CreatedDate")) > 0) {
                    o.addProperty("CreatedDate", Json.str(v, "CreatedDate"));
                }
            }
        }
        if (n != null) {
            int id = Json.integer(n, "Id");
            JsonObject sender = s.user(Json.integer(n, "UserId"));
            JsonObject mine = s.t("NoticeAddressees").first(a -> Json.integer(a, "NoticeId") == id && Json.integer(a, "UserId") == me);
            o.addProperty("NoticeId", id);
            o.addProperty("Title", Json.str(n, "Title"));
            o.addProperty("UserName", Json.str(sender, "Name"));
            o.addProperty("AvatarUrl", Json.str(sender, "AvatarUrl"));
            o.addProperty("CreatedDate", Json.str(n, Json.str(n, "SendDate") == null ? "LastModifiedDate" : "SendDate"));
            o.addProperty("NoticeStatus", Json.bool(m, "IsDelete") ? 0 : Json.integer(n, "NoticeStatus"));
            o.addProperty("IsAdmin", Json.integer(n, "UserId") == me);
            o.addProperty("IsRead", mine == null || Json.bool(mine, "IsRead"));
            o.addProperty("SourceId", 0);
            StringBuilder to = new StringBuilder();
            for (JsonElement e : Json.strings(n, "AddresseeUserMiddles")) {
                to.append(to.length() == 0 ? "" : "、").append(Json.str(e.getAsJsonObject(), "SourceName"));
            }
            o.addProperty("EnjoyUser", to.toString());
            counts(s, o, id);
            o.addProperty("CommentCount", CommentRoutes.comments(s, 2, id));
            o.addProperty("PraiseCount", CommentRoutes.analyzes(s, 2, id, 1, 0));
        }
        if (key != null) {
            o.addProperty("Key", key);
        }
        return o;
    }

    /** The editor's blocks of a notice's Content, or an empty list when it holds none. */
    static JsonArray blocks(JsonObject n) {
        try {
            JsonElement e = JsonParser.parseString(Json.str(n, "Content"));
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
    }

    private static List<JsonObject> verifies(Store s, int me) {
        return s.t("AdminVerifies").where(v -> Json.integer(v, "UserId") == me);
    }

    /** Makes the user's verification row at the top of the notice list once there is something to verify. */
    private static void verificationRow(Store s, int me) {
        Set<Integer> kinds = new LinkedHashSet<>();
        for (JsonObject m : s.t(MiddleRoutes.T).where(m -> Json.integer(m, "UserId") == me
                && Json.integer(m, "FolderType") == FOLDER_TYPE)) {
            kinds.add(Json.integer(m, "AttributeValue"));
        }
        if (!kinds.contains(3) && !verifies(s, me).isEmpty()) {
            JsonObject row = MiddleRoutes.addItem(s, FOLDER_TYPE, me, 0, 0);
            row.remove("MiddleId");
            row.addProperty("AttributeValue", 3);
        }
    }
}
