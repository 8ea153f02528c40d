/* Backend stand-in (test code, never in the app): topics and topic groups (topic/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.List;

/**
 * Tables:
 * <ul>
 * <li>Topics, a group's topics {Id, GroupId, UserId, Title, Content (the JSON text of the blocks
 * [{Type, Text, File, FileName, Title, Author, Id ...}] as the editors send it), HtmlContent, SourceType, SourceId,
 * ReadCount}. Block types as written: 1 text, 2 picture, 3 file, 4 article, 5 notice, 6 topic, 7 note,
 * 8 collection, 9 letter, 10 group, 11 meeting, 12 collection folder, 13 note folder, 14 approval; the lists give
 * an attachment the type that their readers open (see {@link #READ_TYPES}).</li>
 * <li>TopicReads {TopicId, UserId}: who has opened a topic (a group's unread count).</li>
 * </ul>
 */
final class TopicRoutes {
    /** Written block type -> the type that the lists' readers open ({written, read} pairs). */
    static final int[][] READ_TYPES = {{3, 300}, {4, 100}, {6, 2}, {7, 4}, {9, 6}, {10, 7}, {11, 500}};

    private TopicRoutes() {
    }

    static void register(Router r, Store s) {
        // POST topic/add {GroupId, Title, Content, [HtmlContent, SourceType, SourceId]} -> true: a topic in a group
        // the caller belongs to
        r.add("POST", "topic/add", req -> {
            int gid = req.integer("GroupId", 0);
            GroupRoutes.requireMember(s, Json.integer(GroupRoutes.group(s, gid), "Id"), req.userId());
            JsonObject t = new JsonObject();
            t.addProperty("GroupId", gid);
            t.addProperty("UserId", req.userId());
            t.addProperty("SourceType", req.integer("SourceType", 0));
            t.addProperty("SourceId", req.integer("SourceId", 0));
            t.addProperty("ReadCount", 0);
            write(t, req);
            s.t("Topics").insert(t);
            return Boolean.TRUE;
        });

        // PUT topic/update {Id, Title, Content, [HtmlContent]} -> true; the author edits a topic
        r.add("PUT", "topic/update", req -> {
            JsonObject t = own(s, req, req.integer("Id", 0));
            write(t, req);
            Table.touch(t);
            return Boolean.TRUE;
        });

        // POST topic/app-detail {Id} -> XiaozuHuatiDetailsModle; opening it counts a read
        r.add("POST", "topic/app-detail", req -> {
            int me = req.userId();
            JsonObject t = s.t("Topics").require(req.integer("Id", 0), "话题不存在");
            if (!hasRead(s, t, me)) {
                JsonObject read = new JsonObject();
                read.addProperty("TopicId", Json.integer(t, "Id"));
                read.addProperty("UserId", me);
                s.t("TopicReads").insert(read);
            }
            t.addProperty("ReadCount", Json.integer(t, "ReadCount") + 1);
            JsonObject o = view(s, t, me);
            o.add("Data", blocks(t));
            JsonObject member = GroupRoutes.member(s, Json.integer(t, "GroupId"), me);
            o.addProperty("IsAdmin", Json.integer(t, "UserId") == me || member != null && Json.integer(member, "RoleId") <= 2);
            return o;
        });

        // DELETE topic/{id} -> true; its author or the group's owner or admins
        r.add("DELETE", "topic/{id}", req -> {
            JsonObject t = s.t("Topics").require(req.pathInt("id"), "话题不存在");
            JsonObject member = GroupRoutes.member(s, Json.integer(t, "GroupId"), req.userId());
            if (Json.integer(t, "UserId") != req.userId() && (member == null || Json.integer(member, "RoleId") > 2)) {
                throw HttpError.forbidden("没有权限删除该话题");
            }
            s.t("Topics").remove(Json.integer(t, "Id"));
            return Boolean.TRUE;
        });
    }

    /** The caller's own topic, else 404 / 403. */
    private static JsonObject own(Store s, Req req, int id) {
        JsonObject t = s.t("Topics").require(id, "话题不存在");
        if (Json.integer(t, "UserId") != req.userId()) {
            throw HttpError.forbidden("只能修改自己的话题");
        }
        return t;
    }

    /** Title and Content from the request; a topic needs a title or some content. */
    private static void write(JsonObject t, Req req) {
        String title = req.str("Title");
        String content = req.str("Content");
        if ((title == null || title.trim().isEmpty()) && blocks(content).size() == 0) {
            throw HttpError.bad("请输入标题或内容");
        }
        t.addProperty("Title", title == null ? "" : title.trim());
        t.addProperty("Content", content == null ? "[]" : content);
        if (req.str("HtmlContent") != null) {
            t.addProperty("HtmlContent", req.str("HtmlContent"));
        }
    }

    static boolean hasRead(Store s, JsonObject t, int userId) {
        int id = Json.integer(t, "Id");
        return Json.integer(t, "UserId") == userId
                || s.t("TopicReads").first(x -> Json.integer(x, "TopicId") == id && Json.integer(x, "UserId") == userId) != null;
    }

    /** The stored blocks of a topic. */
    static JsonArray blocks(JsonObject t) {
        return blocks(Json.str(t, "Content"));
    }

    static JsonArray blocks(String content) {
        JsonArray out = new JsonArray();
        if (content == null) {
            return out;
        }
        try {
            JsonElement e = JsonParser.parseString(content);
            if (e.isJsonArray()) {
                for (JsonElement b : e.getAsJsonArray()) {
                    if (b.isJsonObject() && !isEmptyText(b.getAsJsonObject())) {
                        out.add(b);
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // plain text, no blocks
        }
        return out;
    }

    private static boolean isEmptyText(JsonObject b) {
        String text = Json.str(b, "Text");
        return Json.integer(b, "Type") == 1 && (text == null || text.trim().isEmpty());
    }

    /** The words of a topic: its text blocks, else its HtmlContent without tags. */
    static String text(JsonObject t) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : blocks(t)) {
            JsonObject b = e.getAsJsonObject();
            if (Json.integer(b, "Type") == 1) {
                sb.append(sb.length() > 0 ? "\n" : "").append(Json.str(b, "Text").trim());
            }
        }
        String html = Json.str(t, "HtmlContent");
        if (sb.length() == 0 && html != null) {
            sb.append(html.replaceAll("<[^>]*>", "").trim());
        }
        return sb.toString();
    }

    /** {Total, Items} of one page of topics, newest first, as XiaozhuHuatiModle reads them. */
    static JsonObject page(Store s, List<JsonObject> rows, Req req, int perPage) {
        rows.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "CreatedDate"))
                .thenComparingInt(t -> Json.integer(t, "Id")).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject t : Json.page(rows, req, perPage)) {
            items.add(listView(s, t, req.userId()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("Total", rows.size());
        o.add("Items", items);
        return o;
    }

    /** A topic with its author and counts, without its blocks. */
    static JsonObject view(Store s, JsonObject t, int me) {
        JsonObject o = Json.copyWithout(t, "Content", "HtmlContent");
        int uid = Json.integer(t, "UserId");
        JsonObject u = s.user(uid);
        JsonObject uv = u == null ? new JsonObject() : s.userView(u);
        o.addProperty("UserName", Json.str(uv, "Name"));
        o.addProperty("AvatarUrl", Json.str(uv, "AvatarUrl"));
        o.addProperty("DepartmentName", Json.str(uv, "DepartmentName"));
        o.addProperty("SourceUserId", uid);
        o.addProperty("Content", text(t));
        return o;
    }

    /** A topic as a feed row: its words as Content, its pictures (DataType 2) or its first attachment (DataType 3) as Data. */
    static JsonObject listView(Store s, JsonObject t, int me) {
        JsonObject o = view(s, t, me);
        JsonArray pictures = new JsonArray();
        JsonObject card = null;
        for (JsonElement e : blocks(t)) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            int type = Json.integer(b, "Type");
            if (type == 2) {
                pictures.add(b);
            } else if (type > 2 && card == null) {
                card = b;
                for (int[] p : READ_TYPES) {
                    if (p[0] == type) {
                        card.addProperty("Type", p[1]);
                    }
                }
            }
        }
        JsonArray data = new JsonArray();
        if (pictures.size() > 0) {
            o.addProperty("DataType", 2);
            data = pictures;
        } else if (card != null) {
            o.addProperty("DataType", 3);
            data.add(card);
        } else {
            o.addProperty("DataType", 1);
        }
        for (JsonElement e : data) {
            JsonObject b = e.getAsJsonObject();
            b.addProperty("Id", b.has("Id") && !b.get("Id").isJsonNull() ? b.get("Id").getAsString() : "0");
        }
        o.add("Data", data);
        return o;
    }
}
