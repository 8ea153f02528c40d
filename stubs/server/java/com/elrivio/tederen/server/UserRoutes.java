/* Backend stand-in (test code, never in the app): the signed-in user's and other users' details. */
package com.elrivio.tederen.server;

import com.google.gson.JsonObject;

/**
 * user/detail (own: PersionCenterModel, read by DrawerFragment and MineFragment, which need AvatarUrl != null) and
 * user/detail/{id} (OtherUserDetailsModle, with DepartmentName and IsBlack). Users are seeded (table Users).
 * Table "Blacklists" rows are {UserId (owner), BlackUserId}.
 */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(Router r, Store s) {
        r.add("GET", "user/detail", req -> s.userView(req.user()));

        r.add("GET", "user/detail/{id}", req -> {
            int id = req.pathInt("id");
            JsonObject u = s.t("Users").require(id, "用户不存在");
            JsonObject v = s.userView(u);
            int me = req.userId();
            v.addProperty("IsBlack", s.t("Blacklists").count(b ->
                    Json.integer(b, "UserId") == me && Json.integer(b, "BlackUserId") == id) > 0);
            return v;
        });
    }
}
