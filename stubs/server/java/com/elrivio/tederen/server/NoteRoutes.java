/* Backend stand-in (test code, never in the app): notes (note/*) and the readers of any item (visit/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Table Notes: {Id, UserId (author), Title, Content (the editor's blocks as the JSON string the app sends:
 * [{Type, Text, Title, Id, Author, File, FileName, MinFile, UserId}], Type 1 text, 2 or 301 a picture, any other a
 * linked item by its share type: 4 note, 13 note folder, 300 file ...), HtmlContent, IsTopic (1 = a topic published
 * into a note folder)}. Each note is listed through an item row of Middles (FolderType 4, MiddleId = the note's Id,
 * see MiddleRoutes) in its author's note folders (Middles folder rows of FolderType 4); list rows carry the row's Id
 * and the note's id as MiddleId. Likes, reads, shares and comments of a note are the Analyzes and Comments rows of
 * TypeValue 3 (see CommentRoutes); note/laud and the note/*comment* routes of the older screens use the same rows.
 * visit/page lists the reads (AnalyzeType 3) of an item; other areas record a read with CommentRoutes.read.
 */
final class NoteRoutes {
    static final String T = "Notes";
    static final int FOLDER_TYPE = 4;
    /** The TypeValue of comments and likes on notes. */
    static final int TYPE_VALUE = 3;

    private NoteRoutes() {
    }

    static void register(Router r, Store s) {
        // POST note/search {Page, PerPage, FolderId (0 = top), [VisitUserId], [SearchKey]} -> MyNoteBean {Total,
        // IsCollect, Items}: the folders and notes in a folder of the user (or of VisitUserId, as far as the caller may
        // see them), or with a key every row below the folder whose name, title or text has it
        r.add("POST", "note/search", req -> {
            int me = req.userId();
            int owner = req.integer("VisitUserId", 0) > 0 ? req.integer("VisitUserId", 0) : me;
            if (s.user(owner) == null) {
                throw HttpError.notFound("用户不存在");
            }
            int folder = Math.max(0, req.integer("FolderId", 0));
            if (folder > 0) {
                if (!MiddleRoutes.visible(s, MiddleRoutes.folder(s, folder, owner, FOLDER_TYPE), me)) {
                    throw HttpError.forbidden("没有权限查看该文件夹");
                }
            }
            String key = req.str("SearchKey");
            List<JsonObject> rows = new ArrayList<>();
            collect(s, owner, me, folder, key == null || key.trim().isEmpty() ? null : key.trim(), rows);
            JsonArray items = new JsonArray();
            for (JsonObject m : Json.page(rows, req, 20)) {
                items.add(Json.integer(m, "AttributeValue") == 2 ? MiddleRoutes.folderView(s, m) : rowView(s, m, me));
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", rows.size());
            o.addProperty("IsCollect", folder > 0 && CollectionRoutes.collected(s, me, 13, folder, owner));
            o.add("Items", items);
            return o;
        });

        // GET note/{id} -> BijiDetailsModle / NoteDetailBean; counts the caller's read
        r.add("GET", "note/{id}", req -> {
            JsonObject note = s.t(T).require(req.pathInt("id"), "笔记不存在");
            CommentRoutes.read(s, TYPE_VALUE, Json.integer(note, "Id"), req.userId());
            return detail(s, note, req.userId());
        });

        // DELETE note/{id} -> true: the author's note, with its list rows
        r.add("DELETE", "note/{id}", req -> {
            JsonObject note = own(s, req, req.pathInt("id"));
            int id = Json.integer(note, "Id");
            s.t(MiddleRoutes.T).removeIf(m -> isRowOf(m, id));
            s.t(T).remove(id);
            return Boolean.TRUE;
        });

        // PUT note/add {FolderId (0 = top), Title, Content, [HtmlContent], [IsTopic]} -> true
        r.add("PUT", "note/add", req -> {
            int folder = Math.max(0, req.integer("FolderId", 0));
            if (folder > 0) {
                MiddleRoutes.myFolder(s, req, folder, FOLDER_TYPE);
            }
            JsonObject note = new JsonObject();
            note.addProperty("UserId", req.userId());
            fill(note, req);
            note.addProperty("IsTopic", req.integer("IsTopic", 0));
            s.t(T).insert(note);
            MiddleRoutes.addItem(s, FOLDER_TYPE, req.userId(), folder, Json.integer(note, "Id"));
            return Boolean.TRUE;
        });

        // PUT note/update {Id, Title, Content, [HtmlContent], [FolderId]} -> true; a FolderId > 0 moves the note there
        r.add("PUT", "note/update", req -> {
            JsonObject note = own(s, req, req.integer("Id", 0));
            int folder = req.integer("FolderId", 0);
            if (folder > 0) {
                MiddleRoutes.myFolder(s, req, folder, FOLDER_TYPE);
            }
            fill(note, req);
            Table.touch(note);
            JsonObject row = row(s, note);
            if (folder > 0 && row != null) {
                row.addProperty("ParentId", folder);
            }
            return Boolean.TRUE;
        });

        // POST note/laud {NoteId, NoteAnalyzeType 1 (the note) | 2 (a comment), NoteCommentId} -> true (toggles), as
        // analyze/set with TypeValue 3
        r.add("POST", "note/laud", req -> {
            JsonObject body = new JsonObject();
            body.addProperty("SourceId", note(s, req).get("Id").getAsInt());
            body.addProperty("AnalyzeType", req.integer("NoteAnalyzeType", 1));
            body.addProperty("CommentId", req.integer("NoteCommentId", 0));
            body.addProperty("TypeValue", TYPE_VALUE);
            return forward(r, req, "POST", "analyze/set", body);
        });

        // POST note/praise-page {NoteId, Page, PerPage} -> LoveListsBean {Total, Items[{UserName, AvatarUrl, ...}]}
        r.add("POST", "note/praise-page", req -> {
            JsonObject o = CommentRoutes.praisePage(s, TYPE_VALUE, note(s, req).get("Id").getAsInt());
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("Items")) {
                all.add(e.getAsJsonObject());
            }
            o.add("Items", Json.array(Json.page(all, req, 20)));
            return o;
        });

        // POST note/comment-list {NoteId, Page, PerPage} -> NoteComments {Total, Items[{..., NoteCommentReplyResults}]}, the
        // newest first, as comment/list with TypeValue 3
        r.add("POST", "note/comment-list", req -> {
            JsonObject body = new JsonObject();
            body.addProperty("ArticleId", note(s, req).get("Id").getAsInt());
            body.addProperty("TypeValue", TYPE_VALUE);
            body.addProperty("Page", req.integer("Page", 1));
            body.addProperty("PerPage", req.integer("PerPage", 10));
            body.addProperty("Sort", "desc");
            JsonObject o = (JsonObject) forward(r, req, "POST", "comment/list", body);
            for (JsonElement c : o.getAsJsonArray("Items")) {
                c.getAsJsonObject().add("NoteCommentReplyResults", c.getAsJsonObject().remove("CommentReplyResults"));
            }
            return o;
        });

        // POST note/add-comment {NoteId, Content, Pid (0 = top level), UserId} -> true, as comment/add with TypeValue 3
        r.add("POST", "note/add-comment", req -> {
            JsonObject body = new JsonObject();
            body.addProperty("ArticleId", note(s, req).get("Id").getAsInt());
            body.addProperty("TypeValue", TYPE_VALUE);
            body.addProperty("Pid", req.integer("Pid", 0));
            body.addProperty("Content", req.str("Content"));
            return forward(r, req, "POST", "comment/add", body);
        });

        // POST visit/page {SourceId, TypeId (1 article, 2 group topic, 4 note or topic), Page, PerPage} ->
        // YueduListModel {Total, Items[{UserId, AvatarUrl, Name, DepartmentName, CreatedDate}]}, the latest read first
        r.add("POST", "visit/page", req -> {
            int typeId = req.integer("TypeId", 0);
            int type = typeId == 1 ? 0 : typeId == 2 ? 1 : typeId == 4 ? TYPE_VALUE : -1;
            if (type < 0) {
                throw HttpError.bad("TypeId 只能是 1、2 或 4");
            }
            int item = req.integer("SourceId", 0);
            List<JsonObject> reads = s.t("Analyzes").where(a -> Json.integer(a, "TypeValue") == type
                    && Json.integer(a, "SourceId") == item && Json.integer(a, "AnalyzeType") == 3);
            reads.sort(Comparator.comparingInt((JsonObject a) -> Json.integer(a, "Id")).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject a : Json.page(reads, req, 20)) {
                JsonObject u = s.user(Json.integer(a, "UserId"));
                JsonObject v = u == null ? new JsonObject() : s.userView(u);
                JsonObject o = new JsonObject();
                o.addProperty("UserId", Json.integer(a, "UserId"));
                o.addProperty("AvatarUrl", Json.str(v, "AvatarUrl"));
                o.addProperty("Name", Json.str(v, "Name"));
                o.addProperty("DepartmentName", Json.str(v, "DepartmentName"));
                o.addProperty("CreatedDate", Json.str(a, "CreatedDate"));
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", reads.size());
            o.add("Items", items);
            return o;
        });
    }

    /** The rows the viewer may see in an owner's folder, or with a key every matching row below it. */
    private static void collect(Store s, int owner, int viewer, int folder, String key, List<JsonObject> out) {
        for (JsonObject m : MiddleRoutes.children(s, owner, FOLDER_TYPE, folder)) {
            if (!MiddleRoutes.visible(s, m, viewer)) {
                continue;
            }
            boolean isFolder = Json.integer(m, "AttributeValue") == 2;
            JsonObject note = isFolder ? null : s.t(T).get(Json.integer(m, "MiddleId"));
            if (!isFolder && note == null) {
                continue;
            }
            if (key == null || (isFolder ? Json.matches(Json.str(m, "FolderName"), key)
                    : Json.matches(Json.str(note, "Title"), key) || Json.matches(text(note), key))) {
                out.add(m);
            }
            if (key != null && isFolder) {
                collect(s, owner, viewer, Json.integer(m, "Id"), key, out);
            }
        }
    }

    /** A note's list row as MyNoteBean.ItemsBean reads it. */
    private static JsonObject rowView(Store s, JsonObject m, int me) {
        JsonObject note = s.t(T).get(Json.integer(m, "MiddleId"));
        int id = Json.integer(note, "Id");
        JsonObject o = m.deepCopy();
        JsonObject author = s.user(Json.integer(note, "UserId"));
        o.addProperty("UserId", Json.integer(note, "UserId"));
        o.addProperty("Name", author == null ? "" : Json.str(author, "Name"));
        o.addProperty("AvatarUrl", author == null ? null : Json.str(author, "AvatarUrl"));
        o.addProperty("CreatedDate", Json.str(note, "CreatedDate"));
        o.addProperty("Title", Json.str(note, "Title"));
        o.addProperty("Content", text(note));
        counters(s, o, id, me);
        List<JsonObject> pictures = new ArrayList<>();
        JsonObject linked = null;
        for (JsonObject b : blocks(note)) {
            int type = Json.integer(b, "Type");
            if (type == 2 || type == 301) {
                pictures.add(dataView(b));
            } else if (type != 1 && linked == null) {
                linked = dataView(b);
            }
        }
        // pictures as both list screens read them: each picture's File, and Type 2 with every picture's URL
        JsonArray urls = new JsonArray();
        for (JsonObject p : pictures) {
            urls.add(Json.str(p, "File"));
        }
        for (JsonObject p : pictures) {
            p.addProperty("Type", 2);
            p.add("ArticleImgUrl", urls);
        }
        o.addProperty("DataType", linked != null ? 3 : pictures.isEmpty() ? 0 : 2);
        o.add("Data", Json.array(linked != null ? java.util.Collections.singletonList(linked) : pictures));
        return o;
    }

    /** A block as MyNoteBean.DataBean reads a linked item or a picture. */
    private static JsonObject dataView(JsonObject b) {
        JsonObject d = new JsonObject();
        d.addProperty("Id", Json.integer(b, "Id"));
        d.addProperty("Type", Json.integer(b, "Type"));
        d.addProperty("Title", str(b, "Title"));
        d.addProperty("Author", str(b, "Author"));
        d.addProperty("File", str(b, "File"));
        d.addProperty("FileName", b.has("FileName") ? str(b, "FileName") : str(b, "Title"));
        d.addProperty("MinFile", str(b, "MinFile"));
        d.addProperty("SourceUserId", Json.integer(b, b.has("SourceUserId") ? "SourceUserId" : "UserId"));
        d.add("ArticleImgUrl", new JsonArray());
        return d;
    }

    /** A note as BijiDetailsModle and NoteDetailBean read it. */
    private static JsonObject detail(Store s, JsonObject note, int me) {
        int id = Json.integer(note, "Id");
        JsonObject author = s.user(Json.integer(note, "UserId"));
        JsonObject row = row(s, note);
        JsonObject folder = row == null ? null : s.t(MiddleRoutes.T).get(Json.integer(row, "ParentId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("UserId", Json.integer(note, "UserId"));
        o.addProperty("FolderId", folder == null ? 0 : Json.integer(folder, "Id"));
        o.addProperty("FolderName", folder == null ? "" : Json.str(folder, "FolderName"));
        o.addProperty("Title", Json.str(note, "Title"));
        o.addProperty("Name", author == null ? "" : Json.str(author, "Name"));
        o.addProperty("AvatarUrl", author == null ? null : Json.str(author, "AvatarUrl"));
        o.addProperty("CreatedDate", Json.str(note, "CreatedDate"));
        o.addProperty("HtmlContent", Json.str(note, "HtmlContent"));
        o.addProperty("IsTopic", Json.integer(note, "IsTopic"));
        counters(s, o, id, me);
        o.addProperty("CollectCount", s.t("Collections").count(c -> Json.integer(c, "CollectionType") == 4
                && Json.integer(c, "CollectionDataId") == id));
        o.addProperty("RetransmissionCount", CommentRoutes.analyzes(s, TYPE_VALUE, id, 4, 0));
        o.addProperty("IsCollect", CollectionRoutes.collected(s, me, 4, id, 0));
        o.add("NotePraisePagedList", CommentRoutes.praisePage(s, TYPE_VALUE, id));
        JsonArray data = new JsonArray();
        for (JsonObject b : blocks(note)) {
            JsonObject d = b.deepCopy();
            d.addProperty("Type", Json.integer(b, "Type"));
            d.addProperty("Id", Json.integer(b, "Id"));
            if (Json.integer(b, "Type") == 1) {
                d.addProperty("Content", str(b, "Text"));
            }
            data.add(d);
        }
        o.add("Data", data);
        return o;
    }

    /** ReadCount, CommentCount, PraiseCount and IsPraise of a note. */
    private static void counters(Store s, JsonObject o, int id, int me) {
        o.addProperty("ReadCount", CommentRoutes.analyzes(s, TYPE_VALUE, id, 3, 0));
        o.addProperty("CommentCount", CommentRoutes.comments(s, TYPE_VALUE, id));
        o.addProperty("PraiseCount", CommentRoutes.analyzes(s, TYPE_VALUE, id, 1, 0));
        o.addProperty("IsPraise", CommentRoutes.analyzes(s, TYPE_VALUE, id, 1, me) > 0);
    }

    /** The note of a request's NoteId, else 404. */
    private static JsonObject note(Store s, Req req) {
        return s.t(T).require(req.integer("NoteId", 0), "笔记不存在");
    }

    /** What another route answers to the same work under its own names (the older note screens use note/* names). */
    static Object forward(Router r, Req req, String verb, String path, JsonObject body) throws Exception {
        Req other = new Req(verb, path, new LinkedHashMap<String, String>(), "", "application/json",
                body.toString().getBytes(StandardCharsets.UTF_8));
        other.user = req.user;
        other.token = req.token;
        return r.find(verb, path).route.handler.handle(other);
    }

    /** Title, Content and HtmlContent from an add or update; a note needs a title or some content. */
    private static void fill(JsonObject note, Req req) {
        String title = req.str("Title") == null ? "" : req.str("Title").trim();
        String content = req.str("Content") == null ? "" : req.str("Content");
        note.addProperty("Title", title);
        note.addProperty("Content", content);
        note.addProperty("HtmlContent", req.str("HtmlContent") == null ? "" : req.str("HtmlContent"));
        if (title.isEmpty() && text(note).isEmpty() && blocks(note).stream().allMatch(b -> Json.integer(b, "Type") == 1)) {
            throw HttpError.bad("请输入标题或内容");
        }
    }

    /** The blocks of a note: its Content as a JSON array of blocks, else one text block of its plain text. */
    static List<JsonObject> blocks(JsonObject note) {
        List<JsonObject> out = new ArrayList<>();
        String content = Json.str(note, "Content");
        try {
            JsonElement e = JsonParser.parseString(content);
            if (e.isJsonArray()) {
                for (JsonElement b : e.getAsJsonArray()) {
                    if (b.isJsonObject()) {
                        out.add(b.getAsJsonObject());
                    }
                }
                return out;
            }
        } catch (RuntimeException notJson) {
            // plain text
        }
        String plain = content == null || content.isEmpty() ? strip(Json.str(note, "HtmlContent")) : content;
        if (!plain.isEmpty()) {
            JsonObject b = new JsonObject();
            b.addProperty("Type", 1);
            b.addProperty("Text", plain);
            out.add(b);
        }
        return out;
    }

    /** The note's text: its text blocks, one a line. */
    static String text(JsonObject note) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject b : blocks(note)) {
            if (Json.integer(b, "Type") == 1 && !str(b, "Text").trim().isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "\n").append(str(b, "Text").trim());
            }
        }
        return sb.toString();
    }

    private static String strip(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static String str(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null ? "" : v;
    }

    /** The author's own note, else 404. */
    private static JsonObject own(Store s, Req req, int id) {
        JsonObject note = s.t(T).get(id);
        if (note == null || Json.integer(note, "UserId") != req.userId()) {
            throw HttpError.notFound("笔记不存在");
        }
        return note;
    }

    private static boolean isRowOf(JsonObject m, int noteId) {
        return Json.integer(m, "FolderType") == FOLDER_TYPE && Json.integer(m, "AttributeValue") == 1
                && Json.integer(m, "MiddleId") == noteId;
    }

    /** The note's list row in its author's folders, or null. */
    private static JsonObject row(Store s, JsonObject note) {
        int id = Json.integer(note, "Id");
        return s.t(MiddleRoutes.T).first(m -> isRowOf(m, id) && Json.integer(m, "UserId") == Json.integer(note, "UserId"));
    }
}
