/* Backend stand-in (test code, never in the app): the address book (address-book-group/*, address-book-group-user/*, department/*, user/search). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Departments (seeded) {Id, Name, ParentId (0 = top level), LeaderId, Sort}; users belong to one by DepartmentId.
 * AddressBookGroups {Id, GroupName, UserId (owner), ParentId (0)}: each user's own groups of people.
 * AddressBookGroupUsers {Id (the member row), AddressBookGroupId, UserId}: one row per member of a group.
 * Ids may come as numbers or numeric strings (the screens send both).
 */
final class AddressBookRoutes {
    private AddressBookRoutes() {
    }

    static void register(Router r, Store s) {
        // POST address-book-group/list-group -> MailGroupModle {Departments (top level), AddressBookGroups (own)}
        r.add("POST", "address-book-group/list-group", req -> {
            JsonObject o = new JsonObject();
            o.add("Departments", Json.array(departments(s, 0)));
            o.add("AddressBookGroups", Json.array(groups(s, req.userId(), 0)));
            return o;
        });

        // POST address-book-group/add {AddressBookGroupName, ParentId} -> the new group
        r.add("POST", "address-book-group/add", req -> {
            JsonObject g = new JsonObject();
            g.addProperty("GroupName", name(req, "AddressBookGroupName"));
            g.addProperty("UserId", req.userId());
            g.addProperty("ParentId", req.integer("ParentId", 0));
            return s.t("AddressBookGroups").insert(g);
        });

        // POST address-book-group/update {GroupName, AddressBookGroupId} -> the renamed group
        r.add("POST", "address-book-group/update", req -> {
            JsonObject g = mine(s, req, req.integer("AddressBookGroupId", 0));
            g.addProperty("GroupName", name(req, "GroupName"));
            Table.touch(g);
            return g;
        });

        // DELETE address-book-group/{id} -> true; its member rows go with it
        r.add("DELETE", "address-book-group/{id}", req -> {
            int id = Json.integer(mine(s, req, req.pathInt("id")), "Id");
            s.t("AddressBookGroupUsers").removeIf(m -> Json.integer(m, "AddressBookGroupId") == id);
            s.t("AddressBookGroups").remove(id);
            return Boolean.TRUE;
        });

        // POST address-book-group/add-address-book-user {AddressBookGroupId, UserIds:[id]} -> true; members kept once
        r.add("POST", "address-book-group/add-address-book-user", req -> {
            int id = Json.integer(mine(s, req, req.integer("AddressBookGroupId", 0)), "Id");
            List<Integer> users = req.ints("UserIds");
            if (users.isEmpty()) {
                throw HttpError.bad("请选择要添加的人");
            }
            for (Integer u : users) {
                s.t("Users").require(u, "用户不存在: " + u);
            }
            for (Integer u : users) {
                if (s.t("AddressBookGroupUsers").first(m -> Json.integer(m, "AddressBookGroupId") == id
                        && Json.integer(m, "UserId") == u) == null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("AddressBookGroupId", id);
                    m.addProperty("UserId", u);
                    s.t("AddressBookGroupUsers").insert(m);
                }
            }
            return Boolean.TRUE;
        });

        // POST address-book-group-user/list {AddressBookGroupId, [UserIds] (left out: the approver pickers' chosen ones)}
        // -> {AddressBookGroupUsers, AddressBookGroups}
        r.add("POST", "address-book-group-user/list", req -> {
            int id = Json.integer(mine(s, req, req.integer("AddressBookGroupId", 0)), "Id");
            List<Integer> only = req.ints("UserIds");
            JsonArray members = new JsonArray();
            for (JsonObject m : s.t("AddressBookGroupUsers").where(m -> Json.integer(m, "AddressBookGroupId") == id)) {
                JsonObject u = s.user(Json.integer(m, "UserId"));
                if (u == null || only.contains(Json.integer(u, "Id"))) {
                    continue;
                }
                JsonObject o = m.deepCopy();
                o.addProperty("UserName", Json.str(u, "Name"));
                o.addProperty("AvatarUrl", Json.str(u, "AvatarUrl"));
                o.addProperty("ImId", Json.str(u, "ImId"));
                members.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("AddressBookGroupUsers", members);
            o.add("AddressBookGroups", Json.array(groups(s, req.userId(), id)));
            return o;
        });

        // POST address-book-group-user/delete {Ids:[member row id]} -> true
        r.add("POST", "address-book-group-user/delete", req -> {
            for (JsonObject m : members(s, req, req.ints("Ids"))) {
                s.t("AddressBookGroupUsers").remove(Json.integer(m, "Id"));
            }
            return Boolean.TRUE;
        });

        // POST address-book-group-user/move {AddressBookGroupId, AddressBookGroupUserId:[member row id]} -> true
        r.add("POST", "address-book-group-user/move", req -> {
            int to = Json.integer(mine(s, req, req.integer("AddressBookGroupId", 0)), "Id");
            for (JsonObject m : members(s, req, req.ints("AddressBookGroupUserId"))) {
                int user = Json.integer(m, "UserId");
                if (s.t("AddressBookGroupUsers").first(x -> Json.integer(x, "AddressBookGroupId") == to
                        && Json.integer(x, "UserId") == user) != null) {
                    s.t("AddressBookGroupUsers").remove(Json.integer(m, "Id"));
                } else {
                    m.addProperty("AddressBookGroupId", to);
                    Table.touch(m);
                }
            }
            return Boolean.TRUE;
        });

        // POST department/user-list {DepartmentId (0/absent = top), [UserIds] (left out)} -> {Departments (children), Users}
        r.add("POST", "department/user-list", req -> {
            int id = req.integer("DepartmentId", 0);
            if (id != 0) {
                s.t("Departments").require(id, "部门不存在");
            }
            List<Integer> only = req.ints("UserIds");
            JsonArray users = new JsonArray();
            for (JsonObject u : s.t("Users").where(u -> Json.integer(u, "DepartmentId") == id)) {
                if (!only.contains(Json.integer(u, "Id"))) {
                    users.add(s.userView(u));
                }
            }
            JsonObject o = new JsonObject();
            o.add("Departments", Json.array(departments(s, id)));
            o.add("Users", users);
            return o;
        });

        // POST user/search {Key, DepartmentId, SearchType 0 all | 1 in a department (and below) | 2 in an own group}
        // -> [SearchMailModle {Id, UserId (string), Name, Nick, Phone, AvatarUrl, ImId, DepartmentId, DepartmentName}]
        r.add("POST", "user/search", req -> {
            String key = req.str("Key");
            int type = req.integer("SearchType", 0);
            int scope = req.integer("DepartmentId", 0);
            List<Integer> in = new ArrayList<>();
            if (type == 1 && scope != 0) {
                in.addAll(departmentTree(s, scope));
            } else if (type == 2) {
                int group = Json.integer(mine(s, req, scope), "Id");
                for (JsonObject m : s.t("AddressBookGroupUsers").where(m -> Json.integer(m, "AddressBookGroupId") == group)) {
                    in.add(Json.integer(m, "UserId"));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : s.t("Users").all()) {
                boolean inScope = type == 1 && scope != 0 ? in.contains(Json.integer(u, "DepartmentId"))
                        : type != 2 || in.contains(Json.integer(u, "Id"));
                if (inScope && (Json.matches(Json.str(u, "Name"), key) || Json.matches(Json.str(u, "Nick"), key)
                        || Json.matches(Json.str(u, "Phone"), key))) {
                    JsonObject v = s.userView(u);
                    v.addProperty("UserId", String.valueOf(Json.integer(u, "Id")));
                    out.add(v);
                }
            }
            return out;
        });
    }

    /** A required name, trimmed. */
    private static String name(Req req, String key) {
        String n = req.str(key);
        if (n == null || n.trim().isEmpty()) {
            throw HttpError.bad("请输入分组的名字");
        }
        return n.trim();
    }

    /** The caller's own address-book group, else 404. */
    private static JsonObject mine(Store s, Req req, int id) {
        JsonObject g = s.t("AddressBookGroups").get(id);
        if (g == null || Json.integer(g, "UserId") != req.userId()) {
            throw HttpError.notFound("分组不存在");
        }
        return g;
    }

    /** Member rows of the caller's own groups, every id checked first. */
    private static List<JsonObject> members(Store s, Req req, List<Integer> ids) {
        if (ids.isEmpty()) {
            throw HttpError.bad("请选择人员");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject m = s.t("AddressBookGroupUsers").get(id);
            if (m == null) {
                throw HttpError.notFound("成员不存在: " + id);
            }
            mine(s, req, Json.integer(m, "AddressBookGroupId"));
            out.add(m);
        }
        return out;
    }

    private static List<JsonObject> groups(Store s, int owner, int parent) {
        return s.t("AddressBookGroups").where(g -> Json.integer(g, "UserId") == owner && Json.integer(g, "ParentId") == parent);
    }

    private static List<JsonObject> departments(Store s, int parent) {
        List<JsonObject> list = s.t("Departments").where(d -> Json.integer(d, "ParentId") == parent);
        list.sort(Comparator.comparingInt((JsonObject d) -> Json.integer(d, "Sort")).thenComparingInt(d -> Json.integer(d, "Id")));
        return list;
    }

    /** A department's id and the ids of every department below it. */
    private static List<Integer> departmentTree(Store s, int id) {
        List<Integer> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject d : departments(s, out.get(i))) {
                out.add(Json.integer(d, "Id"));
            }
        }
        return out;
    }
}
