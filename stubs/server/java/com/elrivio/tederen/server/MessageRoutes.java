/* Backend stand-in (test code, never in the app): the message tab's list of recent contacts and folders (activity/MessageWorkGroupActivity, often-contact/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Recent contacts are rows of the shared Middles table with FolderType 10 (see {@link MiddleRoutes}):
 * contacts {AttributeValue 1, UserId (owner), ParentId (folder row id, 0 = top level), IsTop, ChatType 1 person |
 * 2 group, ContactUserId (user id | group IM id), ChatTime, MsgType, ChatText} and folders {AttributeValue 2,
 * UserId, ParentId, IsTop, FolderName}. A contact's Name, AvatarUrl, ImId and ToUserId are read from Users, or
 * for a group from GroupChats {Id, Name, AvatarUrl, GroupChatImId} (IsDisturb from the owner's GroupChatUsers row). Sending a message (often-contact/add) puts the
 * peer at the top of the sender's list and, for a person, the sender in the peer's list.
 */
final class MessageRoutes {
    static final int FOLDER_TYPE = 10;

    private MessageRoutes() {
    }

    static void register(Router r, Store s) {
        // POST often-contact/list {IndividualGroupId} -> [MessageModle] the rows directly in that folder (<= 0: top level)
        r.add("POST", "often-contact/list", req -> {
            int me = req.userId();
            int folder = Math.max(0, req.integer("IndividualGroupId", 0));
            if (folder > 0) {
                JsonObject f = s.t("Middles").get(folder);
                if (f == null || Json.integer(f, "UserId") != me || Json.integer(f, "FolderType") != FOLDER_TYPE) {
                    throw HttpError.notFound("文件夹不存在");
                }
            }
            List<JsonObject> rows = s.t("Middles").where(m -> Json.integer(m, "FolderType") == FOLDER_TYPE
                    && Json.integer(m, "UserId") == me && Json.integer(m, "ParentId") == folder);
            return viewAll(s, rows);
        });

        // POST often-contact/all-list {IndividualGroupId} -> [ChosePersionfirstModle] every contact of the user
        r.add("POST", "often-contact/all-list", req -> {
            int me = req.userId();
            List<JsonObject> rows = s.t("Middles").where(m -> Json.integer(m, "FolderType") == FOLDER_TYPE
                    && Json.integer(m, "UserId") == me && Json.integer(m, "AttributeValue") == 1);
            return viewAll(s, rows);
        });

        // POST often-contact/add {ChatType 1|2, ContactUserId, [IndividualGroupId]} -> LtidModle {Id, IsTop}
        r.add("POST", "often-contact/add", req -> {
            int me = req.userId();
            int chatType = req.integer("ChatType", 1);
            String contact = req.required("ContactUserId");
            if (chatType == 1) {
                int other;
                try {
                    other = Integer.parseInt(contact);
                } catch (NumberFormatException e) {
                    throw HttpError.bad("ContactUserId 应为用户编号");
                }
                if (s.user(other) == null) {
                    throw HttpError.notFound("用户不存在");
                }
                if (other == me) {
                    throw HttpError.bad("不能和自己聊天");
                }
            } else if (chatType == 2) {
                if (group(s, contact) == null) {
                    throw HttpError.notFound("群聊不存在");
                }
            } else {
                throw HttpError.bad("ChatType 只能是 1 或 2");
            }
            int folder = req.integer("IndividualGroupId", 0);
            JsonObject row = touchContact(s, me, chatType, contact, folder);
            if (chatType == 1) {
                touchContact(s, Integer.parseInt(contact), 1, String.valueOf(me), 0);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Id", Json.integer(row, "Id"));
            o.addProperty("IsTop", Json.bool(row, "IsTop"));
            return o;
        });

        // POST often-contact/is-top {OftenContactId} -> true (toggles)
        r.add("POST", "often-contact/is-top", req -> {
            JsonObject row = MiddleRoutes.mine(s, req, req.integer("OftenContactId", 0));
            row.addProperty("IsTop", !Json.bool(row, "IsTop"));
            Table.touch(row);
            return Boolean.TRUE;
        });
    }

    /** The owner's contact row for this peer, made if missing (in the folder when it is one of the owner's), now the latest. */
    static JsonObject touchContact(Store s, int owner, int chatType, String contact, int folder) {
        JsonObject row = s.t("Middles").first(m -> Json.integer(m, "FolderType") == FOLDER_TYPE
                && Json.integer(m, "UserId") == owner && Json.integer(m, "AttributeValue") == 1
                && Json.integer(m, "ChatType") == chatType && contact.equals(Json.str(m, "ContactUserId")));
        if (row == null) {
            JsonObject f = folder > 0 ? s.t("Middles").get(folder) : null;
            boolean validFolder = f != null && Json.integer(f, "UserId") == owner
                    && Json.integer(f, "FolderType") == FOLDER_TYPE && Json.integer(f, "AttributeValue") == 2;
            row = new JsonObject();
            row.addProperty("FolderType", FOLDER_TYPE);
            row.addProperty("AttributeValue", 1);
            row.addProperty("UserId", owner);
            row.addProperty("ParentId", validFolder ? folder : 0);
            row.addProperty("IsTop", false);
            row.addProperty("ChatType", chatType);
            row.addProperty("ContactUserId", contact);
            s.t("Middles").insert(row);
        }
        row.addProperty("ChatTime", Json.now());
        Table.touch(row);
        return row;
    }

    static JsonObject group(Store s, String imId) {
        return s.t("GroupChats").first(g -> imId.equals(Json.str(g, "GroupChatImId")));
    }

    static JsonArray viewAll(Store s, List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject m) -> !Json.bool(m, "IsTop"))
                .thenComparing(Comparator.comparing(MessageRoutes::lastActive).reversed())
                .thenComparing(Comparator.comparingInt((JsonObject m) -> Json.integer(m, "Id")).reversed()));
        JsonArray out = new JsonArray();
        for (JsonObject m : rows) {
            out.add(view(s, m));
        }
        return out;
    }

    /** When a contact last had a message (ChatTime), or when a folder last changed. */
    static String lastActive(JsonObject m) {
        String t = Json.str(m, "ChatTime");
        return t != null ? t : String.valueOf(Json.str(m, "LastModifiedDate"));
    }

    /** A row as MessageModle / ChosePersionfirstModle read it (the list shows LastModifiedDate as the chat time). */
    static JsonObject view(Store s, JsonObject m) {
        JsonObject o = m.deepCopy();
        if (Json.integer(m, "AttributeValue") == 2) {
            o.addProperty("Name", Json.str(m, "FolderName"));
            return o;
        }
        o.addProperty("LastModifiedDate", lastActive(m));
        JsonObject parent = s.t("Middles").get(Json.integer(m, "ParentId"));
        if (parent != null) {
            o.addProperty("FolderName", Json.str(parent, "FolderName"));
        }
        String contact = Json.str(m, "ContactUserId");
        if (Json.integer(m, "ChatType") == 2) {
            JsonObject g = group(s, contact);
            if (g != null) {
                o.addProperty("Name", Json.str(g, "Name"));
                o.addProperty("AvatarUrl", Json.str(g, "AvatarUrl"));
                o.addProperty("ImId", Json.str(g, "GroupChatImId"));
                o.addProperty("ToUserId", Json.integer(g, "Id"));
                JsonObject member = ChatRoutes.member(s, g, Json.integer(m, "UserId"));
                o.addProperty("IsDisturb", member != null && Json.bool(member, "IsDisturb"));
            }
        } else {
            JsonObject u = s.user(Integer.parseInt(contact));
            if (u != null) {
                o.addProperty("Name", Json.str(u, "Name"));
                o.addProperty("AvatarUrl", Json.str(u, "AvatarUrl"));
                o.addProperty("ImId", Json.str(u, "ImId"));
                o.addProperty("ToUserId", Json.integer(u, "Id"));
            }
        }
        return o;
    }
}
