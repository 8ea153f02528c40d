/* Backend stand-in (test code, never in the app): search (thesaurus/*, elastics/*, chat-record/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * HotWords (seeded) {Id, ThesaurusName, ThesaurusType (1 hot, 2 suggested), Count}. ChatRecords (seeded: the server's
 * archive of the IM messages, which go through the IM cloud, not through this server; the IM stand-in hands it each
 * message it sends) {Id, UserId (sender),
 * ReceiveUserId (the group's IM id, or the peer user's IM id), ChatType 1 person | 2 group, MsgType (1 text,
 * 2 picture, 3 file, 4 video), Content, FileUrl, CreatedDate}. elastics/search looks through users, articles, the
 * notices in the user's notice list (Middles FolderType 1, MiddleId -> Notices) and the chat records of the user's
 * chats (sent or received, or in a group chat the user belongs to: GroupChats, GroupChatUsers).
 */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(Router r, Store s) {
        EMChatManager.archive = m -> {
            synchronized (s) {
                archive(s, m);
            }
        };

        // POST thesaurus/get-thesaurus {thesaurusType, topCount (0 = all), page, perPage} -> [HotCoolWord {ThesaurusName}],
        // the most counted first
        r.add("POST", "thesaurus/get-thesaurus", req -> {
            int type = req.integer("ThesaurusType", 0);
            List<JsonObject> words = s.t("HotWords").where(w -> type == 0 || Json.integer(w, "ThesaurusType") == type);
            words.sort(Comparator.comparingInt((JsonObject w) -> Json.integer(w, "Count")).reversed()
                    .thenComparingInt(w -> Json.integer(w, "Id")));
            int top = req.integer("TopCount", 0);
            if (top > 0 && words.size() > top) {
                words = words.subList(0, top);
            }
            JsonArray out = new JsonArray();
            for (JsonObject w : Json.page(words, req, 10)) {
                JsonObject o = new JsonObject();
                o.addProperty("ThesaurusName", Json.str(w, "ThesaurusName"));
                out.add(o);
            }
            return out;
        });

        // POST elastics/search {key} -> SearchAllBean {Total, Items[{Id, SearchType (1 notice, 2 contact, 3 single
        // chat, 4 group chat, 5 article), UserId, AvatarUrl, Content, Name, Title, CreatedDate}]}
        r.add("POST", "elastics/search", req -> {
            String key = req.required("key");
            int me = req.userId();
            JsonArray items = new JsonArray();
            for (JsonObject m : s.t("Middles").where(m -> Json.integer(m, "FolderType") == 1 && Json.integer(m, "UserId") == me
                    && Json.integer(m, "AttributeValue") == 1 && !Json.bool(m, "IsDelete"))) {
                JsonObject n = s.t("Notices").get(Json.integer(m, "MiddleId"));
                if (n != null && (Json.matches(Json.str(n, "Title"), key) || Json.matches(Json.str(n, "Content"), key))) {
                    items.add(hit(s, 1, Json.integer(n, "Id"), Json.integer(n, "UserId"), Json.str(n, "Title"),
                            Json.str(n, "Title"), Json.str(n, "CreatedDate")));
                }
            }
            for (JsonObject u : s.t("Users").all()) {
                if (Json.matches(Json.str(u, "Name"), key) || Json.matches(Json.str(u, "Phone"), key)) {
                    items.add(hit(s, 2, Json.integer(u, "Id"), Json.integer(u, "Id"), Json.str(u, "Position"), null, null));
                }
            }
            String myIm = Json.str(req.user(), "ImId");
            for (JsonObject c : s.t("ChatRecords").all()) {
                String to = Json.str(c, "ReceiveUserId");
                JsonObject group = Json.integer(c, "ChatType") == 2 ? MessageRoutes.group(s, to) : null;
                boolean mine = Json.integer(c, "UserId") == me || to.equals(myIm) || group != null
                        && s.t("GroupChatUsers").count(u -> Json.integer(u, "GroupChatId") == Json.integer(group, "Id")
                        && Json.integer(u, "UserId") == me) > 0;
                if (mine && Json.integer(c, "MsgType") == 1 && Json.matches(Json.str(c, "Content"), key)) {
                    items.add(hit(s, Json.integer(c, "ChatType") == 2 ? 4 : 3, Json.integer(c, "Id"), Json.integer(c, "UserId"),
                            Json.str(c, "Content"), null, Json.str(c, "CreatedDate")));
                }
            }
            for (JsonObject a : s.t("Articles").all()) {
                if (Json.matches(Json.str(a, "Title"), key) || Json.matches(Json.str(a, "Summary"), key)) {
                    JsonObject o = hit(s, 5, Json.integer(a, "Id"), 0, Json.str(a, "Summary"), Json.str(a, "Title"),
                            Json.str(a, "CreatedDate"));
                    o.addProperty("Name", Json.str(a, "Author"));
                    JsonArray pics = Json.strings(a, "ImageUrls");
                    o.addProperty("AvatarUrl", pics.size() == 0 ? null : pics.get(0).getAsString());
                    items.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", items.size());
            o.add("Items", items);
            return o;
        });

        // POST chat-record/history {ReceiveUserId, [KeyWord], [MsgType], [BeginTime, EndTime], Page, PerPage, [Sort asc|desc]}
        // -> SearchHistoryBean {Total, Items[{Id, MsgType, Content, FileUrl, CreatedDate, UserId, Name, AvatarUrl}]}, newest first
        r.add("POST", "chat-record/history", req -> {
            String chat = req.required("ReceiveUserId");
            String key = req.str("KeyWord");
            int type = req.integer("MsgType", 0);
            String begin = req.str("BeginTime");
            String end = req.str("EndTime");
            // a person's chat also holds what that person sent to the caller
            String myIm = Json.str(req.user(), "ImId");
            JsonObject peer = s.t("Users").first(u -> chat.equals(Json.str(u, "ImId")));
            List<JsonObject> found = s.t("ChatRecords").where(c -> (chat.equals(Json.str(c, "ReceiveUserId"))
                    || peer != null && Json.integer(c, "UserId") == Json.integer(peer, "Id") && myIm.equals(Json.str(c, "ReceiveUserId")))
                    && (type == 0 || Json.integer(c, "MsgType") == type)
                    && (key == null || key.isEmpty() || Json.integer(c, "MsgType") == 1 && Json.matches(Json.str(c, "Content"), key))
                    && (begin == null || begin.isEmpty() || Json.str(c, "CreatedDate").compareTo(begin) >= 0)
                    && (end == null || end.isEmpty() || Json.str(c, "CreatedDate").compareTo(end) <= 0));
            Comparator<JsonObject> byTime = Comparator.comparing((JsonObject c) -> Json.str(c, "CreatedDate"))
                    .thenComparingInt(c -> Json.integer(c, "Id"));
            found.sort("asc".equalsIgnoreCase(req.str("Sort")) ? byTime : byTime.reversed());
            JsonArray items = new JsonArray();
            for (JsonObject c : Json.page(found, req, 20)) {
                JsonObject o = c.deepCopy();
                JsonObject u = s.user(Json.integer(c, "UserId"));
                o.addProperty("Name", u == null ? "" : Json.str(u, "Name"));
                o.addProperty("AvatarUrl", u == null ? null : Json.str(u, "AvatarUrl"));
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", found.size());
            o.add("Items", items);
            return o;
        });
    }

    /** Keeps a text, picture, file or video message (with its file) as a ChatRecords row; other kinds are not kept. */
    private static void archive(Store s, EMMessage m) {
        int type = Arrays.asList(EMMessage.Type.TXT, EMMessage.Type.IMAGE, EMMessage.Type.FILE, EMMessage.Type.VIDEO)
                .indexOf(m.getType()) + 1;
        JsonObject from = s.t("Users").first(u -> String.valueOf(m.getFrom()).equals(Json.str(u, "ImId")));
        if (type == 0 || from == null || m.getTo() == null) {
            return;
        }
        JsonObject c = new JsonObject();
        c.addProperty("UserId", Json.integer(from, "Id"));
        c.addProperty("ReceiveUserId", m.getTo());
        c.addProperty("ChatType", m.getChatType() == EMMessage.ChatType.GroupChat ? 2 : 1);
        c.addProperty("MsgType", type);
        c.addProperty("Content", type == 1 ? ((EMTextMessageBody) m.getBody()).getMessage() : type == 2 ? "[图片]"
                : type == 4 ? "[视频]" : ((EMFileMessageBody) m.getBody()).getFileName());
        c.addProperty("FileUrl", "");
        c.addProperty("CreatedDate", Json.format(new Date(m.getMsgTime())));
        s.t("ChatRecords").insert(c);
        if (type > 1) {
            EMFileMessageBody body = (EMFileMessageBody) m.getBody();
            String stored = "chat-" + Json.integer(c, "Id") + body.getFileName().replaceAll("^[^.]*", "");
            String contentType = URLConnection.guessContentTypeFromName(stored);
            try {
                s.putFile(stored, contentType == null ? "application/octet-stream" : contentType,
                        Files.readAllBytes(Paths.get(body.getLocalUrl())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            c.addProperty("FileUrl", s.fileUrl(stored));
        }
    }

    /** One elastics/search hit; Name and AvatarUrl are those of user (0 = none). */
    private static JsonObject hit(Store s, int type, int id, int user, String content, String title, String date) {
        JsonObject o = new JsonObject();
        JsonObject u = s.user(user);
        o.addProperty("Id", id);
        o.addProperty("SearchType", type);
        o.addProperty("UserId", user);
        o.addProperty("Name", u == null ? "" : Json.str(u, "Name"));
        o.addProperty("AvatarUrl", u == null ? null : Json.str(u, "AvatarUrl"));
        o.addProperty("Content", content);
        o.addProperty("Title", title);
        o.addProperty("CreatedDate", date);
        return o;
    }
}
