/* Backend stand-in (test code, never in the app): comments and likes on any item (comment/*, analyze/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One generic store of comments and likes, keyed by TypeValue and the item's id:
 * TypeValue 0 article, 1 group topic, 2 notice, 3 note (topics are notes), 4 letter, 10 meeting summary.
 * <ul>
 * <li>Comments {Id, TypeValue, ArticleId (the item's id), Pid (0 = top level, else the comment replied to),
 * RootId (the thread's top-level comment, 0 for a top-level one), UserId, ReplyUserId (author of Pid, 0 at top
 * level), Content, CreatedDate}</li>
 * <li>Analyzes {Id, TypeValue, SourceId (the item's id), AnalyzeType (1 like, 2 like of a comment, 3 read,
 * 4 share), CommentId (0 unless AnalyzeType 2), UserId, CreatedDate}. Types 1 and 2 toggle per user; 3 is kept
 * once per user (the readers; opening an article records it); 4 adds a row each time.</li>
 * </ul>
 * Detail routes of the other areas compute their counters with {@link #comments}, {@link #analyzes} and
 * {@link #praisePage}.
 */
final class CommentRoutes {
    private CommentRoutes() {
    }

    static void register(Router r, Store s) {
        // POST comment/list {Page, PerPage, TypeValue, ArticleId, Sort desc|asc} -> CommemtPlModle {Total, Items}
        r.add("POST", "comment/list", req -> {
            int type = req.integer("TypeValue", 0);
            int item = req.integer("ArticleId", 0);
            boolean asc = "asc".equalsIgnoreCase(req.str("Sort"));
            List<JsonObject> top = s.t("Comments").where(c -> Json.integer(c, "TypeValue") == type
                    && Json.integer(c, "ArticleId") == item && Json.integer(c, "Pid") == 0);
            top.sort(Comparator.comparingInt((JsonObject c) -> Json.integer(c, "Id")));
            JsonArray items = new JsonArray();
            List<JsonObject> sorted = new ArrayList<>(top);
            if (!asc) {
                sorted.sort(Comparator.comparingInt((JsonObject c) -> Json.integer(c, "Id")).reversed());
            }
            for (JsonObject c : Json.page(sorted, req, 10)) {
                JsonObject o = commentView(s, c, req.userId());
                o.addProperty("FloorCount", (top.indexOf(c) + 1) + "楼");
                JsonArray replies = new JsonArray();
                int root = Json.integer(c, "Id");
                for (JsonObject x : s.t("Comments").where(x -> Json.integer(x, "RootId") == root)) {
                    JsonObject v = commentView(s, x, req.userId());
                    v.addProperty("ReplyUserId", Json.integer(x, "ReplyUserId"));
                    v.addProperty("ReplyName", s.userName(Json.integer(x, "ReplyUserId")));
                    v.addProperty("IsUnderstand", Json.integer(x, "Pid") != root);
                    replies.add(v);
                }
                o.add("CommentReplyResults", replies);
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", comments(s, type, item));
            o.add("Items", items);
            return o;
        });

        // POST comment/add {ArticleId, Pid (0 | the comment replied to), TypeValue, Content} -> true
        r.add("POST", "comment/add", req -> {
            int type = req.integer("TypeValue", 0);
            int item = source(s, type, req.integer("ArticleId", 0));
            String content = req.str("Content");
            if (content == null || content.trim().isEmpty()) {
                throw HttpError.bad("评论内容不能为空");
            }
            int pid = req.integer("Pid", 0);
            JsonObject c = new JsonObject();
            c.addProperty("TypeValue", type);
            c.addProperty("ArticleId", item);
            c.addProperty("Pid", pid);
            c.addProperty("RootId", 0);
            c.addProperty("ReplyUserId", 0);
            if (pid != 0) {
                JsonObject parent = s.t("Comments").get(pid);
                if (parent == null || Json.integer(parent, "ArticleId") != item || Json.integer(parent, "TypeValue") != type) {
                    throw HttpError.notFound("回复的评论不存在");
                }
                int root = Json.integer(parent, "RootId");
                c.addProperty("RootId", root == 0 ? pid : root);
                c.addProperty("ReplyUserId", Json.integer(parent, "UserId"));
            }
            c.addProperty("UserId", req.userId());
            c.addProperty("Content", content.trim());
            s.t("Comments").insert(c);
            return Boolean.TRUE;
        });

        // DELETE comment/delete {ArticleId, CommentId} -> true; one's own comment, with its thread and likes
        r.add("DELETE", "comment/delete", req -> {
            int id = req.integer("CommentId", 0);
            JsonObject c = s.t("Comments").get(id);
            if (c == null || Json.integer(c, "ArticleId") != req.integer("ArticleId", 0)) {
                throw HttpError.notFound("评论不存在");
            }
            if (Json.integer(c, "UserId") != req.userId()) {
                throw HttpError.forbidden("只能删除自己的评论");
            }
            List<JsonObject> gone = s.t("Comments").where(x -> Json.integer(x, "Id") == id || Json.integer(x, "RootId") == id);
            for (JsonObject x : gone) {
                int xid = Json.integer(x, "Id");
                s.t("Comments").remove(xid);
                s.t("Analyzes").removeIf(a -> Json.integer(a, "AnalyzeType") == 2 && Json.integer(a, "CommentId") == xid);
            }
            return Boolean.TRUE;
        });

        // POST analyze/set {SourceId, AnalyzeType, TypeValue, [CommentId]} -> true
        r.add("POST", "analyze/set", req -> set(s, req, req.integer("TypeValue", 0), req.integer("SourceId", 0),
                req.integer("AnalyzeType", 0), req.integer("CommentId", 0)));

        // POST article/analyze {ArticleId, CommentId, ArticleAnalyzeType} -> true (the same, for articles)
        r.add("POST", "article/analyze", req -> set(s, req, 0, req.integer("ArticleId", 0),
                req.integer("ArticleAnalyzeType", 0), req.integer("CommentId", 0)));

        // POST analyze/list {SourceId, TypeValue, AnalyzeType (1), Page, PerPage} -> DianzanListModle {Total, Items}
        r.add("POST", "analyze/list", req -> page(s, req.integer("TypeValue", 0), req.integer("SourceId", 0),
                req.integer("AnalyzeType", 1), req, 20));
    }

    /** Likes (1, 2) toggle for the caller; a read (3) is kept once per user; shares (4) are counted each time. */
    private static Object set(Store s, Req req, int type, int sourceId, int kind, int commentId) {
        int item = source(s, type, sourceId);
        if (kind < 1 || kind > 4) {
            throw HttpError.bad("AnalyzeType 只能是 1 到 4");
        }
        int comment = kind == 2 ? commentId : 0;
        if (kind == 2) {
            JsonObject c = s.t("Comments").get(comment);
            if (c == null || Json.integer(c, "ArticleId") != item || Json.integer(c, "TypeValue") != type) {
                throw HttpError.notFound("评论不存在");
            }
        }
        int me = req.userId();
        if (kind == 3) {
            read(s, type, item, me);
            return Boolean.TRUE;
        }
        if (kind <= 2 && s.t("Analyzes").removeIf(a -> Json.integer(a, "TypeValue") == type
                && Json.integer(a, "SourceId") == item && Json.integer(a, "AnalyzeType") == kind
                && Json.integer(a, "CommentId") == comment && Json.integer(a, "UserId") == me) > 0) {
            return Boolean.TRUE;
        }
        add(s, type, item, kind, comment, me);
        return Boolean.TRUE;
    }

    private static void add(Store s, int type, int item, int kind, int comment, int user) {
        JsonObject a = new JsonObject();
        a.addProperty("TypeValue", type);
        a.addProperty("SourceId", item);
        a.addProperty("AnalyzeType", kind);
        a.addProperty("CommentId", comment);
        a.addProperty("UserId", user);
        s.t("Analyzes").insert(a);
    }

    /** The item id, checked: it must be given, and an article must exist. */
    private static int source(Store s, int type, int id) {
        if (id <= 0) {
            throw HttpError.bad("缺少参数 ArticleId");
        }
        if (type == 0) {
            s.t("Articles").require(id, "文章不存在");
        }
        return id;
    }

    private static JsonObject commentView(Store s, JsonObject c, int me) {
        int id = Json.integer(c, "Id");
        JsonObject u = s.user(Json.integer(c, "UserId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("UserId", Json.integer(c, "UserId"));
        o.addProperty("Name", u == null ? "" : Json.str(u, "Name"));
        o.addProperty("AvatarUrl", u == null ? null : Json.str(u, "AvatarUrl"));
        o.addProperty("Content", Json.str(c, "Content"));
        o.addProperty("CreatedTime", Json.str(c, "CreatedDate"));
        o.addProperty("LaudCount", s.t("Analyzes").count(a -> Json.integer(a, "AnalyzeType") == 2 && Json.integer(a, "CommentId") == id));
        o.addProperty("IsLaud", s.t("Analyzes").count(a -> Json.integer(a, "AnalyzeType") == 2 && Json.integer(a, "CommentId") == id
                && Json.integer(a, "UserId") == me) > 0);
        return o;
    }

    /** A liker as DianzanListModle.ItemsBean / the PraisePagedList items {UserId, UserName, AvatarUrl, ...}. */
    private static JsonObject liker(Store s, JsonObject a) {
        JsonObject u = s.user(Json.integer(a, "UserId"));
        JsonObject v = u == null ? new JsonObject() : s.userView(u);
        JsonObject o = new JsonObject();
        o.addProperty("UserId", Json.integer(a, "UserId"));
        o.addProperty("UserName", Json.str(v, "Name"));
        o.addProperty("AvatarUrl", Json.str(v, "AvatarUrl"));
        o.addProperty("Signature", Json.str(v, "Signature"));
        o.addProperty("DepartmentName", Json.str(v, "DepartmentName"));
        o.addProperty("CreatedDate", Json.str(a, "CreatedDate"));
        return o;
    }

    // ---- for the detail and list routes of every area ----

    /** Comments on an item, replies included. */
    static int comments(Store s, int type, int item) {
        return s.t("Comments").count(c -> Json.integer(c, "TypeValue") == type && Json.integer(c, "ArticleId") == item);
    }

    /** Likes (1), reads (3) or shares (4) of an item, of one user when user != 0. */
    static int analyzes(Store s, int type, int item, int kind, int user) {
        return s.t("Analyzes").count(a -> Json.integer(a, "TypeValue") == type && Json.integer(a, "SourceId") == item
                && Json.integer(a, "AnalyzeType") == kind && Json.integer(a, "CommentId") == 0
                && (user == 0 || Json.integer(a, "UserId") == user));
    }

    /** Records that the user read the item (once); true when it is the user's first read. */
    static boolean read(Store s, int type, int item, int user) {
        if (analyzes(s, type, item, 3, user) > 0) {
            return false;
        }
        add(s, type, item, 3, 0, user);
        return true;
    }

    /** The likers of an item, newest first: {Total, Items[{UserId, UserName, AvatarUrl, ...}]} (the *PraisePagedList). */
    static JsonObject praisePage(Store s, int type, int item) {
        return page(s, type, item, 1, null, Integer.MAX_VALUE);
    }

    /** One page (all when req is null) of the users behind an item's likes, reads or shares, newest first. */
    private static JsonObject page(Store s, int type, int item, int kind, Req req, int size) {
        List<JsonObject> rows = s.t("Analyzes").where(a -> Json.integer(a, "TypeValue") == type
                && Json.integer(a, "SourceId") == item && Json.integer(a, "AnalyzeType") == kind && Json.integer(a, "CommentId") == 0);
        rows.sort(Comparator.comparingInt((JsonObject a) -> Json.integer(a, "Id")).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject a : req == null ? rows : Json.page(rows, req, size)) {
            items.add(liker(s, a));
        }
        JsonObject o = new JsonObject();
        o.addProperty("Total", rows.size());
        o.add("Items", items);
        return o;
    }
}
