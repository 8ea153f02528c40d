/* Backend stand-in (test code, never in the app): the user's own settings and profile (user/update*, blacklist/*, Feedback/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Changes the signed-in user's row of table Users (PersonInfoActivity and its editors, SettingActivity's switches).
 * A new phone or email needs the code that user/send-sms-code or user/send-email-verify-code printed on the log
 * (the stand-in for the SMS and mail gateways), as at sign-in. Tables: Blacklists {UserId (owner), BlackUserId}
 * (rows are added by blacklist/add, see UserRoutes); Feedbacks {UserId, Content, Contact}.
 */
final class SettingRoutes {
    private SettingRoutes() {
    }

    /** The profile fields that user/update may change (PersionCenterModel's keys). */
    private static final String[] PROFILE = {"Nick", "Gender", "AvatarUrl", "Description", "Signature"};

    static void register(Router r, Store s) {
        // PUT user/update {any of Nick, Gender, AvatarUrl (a stored file's RelativePath), Description, Signature} -> true
        r.add("PUT", "user/update", req -> {
            JsonObject me = req.user();
            JsonObject body = req.jsonObject();
            boolean any = false;
            for (String key : PROFILE) {
                if (req.element(key) == null || req.element(key).isJsonNull()) {
                    continue;
                }
                String v = req.str(key).trim();
                if (key.equals("Nick") && v.isEmpty()) {
                    throw HttpError.bad("昵称不能为空");
                }
                if (key.equals("Gender") && !v.equals("Male") && !v.equals("Female")) {
                    throw HttpError.bad("性别只能是 Male 或 Female");
                }
                if (key.equals("AvatarUrl")) {
                    v = avatar(s, v);
                }
                me.addProperty(key, v);
                any = true;
            }
            if (!any) {
                throw HttpError.bad("没有要修改的内容" + (body.size() > 0 ? ": " + body.keySet() : ""));
            }
            Table.touch(me);
            return Boolean.TRUE;
        });

        // PUT user/update-user-{private-letter|notice|reply|mute|shake} {IsPrivateLetter|IsNotice|...: bool} -> true
        String[][] switches = {{"private-letter", "IsPrivateLetter"}, {"notice", "IsNotice"}, {"reply", "IsReply"},
                {"mute", "IsMute"}, {"shake", "IsShake"}};
        for (String[] sw : switches) {
            r.add("PUT", "user/update-user-" + sw[0], req -> {
                String v = req.str(sw[1]);
                if (v == null || !(v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false"))) {
                    throw HttpError.bad("缺少参数 " + sw[1]);
                }
                req.user().addProperty(sw[1], Boolean.parseBoolean(v.toLowerCase()));
                Table.touch(req.user());
                return Boolean.TRUE;
            });
        }

        // POST user/send-sms-code {Phone} -> true: the code for binding this new phone is printed on the log
        r.add("POST", "user/send-sms-code", req -> {
            String phone = req.required("Phone");
            if (!phone.matches("1\\d{10}")) {
                throw HttpError.bad("手机号格式不正确");
            }
            JsonObject other = s.userByPhone(phone);
            if (other != null) {
                throw HttpError.bad(other == req.user() ? "新手机号与当前手机号相同" : "该手机号已被绑定");
            }
            System.out.println(StubServer.LOG + "SMS code for " + phone + ": " + s.newSmsCode(phone));
            return Boolean.TRUE;
        });

        // PUT user/update-user-phone {Phone, Code} -> true
        r.add("PUT", "user/update-user-phone", req -> {
            String phone = req.required("Phone");
            if (s.userByPhone(phone) != null) {
                throw HttpError.bad("该手机号已被绑定");
            }
            if (!s.takeSmsCode(phone, req.required("Code"))) {
                throw HttpError.bad("验证码错误或已过期");
            }
            req.user().addProperty("Phone", phone);
            Table.touch(req.user());
            return Boolean.TRUE;
        });

        // POST user/send-email-verify-code {Email} -> true: the code is printed on the log (the mail stand-in)
        r.add("POST", "user/send-email-verify-code", req -> {
            String email = req.required("Email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw HttpError.bad("邮箱格式不正确");
            }
            if (s.t("Users").first(u -> email.equalsIgnoreCase(Json.str(u, "Email"))) != null) {
                throw HttpError.bad("该邮箱已被绑定");
            }
            System.out.println(StubServer.LOG + "mail code for " + email + ": " + s.newSmsCode(email));
            return Boolean.TRUE;
        });

        // PUT user/update-user-email {Email, Code} -> true
        r.add("PUT", "user/update-user-email", req -> {
            String email = req.required("Email");
            if (!s.takeSmsCode(email, req.required("Code"))) {
                throw HttpError.bad("验证码错误或已过期");
            }
            req.user().addProperty("Email", email);
            Table.touch(req.user());
            return Boolean.TRUE;
        });

        // POST blacklist/list {Page, PerPage} -> [BlackPersionModle {Id, UserId, BlackUserId, BlackUserName, ImId, AvatarUrl}]
        r.add("POST", "blacklist/list", req -> {
            int me = req.userId();
            List<JsonObject> rows = s.t("Blacklists").where(b -> Json.integer(b, "UserId") == me);
            rows.sort(Comparator.comparingInt((JsonObject b) -> Json.integer(b, "Id")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject b : Json.page(rows, req, 10)) {
                JsonObject o = b.deepCopy();
                JsonObject u = s.user(Json.integer(b, "BlackUserId"));
                o.addProperty("BlackUserName", u == null ? "" : Json.str(u, "Name"));
                o.addProperty("ImId", u == null ? "" : Json.str(u, "ImId"));
                o.addProperty("AvatarUrl", u == null ? "" : Json.str(u, "AvatarUrl"));
                out.add(o);
            }
            return out;
        });

        // DELETE blacklist/{id} -> true: takes the person off the caller's black list
        r.add("DELETE", "blacklist/{id}", req -> {
            int id = req.pathInt("id");
            JsonObject b = s.t("Blacklists").get(id);
            if (b == null || Json.integer(b, "UserId") != req.userId()) {
                throw HttpError.notFound("记录不存在");
            }
            s.t("Blacklists").remove(id);
            return Boolean.TRUE;
        });

        // POST Feedback/add {Content, Contact} -> true
        r.add("POST", "Feedback/add", req -> {
            JsonObject f = new JsonObject();
            f.addProperty("UserId", req.userId());
            f.addProperty("Content", req.required("Content"));
            f.addProperty("Contact", req.str("Contact") == null ? "" : req.str("Contact").trim());
            s.t("Feedbacks").insert(f);
            return Boolean.TRUE;
        });
    }

    /** A stored file's RelativePath ("/files/NAME") as the URL the app loads; a full URL as it is. */
    private static String avatar(Store s, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String name = path.replaceFirst("^/?files/", "").replaceFirst("^/", "");
        if (s.file(name) == null) {
            throw HttpError.bad("头像文件不存在: " + path);
        }
        return s.fileUrl(name);
    }
}
