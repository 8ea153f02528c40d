/* Backend stand-in (test code, never in the app): topics and topic groups (topic/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables:
 * <ul>
 * <li>Topics, a group's topics {Id, GroupId, UserId, Title, Content (the JSON text of the blocks
 * [{Type, Text, File, FileName, Title, Author, Id ...}] as the editors send it), HtmlContent, SourceType, SourceId,
 * ReadCount}. Block types as written: 1 text, 2 picture, 3 file, 4 article, 5 notice, 6 topic, 7 note,
 * 8 collection, 9 letter, 10 group, 11 meeting, 12 collection folder, 13 note folder, 14 approval; the lists give
 * an attachment the type that their readers open (see {@link #READ_TYPES}). The editor page (AddHuiyijiyaoActivity,
 * which also sends HtmlContent) writes the readers' types itself (301 a picture, 300 a file, 4 a note ...).</li>
 * Who has opened a group topic is kept as a read of it (Analyzes, TypeValue 1, see {@link CommentRoutes}); comments,
 * likes, shares (TypeValue 1 for a group topic, 3 for a public topic) and collections (CollectionType 2 | 21) are
 * counted from their tables.
 * <li>A public topic is a note with IsTopic 1 (see {@link NoteRoutes}, listed in its note folder by a Middles row of
 * FolderType 4): the topic feed lists those the user may see, and topic/add with a FolderId writes one.</li>
 * <li>TopicGroups {Id, UserId, Name, Sort}: a user's groups of the people whose topics the feed can be narrowed
 * to; TopicGroupUsers {Id, TopicGroupId, UserId} their members.</li>
 * </ul>
 */
final class TopicRoutes {
    /** Written block type -> the type that the lists' readers open ({written, read} pairs). */
    static final int[][] READ_TYPES = {{3, 300}, {4, 100}, {6, 2}, {7, 4}, {9, 6}, {10, 7}, {11, 500}};

    static final int NOTE_TYPE = 4;
    /** TypeValue of comments, likes and reads: a group topic, a public topic (a note). */
    static final int GROUP_TOPIC = 1;
    static final int NOTE_TOPIC = 3;

    private TopicRoutes() {
    }

    static void register(Router r, Store s) {
        registerPublic(r, s);
        // POST topic/add {GroupId, Title, Content, [HtmlContent, SourceType, SourceId]} -> true: a topic in a group
        // the caller belongs to; {FolderId, Title, Content} -> true: a public topic in the caller's note folder
        r.add("POST", "topic/add", req -> {
            if (req.integer("FolderId", 0) > 0) {
                JsonObject body = req.jsonObject().deepCopy();
                body.addProperty("IsTopic", 1);
                return NoteRoutes.forward(r, req, "PUT", "note/add", body);
            }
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
            CommentRoutes.read(s, GROUP_TOPIC, Json.integer(t, "Id"), me);
            t.addProperty("ReadCount", Json.integer(t, "ReadCount") + 1);
            JsonObject o = view(s, t, me);
            o.add("Data", blocks(t));
            o.add("TopicPraisePagedList", CommentRoutes.praisePage(s, GROUP_TOPIC, Json.integer(t, "Id")));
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

    static void registerPublic(Router r, Store s) {
        // POST topic/list-page {Page, PerPage, [TopicGroupIds], [Keyword]} -> XiaozhuHuatiModle: the public topics the
        // caller may see, newest first; only by the members of the chosen topic groups, or with the key
        r.add("POST", "topic/list-page", req -> {
            int me = req.userId();
            List<Integer> groups = req.ints("TopicGroupIds");
            Set<Integer> authors = new HashSet<>();
            for (Integer g : groups) {
                for (JsonObject u : s.t("TopicGroupUsers").where(u -> Json.integer(u, "TopicGroupId") == g)) {
                    authors.add(Json.integer(u, "UserId"));
                }
            }
            String key = req.str("Keyword");
            List<JsonObject> rows = s.t("Notes").where(n -> Json.integer(n, "IsTopic") == 1 && visibleNote(s, n, me)
                    && (groups.isEmpty() || authors.contains(Json.integer(n, "UserId")))
                    && (Json.matches(Json.str(n, "Title"), key) || Json.matches(text(n), key)));
            JsonObject page = page(s, rows, req, 10);
            for (JsonElement e : page.getAsJsonArray("Items")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject folder = s.t("Middles").get(Json.integer(noteRow(s, Json.integer(o, "Id")), "ParentId"));
                JsonObject f = new JsonObject();
                f.addProperty("Id", folder == null ? 0 : Json.integer(folder, "Id"));
                f.addProperty("FolderName", folder == null ? "" : Json.str(folder, "FolderName"));
                o.add("FolderResult", f);
            }
            return page;
        });

        // POST topic/group -> [{Id, Name, IncludeCount}] the caller's topic groups in their order
        r.add("POST", "topic/group", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : topicGroups(s, req.userId())) {
                JsonObject o = new JsonObject();
                int id = Json.integer(g, "Id");
                o.addProperty("Id", id);
                o.addProperty("Name", Json.str(g, "Name"));
                o.addProperty("IncludeCount", s.t("TopicGroupUsers").count(u -> Json.integer(u, "TopicGroupId") == id));
                out.add(o);
            }
            return out;
        });

        // PUT topic/add-group {Name} -> true, at the end of the caller's groups
        r.add("PUT", "topic/add-group", req -> {
            String name = groupName(s, req, 0);
            List<JsonObject> mine = topicGroups(s, req.userId());
            JsonObject g = new JsonObject();
            g.addProperty("UserId", req.userId());
            g.addProperty("Name", name);
            g.addProperty("Sort", mine.isEmpty() ? 1 : Json.integer(mine.get(mine.size() - 1), "Sort") + 1);
            s.t("TopicGroups").insert(g);
            return Boolean.TRUE;
        });

        // PUT topic/update-group {Id, Name} -> true
        r.add("PUT", "topic/update-group", req -> {
            JsonObject g = topicGroup(s, req, req.integer("Id", 0));
            g.addProperty("Name", groupName(s, req, Json.integer(g, "Id")));
            return Boolean.TRUE;
        });

        // DELETE topic/delete_group {Ids} -> true, with their members
        r.add("DELETE", "topic/delete_group", req -> {
            List<Integer> ids = req.ints("Ids");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择分组");
            }
            for (Integer id : ids) {
                topicGroup(s, req, id);
            }
            for (Integer id : ids) {
                s.t("TopicGroups").remove(id);
                s.t("TopicGroupUsers").removeIf(u -> Json.integer(u, "TopicGroupId") == id);
            }
            return Boolean.TRUE;
        });

        // PUT topic/sort {FirstId, SecondId} -> true: the first group takes the second's place, those between move by one
        r.add("PUT", "topic/sort", req -> {
            JsonObject first = topicGroup(s, req, req.integer("FirstId", 0));
            JsonObject second = topicGroup(s, req, req.integer("SecondId", 0));
            List<JsonObject> list = topicGroups(s, req.userId());
            int to = list.indexOf(second);
            list.remove(first);
            list.add(to, first);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).addProperty("Sort", i + 1);
            }
            return Boolean.TRUE;
        });

        // GET topic/{id} -> {Total, Items:[{Id (membership), UserId, Name, AvatarUrl}]} the members of a topic group
        r.add("GET", "topic/{id}", req -> members(s, topicGroup(s, req, req.pathInt("id")), null));

        // POST topic/search {Key, TopicGroupId} -> the same, for the members whose name has the key
        r.add("POST", "topic/search", req -> members(s, topicGroup(s, req, req.integer("TopicGroupId", 0)), req.str("Key")));

        // PUT topic/add-group-user {TopicGroupId, UserIds} -> true; people already in it are left as they are
        r.add("PUT", "topic/add-group-user", req -> {
            int gid = Json.integer(topicGroup(s, req, req.integer("TopicGroupId", 0)), "Id");
            List<Integer> ids = req.ints("UserIds");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择成员");
            }
            for (Integer u : ids) {
                if (s.user(u) == null) {
                    throw HttpError.notFound("用户不存在");
                }
                if (s.t("TopicGroupUsers").first(x -> Json.integer(x, "TopicGroupId") == gid && Json.integer(x, "UserId") == u) == null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("TopicGroupId", gid);
                    m.addProperty("UserId", u);
                    s.t("TopicGroupUsers").insert(m);
                }
            }
            return Boolean.TRUE;
        });

        // DELETE topic/group-user {TopicGroupId, Ids (memberships)} -> true
        r.add("DELETE", "topic/group-user", req -> {
            int gid = Json.integer(topicGroup(s, req, req.integer("TopicGroupId", 0)), "Id");
            for (JsonObject m : memberships(s, req.ints("Ids"))) {
                if (Json.integer(m, "TopicGroupId") != gid) {
                    throw HttpError.bad("成员不在该分组");
                }
                s.t("TopicGroupUsers").remove(Json.integer(m, "Id"));
            }
            return Boolean.TRUE;
        });

        // PUT topic/move {TopicGroupId, Ids (memberships)} -> true: the members go over to that group (once)
        r.add("PUT", "topic/move", req -> {
            int gid = Json.integer(topicGroup(s, req, req.integer("TopicGroupId", 0)), "Id");
            for (JsonObject m : memberships(s, req.ints("Ids"))) {
                topicGroup(s, req, Json.integer(m, "TopicGroupId"));
                int u = Json.integer(m, "UserId");
                if (s.t("TopicGroupUsers").first(x -> Json.integer(x, "TopicGroupId") == gid && Json.integer(x, "UserId") == u) != null) {
                    s.t("TopicGroupUsers").remove(Json.integer(m, "Id"));
                } else {
                    m.addProperty("TopicGroupId", gid);
                }
            }
            return Boolean.TRUE;
        });
    }

    /** The note's row in its author's folder list (an empty row when it has none). */
    static JsonObject noteRow(Store s, int id) {
        JsonObject row = s.t("Middles").first(m -> Json.integer(m, "FolderType") == NOTE_TYPE
                && Json.integer(m, "AttributeValue") == 1 && Json.integer(m, "MiddleId") == id);
        return row == null ? new JsonObject() : row;
    }

    /** Whether the user may see the note: by its row in its folder list. */
    static boolean visibleNote(Store s, JsonObject n, int me) {
        JsonObject row = noteRow(s, Json.integer(n, "Id"));
        return Json.integer(n, "UserId") == me || row.has("Id") && !Json.bool(row, "IsDelete") && MiddleRoutes.visible(s, row, me);
    }

    static List<JsonObject> topicGroups(Store s, int me) {
        List<JsonObject> list = s.t("TopicGroups").where(g -> Json.integer(g, "UserId") == me);
        list.sort(Comparator.comparingInt((JsonObject g) -> Json.integer(g, "Sort")).thenComparingInt(g -> Json.integer(g, "Id")));
        return list;
    }

    /** The caller's own topic group, else 404. */
    private static JsonObject topicGroup(Store s, Req req, int id) {
        JsonObject g = s.t("TopicGroups").get(id);
        if (g == null || Json.integer(g, "UserId") != req.userId()) {
            throw HttpError.notFound("分组不存在");
        }
        return g;
    }

    /** The Name of the request: required, and not the name of another of the caller's groups. */
    private static String groupName(Store s, Req req, int self) {
        String name = req.required("Name");
        for (JsonObject g : topicGroups(s, req.userId())) {
            if (name.equals(Json.str(g, "Name")) && Json.integer(g, "Id") != self) {
                throw HttpError.bad("分组名称已存在");
            }
        }
        return name;
    }

    private static List<JsonObject> memberships(Store s, List<Integer> ids) {
        if (ids.isEmpty()) {
            throw HttpError.bad("请选择成员");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : ids) {
            out.add(s.t("TopicGroupUsers").require(id, "成员不存在"));
        }
        return out;
    }

    private static JsonObject members(Store s, JsonObject g, String key) {
        int gid = Json.integer(g, "Id");
        JsonArray items = new JsonArray();
        for (JsonObject m : s.t("TopicGroupUsers").where(u -> Json.integer(u, "TopicGroupId") == gid)) {
            JsonObject u = s.user(Json.integer(m, "UserId"));
            if (u == null || !Json.matches(Json.str(u, "Name"), key)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", Json.integer(m, "Id"));
            o.addProperty("UserId", Json.integer(m, "UserId"));
            o.addProperty("Name", Json.str(u, "Name"));
            o.addProperty("AvatarUrl", Json.str(u, "AvatarUrl"));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Total", items.size());
        o.add("Items", items);
        return o;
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
        return Json.integer(t, "UserId") == userId || CommentRoutes.analyzes(s, GROUP_TOPIC, id, 3, userId) > 0;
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

    /** A topic (a group's, or a public one: a note) with its author and counts, without its blocks. */
    static JsonObject view(Store s, JsonObject t, int me) {
        JsonObject o = Json.copyWithout(t, "Content", "HtmlContent");
        int id = Json.integer(t, "Id");
        boolean inGroup = t.has("GroupId");
        int type = inGroup ? GROUP_TOPIC : NOTE_TOPIC;
        int collectionType = inGroup ? 2 : 21;
        o.addProperty("CommentCount", CommentRoutes.comments(s, type, id));
        o.addProperty("PraiseCount", CommentRoutes.analyzes(s, type, id, 1, 0));
        o.addProperty("IsPraise", CommentRoutes.analyzes(s, type, id, 1, me) > 0);
        o.addProperty("RetransmissionCount", CommentRoutes.analyzes(s, type, id, 4, 0));
        o.addProperty("IsRetransmission", CommentRoutes.analyzes(s, type, id, 4, me) > 0);
        o.addProperty("CollectCount", s.t(CollectionRoutes.T).count(c -> Json.integer(c, "CollectionType") == collectionType
                && Json.integer(c, "CollectionDataId") == id));
        o.addProperty("IsCollect", CollectionRoutes.collected(s, me, collectionType, id, 0));
        if (!inGroup) {
            o.addProperty("ReadCount", CommentRoutes.analyzes(s, NOTE_TOPIC, id, 3, 0));
        }
        int uid = Json.integer(t, "UserId");
        JsonObject u = s.user(uid);
        JsonObject uv = u == null ? new JsonObject() : s.userView(u);
        o.addProperty("UserName", Json.str(uv, "Name"));
        o.addProperty("AvatarUrl", Json.str(uv, "AvatarUrl"));
        o.addProperty("DepartmentName", Json.str(uv, "DepartmentName"));
        o.addProperty("SourceUserId", uid);
        o.addProperty("Content", inGroup ? text(t) : NoteRoutes.text(t));
        return o;
    }

    /** A topic as a feed row: its words as Content, its pictures (DataType 2) or its first attachment (DataType 3) as Data. */
    static JsonObject listView(Store s, JsonObject t, int me) {
        JsonObject o = view(s, t, me);
        // the editor page (which sends HtmlContent) writes its blocks with the readers' types already, 301 a picture
        boolean page = Json.str(t, "HtmlContent") != null && !Json.str(t, "HtmlContent").isEmpty();
        JsonArray pictures = new JsonArray();
        JsonObject card = null;
        for (JsonElement e : blocks(t)) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            int type = Json.integer(b, "Type");
            if (type == (page ? 301 : 2)) {
                pictures.add(b);
            } else if (type > 1 && card == null) {
                card = b;
                for (int[] p : READ_TYPES) {
                    if (p[0] == type && !page) {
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
