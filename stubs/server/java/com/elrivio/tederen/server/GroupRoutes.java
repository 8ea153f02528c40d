/* Backend stand-in (test code, never in the app): groups (group/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables:
 * <ul>
 * <li>Groups {Id, Name, UserId (owner), AvatarUrl, Introduce, QRCoder, IsAdmin (joining needs the owner's consent),
 * IsWords (muted)}</li>
 * <li>GroupUsers {Id, GroupId, UserId, RoleId (1 owner, 2 admin, 3 member), IsUDisturb}</li>
 * <li>Middles rows of FolderType 7 (see {@link MiddleRoutes}): a member's place of a group in the group list
 * {AttributeValue 1, UserId, MiddleId = GroupId, ParentId (folder row, 0 = top), IsTop} and the member's folders
 * {AttributeValue 2, UserId, FolderName, ParentId, IsTop}.</li>
 * <li>AdminVerifies (answered by admin-verify/*): {Id, UserId (who decides), VerifyType (3 an invitation into the
 * group SourceId, 1 an application to join it), SourceType 1, SourceId, SourceName, ApplyUserId (who invited or
 * applied), Name, AvatarUrl (of ApplyUserId), Remark, IsOperate (still open), DisposeType (0 open, 1 agreed,
 * 2 refused)}. Agreeing calls {@link #addMember}: the invitee (UserId) for type 3, the applicant (ApplyUserId) for
 * type 1.</li>
 * </ul>
 * A group's topics are rows of Topics (see {@link TopicRoutes}).
 */
final class GroupRoutes {
    static final int FOLDER_TYPE = 7;

    private GroupRoutes() {
    }

    static void register(Router r, Store s) {
        // POST group/find {Page, PerPage, GroupFolderId, [Key]} -> XiaozhuModle {Total, Items}: the folders and groups
        // in the folder; with Key, those whose name has it anywhere below the folder
        r.add("POST", "group/find", req -> {
            int me = req.userId();
            int folder = req.integer("GroupFolderId", 0);
            String key = req.str("Key");
            List<JsonObject> rows;
            if (key == null || key.trim().isEmpty()) {
                rows = MiddleRoutes.children(s, me, FOLDER_TYPE, folder);
            } else {
                rows = new ArrayList<>();
                below(s, me, folder, rows);
                rows.removeIf(m -> !Json.matches(name(s, m), key));
            }
            JsonArray items = new JsonArray();
            for (JsonObject m : Json.page(rows, req, 20)) {
                items.add(listView(s, m, me));
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", rows.size());
            o.add("Items", items);
            return o;
        });

        // GET group/{id} -> JiaruxiaozuModle: the group as anyone sees it, with IsUser for the caller
        r.add("GET", "group/{id}", req -> detail(s, group(s, req.pathInt("id")), req.userId()));

        // DELETE group/{id} -> true: the caller leaves; when the owner leaves, the group is dissolved
        r.add("DELETE", "group/{id}", req -> {
            JsonObject g = group(s, req.pathInt("id"));
            int gid = Json.integer(g, "Id");
            JsonObject mine = member(s, gid, req.userId());
            if (mine == null) {
                throw HttpError.bad("你不是该小组成员");
            }
            if (Json.integer(mine, "RoleId") == 1) {
                s.t("Groups").remove(gid);
                s.t("GroupUsers").removeIf(u -> Json.integer(u, "GroupId") == gid);
                s.t("Middles").removeIf(m -> isGroupRow(m) && Json.integer(m, "MiddleId") == gid);
                s.t("Topics").removeIf(t -> Json.integer(t, "GroupId") == gid);
            } else {
                removeMember(s, gid, req.userId());
            }
            return Boolean.TRUE;
        });

        // PUT group/insert {Name, AvatarUrl, Introduce, UserIds, GroupFolderId} -> CreateXiaozu; the creator owns
        // it, the chosen people are members at once
        r.add("PUT", "group/insert", req -> {
            int me = req.userId();
            String name = req.required("Name");
            JsonObject g = new JsonObject();
            g.addProperty("Name", name);
            g.addProperty("UserId", me);
            g.addProperty("AvatarUrl", req.str("AvatarUrl"));
            g.addProperty("Introduce", req.str("Introduce"));
            g.addProperty("IsAdmin", false);
            g.addProperty("IsWords", false);
            s.t("Groups").insert(g);
            int gid = Json.integer(g, "Id");
            g.addProperty("QRCoder", "tederen://group/" + gid);
            addMember(s, gid, me, 1, ownFolder(s, me, req.integer("GroupFolderId", 0)));
            for (Integer u : req.ints("UserIds")) {
                if (u != me && s.user(u) != null && member(s, gid, u) == null) {
                    addMember(s, gid, u, 3, 0);
                }
            }
            return detail(s, g, me);
        });

        // POST group/detail {GroupId} -> XiaozuDetailsModle, for members
        r.add("POST", "group/detail", req -> {
            JsonObject g = group(s, req.integer("GroupId", 0));
            requireMember(s, Json.integer(g, "Id"), req.userId());
            return detail(s, g, req.userId());
        });

        // PUT group/set-admin/{id}, group/set-words/{id} -> true: the owner toggles "joining needs consent" / "muted"
        r.add("PUT", "group/set-admin/{id}", req -> toggleOwned(s, req, "IsAdmin"));
        r.add("PUT", "group/set-words/{id}", req -> toggleOwned(s, req, "IsWords"));

        // PUT group/set-disturb/{id} -> true: the caller toggles no-disturb for this group
        r.add("PUT", "group/set-disturb/{id}", req -> {
            JsonObject mine = requireMember(s, Json.integer(group(s, req.pathInt("id")), "Id"), req.userId());
            mine.addProperty("IsUDisturb", !Json.bool(mine, "IsUDisturb"));
            return Boolean.TRUE;
        });

        // POST group/delete-user {GroupId, GroupUserIds:[UserId]} -> true; an owner or admin removes members of a lower role
        r.add("POST", "group/delete-user", req -> {
            int gid = Json.integer(group(s, req.integer("GroupId", 0)), "Id");
            int myRole = Json.integer(requireMember(s, gid, req.userId()), "RoleId");
            List<Integer> ids = req.ints("GroupUserIds");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择成员");
            }
            for (Integer u : ids) {
                JsonObject m = member(s, gid, u);
                if (m == null) {
                    throw HttpError.notFound("成员不存在");
                }
                if (myRole > 2 || Json.integer(m, "RoleId") <= myRole) {
                    throw HttpError.forbidden("没有权限移除该成员");
                }
            }
            for (Integer u : ids) {
                removeMember(s, gid, u);
            }
            return Boolean.TRUE;
        });

        // POST group/update-user {Id (member row), RoleId 2|3} -> true; the owner sets or cancels an admin
        r.add("POST", "group/update-user", req -> {
            JsonObject m = s.t("GroupUsers").require(req.integer("Id", 0), "成员不存在");
            int role = req.integer("RoleId", 0);
            if (role != 2 && role != 3) {
                throw HttpError.bad("RoleId 只能是 2 或 3");
            }
            requireOwner(s, Json.integer(m, "GroupId"), req.userId());
            if (Json.integer(m, "RoleId") == 1) {
                throw HttpError.bad("不能更改组长的身份");
            }
            m.addProperty("RoleId", role);
            return Boolean.TRUE;
        });

        // POST group/insert-user {GroupId, UserIds, [SourceType 1]}: SourceType 1 is the caller asking to join ->
        // true when joined at once, false when the owner must agree; otherwise an owner or admin invites people,
        // who join when they agree -> true
        r.add("POST", "group/insert-user", req -> {
            int me = req.userId();
            JsonObject g = group(s, req.integer("GroupId", 0));
            int gid = Json.integer(g, "Id");
            if (req.integer("SourceType", 0) == 1) {
                if (member(s, gid, me) != null) {
                    throw HttpError.bad("你已是该小组成员");
                }
                if (!Json.bool(g, "IsAdmin")) {
                    addMember(s, gid, me, 3, 0);
                    return Boolean.TRUE;
                }
                if (openVerify(s, 1, gid, me) == null) {
                    verify(s, Json.integer(g, "UserId"), 1, g, me, "申请加入小组");
                }
                return Boolean.FALSE;
            }
            if (Json.integer(requireMember(s, gid, me), "RoleId") > 2) {
                throw HttpError.forbidden("只有组长和管理员可以邀请成员");
            }
            List<Integer> ids = req.ints("UserIds");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择成员");
            }
            for (Integer u : ids) {
                if (s.user(u) != null && member(s, gid, u) == null && openVerify(s, 3, gid, u) == null) {
                    verify(s, u, 3, g, me, "邀请你加入小组");
                }
            }
            return Boolean.TRUE;
        });

        // POST group/update {Id, Name, AvatarUrl, Introduce} -> true; the owner edits the group
        r.add("POST", "group/update", req -> {
            JsonObject g = group(s, req.integer("Id", 0));
            requireOwner(s, Json.integer(g, "Id"), req.userId());
            g.addProperty("Name", req.required("Name"));
            if (req.str("AvatarUrl") != null) {
                g.addProperty("AvatarUrl", req.str("AvatarUrl"));
            }
            if (req.str("Introduce") != null) {
                g.addProperty("Introduce", req.str("Introduce"));
            }
            Table.touch(g);
            return Boolean.TRUE;
        });

        // POST group/search {Page, PerPage, GroupId, [Key]} -> XiaozhuHuatiModle {Total, Items}: the group's topics,
        // newest first; with Key, those whose title or text has it
        r.add("POST", "group/search", req -> {
            int gid = Json.integer(group(s, req.integer("GroupId", 0)), "Id");
            String key = req.str("Key");
            List<JsonObject> rows = s.t("Topics").where(t -> Json.integer(t, "GroupId") == gid
                    && (Json.matches(Json.str(t, "Title"), key) || Json.matches(TopicRoutes.text(t), key)));
            return TopicRoutes.page(s, rows, req, 10);
        });

        // POST group/search-group-user {Key, GroupId} -> [XiaozuDetailsPersionModle] the members whose name has Key
        r.add("POST", "group/search-group-user", req -> {
            int gid = Json.integer(group(s, req.integer("GroupId", 0)), "Id");
            requireMember(s, gid, req.userId());
            String key = req.str("Key");
            JsonArray out = new JsonArray();
            for (JsonObject m : members(s, gid)) {
                JsonObject v = memberView(s, m);
                if (Json.matches(Json.str(v, "Name"), key)) {
                    out.add(v);
                }
            }
            return out;
        });
    }

    // ---- rows ----

    static JsonObject group(Store s, int id) {
        return s.t("Groups").require(id, "小组不存在");
    }

    static JsonObject member(Store s, int gid, int userId) {
        return s.t("GroupUsers").first(u -> Json.integer(u, "GroupId") == gid && Json.integer(u, "UserId") == userId);
    }

    static List<JsonObject> members(Store s, int gid) {
        List<JsonObject> list = s.t("GroupUsers").where(u -> Json.integer(u, "GroupId") == gid);
        list.sort(Comparator.comparingInt((JsonObject u) -> Json.integer(u, "RoleId")).thenComparingInt(u -> Json.integer(u, "Id")));
        return list;
    }

    static JsonObject requireMember(Store s, int gid, int userId) {
        JsonObject m = member(s, gid, userId);
        if (m == null) {
            throw HttpError.forbidden("你不是该小组成员");
        }
        return m;
    }

    static void requireOwner(Store s, int gid, int userId) {
        if (Json.integer(requireMember(s, gid, userId), "RoleId") != 1) {
            throw HttpError.forbidden("只有组长可以这样做");
        }
    }

    private static Object toggleOwned(Store s, Req req, String key) {
        JsonObject g = group(s, req.pathInt("id"));
        requireOwner(s, Json.integer(g, "Id"), req.userId());
        g.addProperty(key, !Json.bool(g, key));
        return Boolean.TRUE;
    }

    /** Makes the user a member with the role, with the group in the user's list (in folder, when it is the user's). */
    static void addMember(Store s, int gid, int userId, int role, int folder) {
        JsonObject u = new JsonObject();
        u.addProperty("GroupId", gid);
        u.addProperty("UserId", userId);
        u.addProperty("RoleId", role);
        u.addProperty("IsUDisturb", false);
        s.t("GroupUsers").insert(u);
        MiddleRoutes.addItem(s, FOLDER_TYPE, userId, folder, gid);
    }

    /** Admits the user as a plain member (an agreed invitation or application); false when already one. */
    static boolean addMember(Store s, int gid, int userId) {
        if (s.t("Groups").get(gid) == null || member(s, gid, userId) != null) {
            return false;
        }
        addMember(s, gid, userId, 3, 0);
        return true;
    }

    static void removeMember(Store s, int gid, int userId) {
        s.t("GroupUsers").removeIf(u -> Json.integer(u, "GroupId") == gid && Json.integer(u, "UserId") == userId);
        s.t("Middles").removeIf(m -> isGroupRow(m) && Json.integer(m, "MiddleId") == gid && Json.integer(m, "UserId") == userId);
    }

    /** The folder id when it is one of the user's group folders, else 0. */
    private static int ownFolder(Store s, int userId, int folder) {
        JsonObject f = s.t("Middles").get(folder);
        return f != null && Json.integer(f, "FolderType") == FOLDER_TYPE && Json.integer(f, "UserId") == userId
                && Json.integer(f, "AttributeValue") == 2 ? folder : 0;
    }

    private static JsonObject openVerify(Store s, int type, int gid, int userId) {
        return s.t("AdminVerifies").first(v -> Json.integer(v, "VerifyType") == type && Json.integer(v, "SourceId") == gid
                && Json.bool(v, "IsOperate") && Json.integer(v, type == 3 ? "UserId" : "ApplyUserId") == userId);
    }

    private static void verify(Store s, int to, int type, JsonObject g, int from, String remark) {
        JsonObject v = new JsonObject();
        v.addProperty("UserId", to);
        v.addProperty("VerifyType", type);
        v.addProperty("SourceType", 1);
        v.addProperty("SourceId", Json.integer(g, "Id"));
        v.addProperty("SourceName", Json.str(g, "Name"));
        v.addProperty("ApplyUserId", from);
        v.addProperty("Name", s.userName(from));
        v.addProperty("AvatarUrl", Json.str(s.user(from), "AvatarUrl"));
        v.addProperty("Remark", remark);
        v.addProperty("IsOperate", true);
        v.addProperty("DisposeType", 0);
        s.t("AdminVerifies").insert(v);
    }

    private static boolean isGroupRow(JsonObject m) {
        return Json.integer(m, "FolderType") == FOLDER_TYPE && Json.integer(m, "AttributeValue") != 2;
    }

    /** Every row of the user's group list below the folder, depth first. */
    private static void below(Store s, int userId, int folder, List<JsonObject> out) {
        for (JsonObject m : MiddleRoutes.children(s, userId, FOLDER_TYPE, folder)) {
            out.add(m);
            if (Json.integer(m, "AttributeValue") == 2) {
                below(s, userId, Json.integer(m, "Id"), out);
            }
        }
    }

    private static String name(Store s, JsonObject m) {
        if (Json.integer(m, "AttributeValue") == 2) {
            return Json.str(m, "FolderName");
        }
        JsonObject g = s.t("Groups").get(Json.integer(m, "MiddleId"));
        return g == null ? null : Json.str(g, "Name");
    }

    // ---- views ----

    /** A row of the group list as XiaozhuModle.ItemsBean reads it. */
    private static JsonObject listView(Store s, JsonObject m, int me) {
        boolean folder = Json.integer(m, "AttributeValue") == 2;
        JsonObject o = folder ? MiddleRoutes.folderView(s, m) : m.deepCopy();
        JsonObject parent = s.t("Middles").get(Json.integer(m, "ParentId"));
        o.addProperty("CategoryName", parent == null ? "小组" : Json.str(parent, "FolderName"));
        o.addProperty("IsFolder", folder);
        if (folder) {
            return o;
        }
        int gid = Json.integer(m, "MiddleId");
        JsonObject g = s.t("Groups").get(gid);
        o.addProperty("GroupId", gid);
        if (g != null) {
            o.addProperty("GroupName", Json.str(g, "Name"));
            o.addProperty("AvatarUrl", Json.str(g, "AvatarUrl"));
            o.addProperty("IsAdmin", Json.bool(g, "IsAdmin"));
        }
        List<JsonObject> topics = s.t("Topics").where(t -> Json.integer(t, "GroupId") == gid);
        o.addProperty("TopicAllCount", topics.size());
        o.addProperty("UReadTopicCount", (int) topics.stream().filter(t -> !TopicRoutes.hasRead(s, t, me)).count());
        o.addProperty("TopicSharingCount", Math.max(0, members(s, gid).size() - 1));
        JsonObject mine = member(s, gid, me);
        o.addProperty("RoleId", mine == null ? 0 : Json.integer(mine, "RoleId"));
        return o;
    }

    /** A member as the member lists read it. */
    static JsonObject memberView(Store s, JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject u = s.user(Json.integer(m, "UserId"));
        if (u != null) {
            JsonObject v = s.userView(u);
            o.addProperty("Name", Json.str(v, "Name"));
            o.addProperty("AvatarUrl", Json.str(v, "AvatarUrl"));
            o.addProperty("DepartmentName", Json.str(v, "DepartmentName"));
        }
        o.addProperty("GroupUserRoleId", Json.integer(m, "RoleId"));
        return o;
    }

    /** The group as CreateXiaozu, XiaozuDetailsModle and JiaruxiaozuModle read it, for the user me. */
    static JsonObject detail(Store s, JsonObject g, int me) {
        int gid = Json.integer(g, "Id");
        JsonObject o = g.deepCopy();
        o.addProperty("UserName", s.userName(Json.integer(g, "UserId")));
        JsonObject mine = member(s, gid, me);
        o.addProperty("IsUser", mine != null);
        o.addProperty("GroupUserRoleId", mine == null ? 0 : Json.integer(mine, "RoleId"));
        o.addProperty("IsUDisturb", mine != null && Json.bool(mine, "IsUDisturb"));
        List<JsonObject> members = members(s, gid);
        o.addProperty("GroupUserNumber", members.size());
        o.addProperty("GroupTopicNumber", s.t("Topics").count(t -> Json.integer(t, "GroupId") == gid));
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            JsonObject v = memberView(s, m);
            v.addProperty("ParentGroupUserRoleId", mine == null ? 0 : Json.integer(mine, "RoleId"));
            list.add(v);
        }
        o.add("GroupUserListResult", list);
        return o;
    }
}
