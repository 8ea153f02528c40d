/* Backend stand-in (test code, never in the app): stored files (seeded pictures and uploads) and the app's version/about info. */
package com.elrivio.tederen.server;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * GET /files/{name} serves a stored file (open: image loaders send no token). An upload (file/upload, file/uploads,
 * multipart fields "file") is kept as a stored file and a row of table Files {Id, UserId, FileName, FileType ("image",
 * else the name's extension, e.g. "pdf", "mp4"), Size, RelativePath, AbsolutePath, MinAbsolutePath (pictures only),
 * FileId (= Id)}; the rows are answered as FjModle / ImageModel read them. Versions {VersionNumber,
 * VersionType, VersionCode, Describe} and About {AboutUrl, DownloadUrl} come from the seed.
 */
final class FileRoutes {
    private FileRoutes() {
    }

    static void register(Router r, Store s) {
        r.open("GET", "files/{name}", req -> {
            Store.StoredFile f = s.file(req.path("name"));
            if (f == null) {
                throw HttpError.notFound("文件不存在");
            }
            return new Handler.Raw(f.contentType, f.bytes);
        });

        // POST file/uploads (multipart "file", one or more) -> [FjModle] in the order sent
        r.add("POST", "file/uploads", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : upload(s, req)) {
                out.add(f);
            }
            return out;
        });

        // POST file/upload (multipart "file") -> ImageModel {RelativePath, AbsolutePath, ...} of the file
        r.add("POST", "file/upload", req -> upload(s, req).get(0));

        // POST app-version/get-version {VersionType} -> UpDataModle, the newest version of that type
        r.add("POST", "app-version/get-version", req -> {
            int type = req.integer("VersionType", 1);
            List<JsonObject> list = s.t("Versions").where(v -> Json.integer(v, "VersionType") == type);
            if (list.isEmpty()) {
                throw HttpError.notFound("没有版本信息");
            }
            list.sort(Comparator.comparingInt((JsonObject v) -> Json.integer(v, "VersionCode")).reversed());
            return list.get(0).deepCopy();
        });

        // GET about/info -> AboutModle {AboutUrl, DownloadUrl}
        r.add("GET", "about/info", req -> s.object("About").deepCopy());
    }

    /** Stores each uploaded file of the request and answers its Files row; 400 when there is none. */
    static List<JsonObject> upload(Store s, Req req) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (Req.Upload u : req.uploads()) {
            if (u.bytes.length == 0) {
                continue;
            }
            String name = u.fileName.replaceAll(".*[/\\\\]", "");
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            boolean image = u.contentType.startsWith("image/") || ext.matches("jpe?g|png|gif|bmp|webp");
            JsonObject f = new JsonObject();
            f.addProperty("UserId", req.userId());
            f.addProperty("FileName", name);
            f.addProperty("FileType", image ? "image" : ext);
            f.addProperty("Size", u.bytes.length);
            s.t("Files").insert(f);
            String stored = "up-" + Json.integer(f, "Id") + (ext.matches("[a-z0-9]{1,5}") ? "." + ext : "");
            s.putFile(stored, image && !u.contentType.startsWith("image/") ? "image/" + ext : u.contentType, u.bytes);
            f.addProperty("FileId", Json.integer(f, "Id"));
            f.addProperty("RelativePath", "/files/" + stored);
            f.addProperty("AbsolutePath", s.fileUrl(stored));
            f.addProperty("MinAbsolutePath", image ? s.fileUrl(stored) : "");
            out.add(f.deepCopy());
        }
        if (out.isEmpty()) {
            throw HttpError.bad("请选择要上传的文件");
        }
        return out;
    }
}
