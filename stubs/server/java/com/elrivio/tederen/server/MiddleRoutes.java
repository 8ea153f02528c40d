/* Backend stand-in (test code, never in the app): middle/* — the shared rows behind folders and listed items (message home 10, notes 4, collections 3, notices 1). */
package com.elrivio.tederen.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Table Middles holds one row per listed thing or folder: {Id, FolderType (10 message home, 4 notes,
 * 3 collections, 1 notices), AttributeValue (2 = folder), UserId (owner), ParentId (folder row id, 0 = top),
 * IsTop, FolderName ...}. This issue answers the message tab's calls; the areas that own the other types extend
 * these handlers (e.g. the notices' recycle bin with IsDelete).
 */
final class MiddleRoutes {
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

        // POST middle/delete {FolderType, MiddleIds:[int]} -> true; a deleted folder's rows move up to its parent
        r.add("POST", "middle/delete", req -> {
            int type = req.integer("FolderType", 0);
            List<Integer> ids = req.ints("MiddleIds");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择要删除的项");
            }
            for (Integer id : ids) {
                JsonObject row = mine(s, req, id);
                if (Json.integer(row, "FolderType") != type) {
                    throw HttpError.bad("类型不符: " + id);
                }
            }
            for (Integer id : ids) {
                JsonObject row = s.t("Middles").get(id);
                int parent = Json.integer(row, "ParentId");
                for (JsonObject child : s.t("Middles").where(m -> Json.integer(m, "ParentId") == id)) {
                    child.addProperty("ParentId", parent);
                }
                s.t("Middles").remove(id);
            }
            return Boolean.TRUE;
        });
    }

    /** The caller's own Middles row with this id, else 404. */
    static JsonObject mine(Store s, Req req, int id) {
        JsonObject row = s.t("Middles").get(id);
        if (row == null || Json.integer(row, "UserId") != req.userId()) {
            throw HttpError.notFound("记录不存在");
        }
        return row;
    }
}
