/* Backend stand-in (test code, never in the app): group chats and the chat screen's calls (group-chat/*, group-chat-user/*, blacklist/add). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables:
 * GroupChats {Id, Name, Introduce, AvatarUrl, UserId (the admin), GroupChatImId, IsWords (all muted),
 * IsOpenQrCoder, QRCoder};
 * GroupChatUsers {Id, GroupChatId, UserId, IsTop, IsDisturb} (one row per member);
 * Blacklists {UserId (owner), BlackUserId}.
 * A group's members see it among their recent contacts (MessageRoutes, ChatType 2). Replies as the app reads them:
 * GreatqunliaoModle / QunliaoModle (the group row, UserName of the admin, UserCount), AccessToGroupBean
 * {GroupChat (IsAdmin: the caller is the admin), IsAdmin, IsUser, IsTop, IsDisturb, Item:[member]}.
 */
final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(Router r, Store s) {
        // POST group-chat/add {Name, Introduce, AvatarUrl, UserIds:[int]} -> the new group; the caller is its admin
        r.add("POST", "group-chat/add", req -> {
            String name = req.str("Name");
            if (name == null || name.isBlank()) {
                throw HttpError.bad("请输入群聊名称");
            }
            int me = req.userId();
            Set<Integer> members = new LinkedHashSet<>();
            members.add(me);
            for (int id : req.ints("UserIds")) {
                if (s.user(id) == null) {
                    throw HttpError.bad("用户不存在: " + id);
                }
                members.add(id);
            }
            JsonObject g = new JsonObject();
            g.addProperty("Name", name.strip());
            g.addProperty("Introduce", req.str("Introduce") == null ? "" : req.str("Introduce"));
            g.addProperty("AvatarUrl", req.str("AvatarUrl") == null ? "" : req.str("AvatarUrl"));
            g.addProperty("UserId", me);
            g.addProperty("IsWords", false);
            g.addProperty("IsOpenQrCoder", true);
            s.t("GroupChats").insert(g);
            int id = Json.integer(g, "Id");
            g.addProperty("GroupChatImId", "tederen_g" + id);
            String qr = "qr-group-" + id + ".png";
            s.putFile(qr, "image/png", Store.placeholderPng(qr));
            g.addProperty("QRCoder", s.fileUrl(qr));
            for (int u : members) {
                join(s, g, u);
            }
            return groupView(s, g, me);
        });

        // POST group-chat/list {[Keyword]} -> [QunliaoModle] the caller's group chats
        r.add("POST", "group-chat/list", req -> {
            int me = req.userId();
            String key = req.str("Keyword");
            JsonArray out = new JsonArray();
            for (JsonObject g : s.t("GroupChats").all()) {
                if (member(s, g, me) != null && Json.matches(Json.str(g, "Name"), key)) {
                    out.add(groupView(s, g, me));
                }
            }
            return out;
        });

        // POST group-chat/update {Id, Name, Introduce, [AvatarUrl]} -> true (admin)
        r.add("POST", "group-chat/update", req -> {
            JsonObject g = s.t("GroupChats").require(req.integer("Id", 0), "群聊不存在");
            admin(g, req);
            String name = req.str("Name");
            if (name == null || name.trim().isEmpty()) {
                throw HttpError.bad("请输入群昵称");
            }
            g.addProperty("Name", name.trim());
            if (req.str("Introduce") != null) {
                g.addProperty("Introduce", req.str("Introduce"));
            }
            if (req.str("AvatarUrl") != null) {
                g.addProperty("AvatarUrl", req.str("AvatarUrl"));
            }
            Table.touch(g);
            return Boolean.TRUE;
        });

        // POST group-chat/add-users {GroupChatImId, UserIds, [SourceType]} -> true: a member adds people, anyone joins himself
        r.add("POST", "group-chat/add-users", req -> {
            JsonObject g = byImId(s, req);
            int me = req.userId();
            List<Integer> ids = req.ints("UserIds");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择成员");
            }
            if (member(s, g, me) == null && !(ids.size() == 1 && ids.get(0) == me)) {
                throw HttpError.forbidden("您不是群成员");
            }
            for (int id : ids) {
                if (s.user(id) == null) {
                    throw HttpError.bad("用户不存在: " + id);
                }
            }
            for (int id : ids) {
                join(s, g, id);
            }
            return Boolean.TRUE;
        });

        // POST group-chat/remove-users {GroupChatImId, UserIds} -> true: the admin removes members, a member leaves
        r.add("POST", "group-chat/remove-users", req -> {
            JsonObject g = byImId(s, req);
            int me = req.userId();
            List<Integer> ids = req.ints("UserIds");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择成员");
            }
            boolean isAdmin = Json.integer(g, "UserId") == me;
            for (int id : ids) {
                if (id != me && !isAdmin) {
                    throw HttpError.forbidden("您不是管理员");
                }
                if (id == Json.integer(g, "UserId")) {
                    throw HttpError.bad("管理员不能退出群聊，请解散群聊");
                }
            }
            for (int id : ids) {
                leave(s, g, id);
            }
            return Boolean.TRUE;
        });

        // PUT group-chat/{imid} -> true: turns the group's QR code on or off (admin)
        r.add("PUT", "group-chat/{imid}", req -> {
            JsonObject g = group(s, req.path("imid"));
            admin(g, req);
            g.addProperty("IsOpenQrCoder", !Json.bool(g, "IsOpenQrCoder"));
            Table.touch(g);
            return Boolean.TRUE;
        });

        // DELETE group-chat/{imid} -> true: dissolves the group (admin)
        r.add("DELETE", "group-chat/{imid}", req -> {
            JsonObject g = group(s, req.path("imid"));
            admin(g, req);
            for (JsonObject m : s.t("GroupChatUsers").where(m -> Json.integer(m, "GroupChatId") == Json.integer(g, "Id"))) {
                leave(s, g, Json.integer(m, "UserId"));
            }
            s.t("GroupChats").remove(Json.integer(g, "Id"));
            return Boolean.TRUE;
        });

        // POST group-chat/in-mute | remove-mute {GroupChatImId} -> true (admin)
        for (String op : new String[]{"in-mute", "remove-mute"}) {
            r.add("POST", "group-chat/" + op, req -> {
                JsonObject g = byImId(s, req);
                admin(g, req);
                g.addProperty("IsWords", op.equals("in-mute"));
                Table.touch(g);
                return Boolean.TRUE;
            });
        }

        // POST group-chat-user/group-chat-user-search {GroupChatImId} -> AccessToGroupBean (members and the caller's settings)
        r.add("POST", "group-chat-user/group-chat-user-search", req -> {
            JsonObject g = byImId(s, req);
            int me = req.userId();
            JsonObject mine = member(s, g, me);
            JsonObject o = new JsonObject();
            o.add("GroupChat", groupView(s, g, me));
            o.addProperty("IsAdmin", Json.integer(g, "UserId") == me);
            o.addProperty("IsUser", mine != null);
            JsonObject contact = contactRow(s, me, Json.str(g, "GroupChatImId"));
            o.addProperty("IsTop", contact != null ? Json.bool(contact, "IsTop") : mine != null && Json.bool(mine, "IsTop"));
            o.addProperty("IsDisturb", mine != null && Json.bool(mine, "IsDisturb"));
            JsonArray items = new JsonArray();
            for (JsonObject m : members(s, g)) {
                JsonObject u = s.user(Json.integer(m, "UserId"));
                JsonObject it = m.deepCopy();
                it.addProperty("UserName", Json.str(u, "Name"));
                it.addProperty("ImId", Json.str(u, "ImId"));
                it.addProperty("AvatarUrl", Json.str(u, "AvatarUrl"));
                it.addProperty("GroupChatImId", Json.str(g, "GroupChatImId"));
                items.add(it);
            }
            o.add("Item", items);
            return o;
        });

        // POST group-chat-user/up-is-disturb {GroupChatId} -> true: toggles the caller's do-not-disturb
        r.add("POST", "group-chat-user/up-is-disturb", req -> {
            JsonObject m = myMembership(s, req);
            m.addProperty("IsDisturb", !Json.bool(m, "IsDisturb"));
            Table.touch(m);
            return Boolean.TRUE;
        });

        // POST group-chat-user/up-is-top {GroupChatId, IsTop} -> true: pins the group among the caller's contacts
        r.add("POST", "group-chat-user/up-is-top", req -> {
            JsonObject m = myMembership(s, req);
            boolean top = req.bool("IsTop", !Json.bool(m, "IsTop"));
            m.addProperty("IsTop", top);
            Table.touch(m);
            JsonObject g = s.t("GroupChats").get(Json.integer(m, "GroupChatId"));
            JsonObject contact = contactRow(s, req.userId(), Json.str(g, "GroupChatImId"));
            if (contact != null) {
                contact.addProperty("IsTop", top);
                Table.touch(contact);
            }
            return Boolean.TRUE;
        });

        // POST blacklist/add {UserId} -> true: the caller blocks that user
        r.add("POST", "blacklist/add", req -> {
            int me = req.userId();
            int other = req.integer("UserId", 0);
            if (s.user(other) == null) {
                throw HttpError.notFound("用户不存在");
            }
            if (other == me) {
                throw HttpError.bad("不能把自己加入黑名单");
            }
            if (s.t("Blacklists").first(b -> Json.integer(b, "UserId") == me && Json.integer(b, "BlackUserId") == other) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("UserId", me);
                b.addProperty("BlackUserId", other);
                s.t("Blacklists").insert(b);
            }
            return Boolean.TRUE;
        });
    }

    static JsonObject group(Store s, String imId) {
        JsonObject g = imId == null ? null : MessageRoutes.group(s, imId);
        if (g == null) {
            throw HttpError.notFound("群聊不存在");
        }
        return g;
    }

    private static JsonObject byImId(Store s, Req req) {
        return group(s, req.required("GroupChatImId"));
    }

    private static void admin(JsonObject g, Req req) {
        if (Json.integer(g, "UserId") != req.userId()) {
            throw HttpError.forbidden("您不是管理员");
        }
    }

    static JsonObject member(Store s, JsonObject g, int userId) {
        int gid = Json.integer(g, "Id");
        return s.t("GroupChatUsers").first(m -> Json.integer(m, "GroupChatId") == gid && Json.integer(m, "UserId") == userId);
    }

    static List<JsonObject> members(Store s, JsonObject g) {
        int gid = Json.integer(g, "Id");
        return s.t("GroupChatUsers").where(m -> Json.integer(m, "GroupChatId") == gid);
    }

    private static JsonObject myMembership(Store s, Req req) {
        JsonObject g = s.t("GroupChats").require(req.integer("GroupChatId", 0), "群聊不存在");
        JsonObject m = member(s, g, req.userId());
        if (m == null) {
            throw HttpError.forbidden("您不是群成员");
        }
        return m;
    }

    /** Makes the user a member (once) and puts the group among his recent contacts. */
    private static void join(Store s, JsonObject g, int userId) {
        if (member(s, g, userId) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("GroupChatId", Json.integer(g, "Id"));
            m.addProperty("UserId", userId);
            m.addProperty("IsTop", false);
            m.addProperty("IsDisturb", false);
            s.t("GroupChatUsers").insert(m);
        }
        MessageRoutes.touchContact(s, userId, 2, Json.str(g, "GroupChatImId"), 0);
    }

    private static void leave(Store s, JsonObject g, int userId) {
        int gid = Json.integer(g, "Id");
        String imId = Json.str(g, "GroupChatImId");
        s.t("GroupChatUsers").removeIf(m -> Json.integer(m, "GroupChatId") == gid && Json.integer(m, "UserId") == userId);
        JsonObject contact = contactRow(s, userId, imId);
        if (contact != null) {
            s.t("Middles").remove(Json.integer(contact, "Id"));
        }
    }

    /** The user's recent-contact row of this group, or null. */
    static JsonObject contactRow(Store s, int userId, String imId) {
        return s.t("Middles").first(m -> Json.integer(m, "FolderType") == MessageRoutes.FOLDER_TYPE
                && Json.integer(m, "UserId") == userId && Json.integer(m, "ChatType") == 2
                && imId.equals(Json.str(m, "ContactUserId")));
    }

    /** The group row as the app reads it, with the admin's name, the member count and IsAdmin for the caller. */
    static JsonObject groupView(Store s, JsonObject g, int me) {
        JsonObject o = g.deepCopy();
        o.addProperty("UserName", s.userName(Json.integer(g, "UserId")));
        o.addProperty("UserCount", members(s, g).size());
        o.addProperty("IsAdmin", Json.integer(g, "UserId") == me);
        return o;
    }
}
