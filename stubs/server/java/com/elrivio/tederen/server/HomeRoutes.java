/* Backend stand-in (test code, never in the app): the home tab (fragment/home/SubHomeFragment, RecommendFragment, PingdaoFragment). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Channels (ArticleGroups), articles (Articles, each in one or more GroupIds) and slides come from the seed.
 * Stored per user: the chosen channels (ArticleGroupChoices {UserId, ArticleGroupIds:[int]}) and hidden articles
 * (ArticleBlacklists {UserId, ArticleId, BlacklistType, Source}: type 1 hides that article, type 2 hides every
 * article from the same Source). Counters of an article item are computed from Comments {TypeValue 0, ArticleId},
 * Analyzes {TypeValue 0, SourceId, AnalyzeType 1 like | 4 share, UserId, CommentId 0} and
 * Collections {CollectionType 1, CollectionDataId, UserId}.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Router r, Store s) {
        // GET slide/list -> BannerBean {Total, Items[{Id, Sort, Title, ArticleId, ImageUrl, ArticleTitle, ...}]}
        r.add("GET", "slide/list", req -> {
            List<JsonObject> slides = s.t("Slides").all();
            slides.sort(Comparator.comparingInt((JsonObject x) -> Json.integer(x, "Sort"))
                    .thenComparingInt(x -> Json.integer(x, "Id")));
            JsonArray items = new JsonArray();
            for (JsonObject slide : slides) {
                JsonObject article = s.t("Articles").get(Json.integer(slide, "ArticleId"));
                if (article == null) {
                    continue;
                }
                JsonObject o = slide.deepCopy();
                o.addProperty("ArticleTitle", Json.str(article, "Title"));
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", items.size());
            o.add("Items", items);
            return o;
        });

        // POST article-group-user/list {} -> [PDModle] the user's channels: system ones first, then the chosen ones
        r.add("POST", "article-group-user/list", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : chosenGroups(s, req.userId())) {
                out.add(pd(g, req.userId()));
            }
            return out;
        });

        // GET article-group/list -> [PDModle] the channels the user has not chosen (the picker's lower list)
        r.add("GET", "article-group/list", req -> {
            List<JsonObject> chosen = chosenGroups(s, req.userId());
            JsonArray out = new JsonArray();
            for (JsonObject g : sortedGroups(s)) {
                if (!chosen.contains(g)) {
                    out.add(pd(g, req.userId()));
                }
            }
            return out;
        });

        // POST article-group-user {ArticleGroupId:[int]} -> true; the chosen non-system channels, in order
        r.add("POST", "article-group-user", req -> {
            List<Integer> ids = new ArrayList<>();
            for (Integer id : req.ints("ArticleGroupId")) {
                JsonObject g = s.t("ArticleGroups").get(id);
                if (g == null) {
                    throw HttpError.bad("频道不存在: " + id);
                }
                if (!Json.bool(g, "IsSystemDefault") && !ids.contains(id)) {
                    ids.add(id);
                }
            }
            int me = req.userId();
            JsonObject choice = s.t("ArticleGroupChoices").first(c -> Json.integer(c, "UserId") == me);
            if (choice == null) {
                choice = new JsonObject();
                choice.addProperty("UserId", me);
                s.t("ArticleGroupChoices").insert(choice);
            }
            choice.add("ArticleGroupIds", Json.intArray(ids));
            Table.touch(choice);
            return Boolean.TRUE;
        });

        // article/user-article-list {Page, PerPage, [ArticleGroupId | GroupId], [keyword]} -> ArticleList {Total, Items}
        Handler list = req -> {
            int me = req.userId();
            int groupId = req.integer(0, "ArticleGroupId", "GroupId");
            String key = req.str("keyword", "Keyword", "SearchKey", "Key");
            if (groupId > 0 && s.t("ArticleGroups").get(groupId) == null) {
                throw HttpError.notFound("频道不存在");
            }
            List<JsonObject> hidden = s.t("ArticleBlacklists").where(b -> Json.integer(b, "UserId") == me);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : s.t("Articles").all()) {
                if (groupId > 0 && !Json.containsInt(a, "GroupIds", groupId)) {
                    continue;
                }
                if (!(Json.matches(Json.str(a, "Title"), key) || Json.matches(Json.str(a, "Summary"), key)
                        || Json.matches(Json.str(a, "Author"), key))) {
                    continue;
                }
                if (isHidden(a, hidden)) {
                    continue;
                }
                found.add(a);
            }
            found.sort(Comparator.comparing((JsonObject a) -> !Json.bool(a, "IsTop"))
                    .thenComparing(Comparator.comparing((JsonObject a) -> String.valueOf(Json.str(a, "CreatedDate"))).reversed())
                    .thenComparing(Comparator.comparingInt((JsonObject a) -> Json.integer(a, "Id")).reversed()));
            JsonArray items = new JsonArray();
            for (JsonObject a : Json.page(found, req, 10)) {
                items.add(articleItem(s, a, me, groupId));
            }
            JsonObject o = new JsonObject();
            o.addProperty("Total", found.size());
            o.add("Items", items);
            return o;
        };
        r.add("POST", "article/user-article-list", list);
        r.add("GET", "article/user-article-list", list);

        // GET article/detail/{id} -> ArticleDetalsModle: the list item plus ArticleBlocks and ArticlePraisePagedList;
        // a user's first opening counts as a read (ReadCount + 1)
        r.add("GET", "article/detail/{id}", req -> {
            JsonObject a = s.t("Articles").require(req.pathInt("id"), "文章不存在");
            int id = Json.integer(a, "Id");
            if (CommentRoutes.read(s, 0, id, req.userId())) {
                a.addProperty("ReadCount", Json.integer(a, "ReadCount") + 1);
            }
            JsonObject o = articleItem(s, a, req.userId(), 0);
            o.add("ArticleBlocks", a.has("ArticleBlocks") ? a.get("ArticleBlocks").deepCopy() : new JsonArray());
            o.add("ArticlePraisePagedList", CommentRoutes.praisePage(s, 0, id));
            return o;
        });

        // POST blacklist-article/add {ArticleId, BlacklistType 1|2} -> true
        r.add("POST", "blacklist-article/add", req -> {
            int articleId = req.integer("ArticleId", 0);
            int type = req.integer("BlacklistType", 1);
            JsonObject a = s.t("Articles").require(articleId, "文章不存在");
            if (type != 1 && type != 2) {
                throw HttpError.bad("BlacklistType 只能是 1 或 2");
            }
            int me = req.userId();
            if (s.t("ArticleBlacklists").first(b -> Json.integer(b, "UserId") == me
                    && Json.integer(b, "ArticleId") == articleId && Json.integer(b, "BlacklistType") == type) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("UserId", me);
                b.addProperty("ArticleId", articleId);
                b.addProperty("BlacklistType", type);
                b.addProperty("Source", Json.str(a, "Source"));
                s.t("ArticleBlacklists").insert(b);
            }
            return Boolean.TRUE;
        });
    }

    static boolean isHidden(JsonObject article, List<JsonObject> blacklist) {
        for (JsonObject b : blacklist) {
            if (Json.integer(b, "BlacklistType") == 1 && Json.integer(b, "ArticleId") == Json.integer(article, "Id")) {
                return true;
            }
            String src = Json.str(b, "Source");
            if (Json.integer(b, "BlacklistType") == 2 && src != null && src.equals(Json.str(article, "Source"))) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> sortedGroups(Store s) {
        List<JsonObject> groups = s.t("ArticleGroups").all();
        groups.sort(Comparator.comparingInt((JsonObject g) -> Json.integer(g, "Sort"))
                .thenComparingInt(g -> Json.integer(g, "Id")));
        return groups;
    }

    /** System channels (by Sort), then the user's choice (in its order), or the seed's DefaultChosen ones. */
    static List<JsonObject> chosenGroups(Store s, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sortedGroups(s)) {
            if (Json.bool(g, "IsSystemDefault")) {
                out.add(g);
            }
        }
        JsonObject choice = s.t("ArticleGroupChoices").first(c -> Json.integer(c, "UserId") == me);
        if (choice == null) {
            for (JsonObject g : sortedGroups(s)) {
                if (!Json.bool(g, "IsSystemDefault") && Json.bool(g, "DefaultChosen")) {
                    out.add(g);
                }
            }
        } else {
            for (Integer id : Json.ints(choice, "ArticleGroupIds")) {
                JsonObject g = s.t("ArticleGroups").get(id);
                if (g != null && !out.contains(g)) {
                    out.add(g);
                }
            }
        }
        return out;
    }

    /** A channel as PDModle {Id, UserId, ArticleGroupId, ArticleGroupName, StyleCss, IsSystemDefault}. */
    static JsonObject pd(JsonObject g, int me) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", Json.integer(g, "Id"));
        o.addProperty("UserId", me);
        o.addProperty("ArticleGroupId", Json.integer(g, "Id"));
        o.addProperty("ArticleGroupName", Json.str(g, "Name"));
        o.addProperty("StyleCss", Json.str(g, "StyleCss"));
        o.addProperty("IsSystemDefault", Json.bool(g, "IsSystemDefault"));
        return o;
    }

    /** An article as ArticleList.ItemsBean, with counters computed from the store. */
    static JsonObject articleItem(Store s, JsonObject a, int me, int groupId) {
        int id = Json.integer(a, "Id");
        JsonObject o = Json.copyWithout(a, "GroupIds", "ArticleBlocks");
        List<Integer> groups = Json.ints(a, "GroupIds");
        int gid = groupId > 0 ? groupId : (groups.isEmpty() ? 0 : groups.get(0));
        JsonObject g = s.t("ArticleGroups").get(gid);
        o.addProperty("GroupId", gid);
        o.addProperty("GroupName", g == null ? null : Json.str(g, "Name"));
        o.add("ImageUrls", Json.strings(a, "ImageUrls"));
        o.add("Summaries", Json.strings(a, "Summaries"));
        o.addProperty("CommentCount", CommentRoutes.comments(s, 0, id));
        o.addProperty("PraiseCount", likes(s, id, 1, 0));
        o.addProperty("RetransmissionCount", likes(s, id, 4, 0));
        o.addProperty("IsLaud", likes(s, id, 1, me) > 0);
        o.addProperty("IsRetransmission", likes(s, id, 4, me) > 0);
        o.addProperty("CollectCount", collections(s, id, 0));
        o.addProperty("IsCollection", collections(s, id, me) > 0);
        return o;
    }

    /** Article likes (type 1) or shares (type 4), of one user when user != 0. */
    static int likes(Store s, int articleId, int type, int user) {
        return CommentRoutes.analyzes(s, 0, articleId, type, user);
    }

    static int collections(Store s, int articleId, int user) {
        return s.t("Collections").count(x -> Json.integer(x, "CollectionType") == 1
                && Json.integer(x, "CollectionDataId") == articleId && (user == 0 || Json.integer(x, "UserId") == user));
    }
}
