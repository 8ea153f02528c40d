/* Backend stand-in (test code, never in the app): stored files (seeded pictures; uploads in a later issue) and the app's version/about info. */
package com.elrivio.tederen.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * GET /files/{name} serves a stored file (open: image loaders send no token). Versions {VersionNumber,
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
}
