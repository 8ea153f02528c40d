/* Backend stand-in (test code, never in the app): sign-in by SMS code (activity/login/LoginModel). */
package com.elrivio.tederen.server;

import com.google.gson.JsonObject;

/**
 * user/sendSmsCode makes a 6-digit code for a seeded user's phone and prints it on the log (the stand-in for the
 * SMS gateway); user/signin checks it (one use, 5 minutes) and issues a token. Only seeded users can sign in.
 */
final class AuthRoutes {
    private AuthRoutes() {
    }

    static void register(Router r, Store s) {
        // GET user/sendSmsCode?phone=...  -> true
        r.open("GET", "user/sendSmsCode", req -> {
            String phone = phone(req);
            if (s.userByPhone(phone) == null) {
                throw HttpError.bad("该手机号未注册");
            }
            String code = s.newSmsCode(phone);
            System.out.println(StubServer.LOG + "SMS code for " + phone + ": " + code);
            return Boolean.TRUE;
        });

        // POST user/signin {Phone, Code} -> UserBeans {Token{Type,Token,Expires}, User{...}, DepartmentId, UserId}
        r.open("POST", "user/signin", req -> {
            String phone = phone(req);
            String code = req.str("Code");
            if (code == null || code.trim().isEmpty()) {
                throw HttpError.bad("请输入验证码");
            }
            JsonObject user = s.userByPhone(phone);
            if (user == null) {
                throw HttpError.bad("该手机号未注册");
            }
            if (!s.takeSmsCode(phone, code.trim())) {
                throw HttpError.bad("验证码错误或已过期");
            }
            JsonObject v = s.userView(user);
            JsonObject u = new JsonObject();
            for (String k : new String[]{"Id", "Phone", "Name", "Nick", "Gender", "Email", "AvatarUrl", "DepartmentName",
                    "RoleName", "DepartmentId", "RoleId", "ImId"}) {
                if (v.has(k)) {
                    u.add(k, v.get(k));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("Token", s.newSession(Json.integer(user, "Id")));
            reply.add("User", u);
            reply.addProperty("DepartmentId", Json.integer(user, "DepartmentId"));
            reply.addProperty("UserId", Json.integer(user, "Id"));
            return reply;
        });
    }

    private static String phone(Req req) {
        String phone = req.str("Phone");
        if (phone == null || phone.trim().isEmpty()) {
            throw HttpError.bad("请输入手机号");
        }
        phone = phone.trim();
        if (!phone.matches("1\\d{10}")) {
            throw HttpError.bad("手机号格式不正确");
        }
        return phone;
    }
}
