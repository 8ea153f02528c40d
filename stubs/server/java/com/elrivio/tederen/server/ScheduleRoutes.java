/* Backend stand-in (test code, never in the app): to-dos and their labels (wait-handle/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Tables:
 * <ul>
 * <li>WaitHandles {Id, UserId, Title, Content, AlarmTime "yyyy-MM-dd HH:mm:ss", IsExecute (reminder on), Minute
 * (minutes the reminder comes before AlarmTime: -1 none, 0, 5, 30, 60, 1440, 2880), Level (1 low, 2 middle,
 * 3 high), LabelId (0 = none), IsFinish}: each user's to-dos; WorkRoutes counts the unfinished ones.</li>
 * <li>WaitHandleLabels {Id, UserId, Title}: each user's labels.</li>
 * </ul>
 * The list's SearchType orders both lists: 1 by time, 2 by priority (high first), 3 by label, 4 newest first.
 */
final class ScheduleRoutes {
    static final String T = "WaitHandles";
    static final String LABELS = "WaitHandleLabels";
    private static final List<Integer> MINUTES = Arrays.asList(-1, 0, 5, 30, 60, 1440, 2880);

    private ScheduleRoutes() {
    }

    static void register(Router r, Store s) {
        // POST wait-handle/list {SearchType 1-4} -> DaibanModleNew {WaitHandles, FinishWaitHandles}
        r.add("POST", "wait-handle/list", req -> {
            int me = req.userId();
            List<JsonObject> rows = s.t(T).where(w -> Json.integer(w, "UserId") == me);
            rows.sort(order(s, req.integer("SearchType", 1)));
            List<JsonObject> open = new ArrayList<>();
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject w : rows) {
                JsonObject o = w.deepCopy();
                JsonObject label = s.t(LABELS).get(Json.integer(w, "LabelId"));
                o.addProperty("LabelName", label == null ? "" : Json.str(label, "Title"));
                (Json.bool(w, "IsFinish") ? done : open).add(o);
            }
            JsonObject o = new JsonObject();
            o.add("WaitHandles", Json.array(open));
            o.add("FinishWaitHandles", Json.array(done));
            return o;
        });

        // PUT wait-handle/add-update {[Id], Title, Content, IsExecute, AlarmTime, Minute, Level, LabelId} -> true
        r.add("PUT", "wait-handle/add-update", req -> {
            String title = req.str("Title") == null ? "" : req.str("Title").trim();
            String content = req.str("Content") == null ? "" : req.str("Content").trim();
            if (title.isEmpty() && content.isEmpty()) {
                throw HttpError.bad("请输入待办内容");
            }
            String alarm = req.required("AlarmTime");
            try {
                new SimpleDateFormat(Json.DATE_PATTERN, Locale.CHINA).parse(alarm);
            } catch (ParseException e) {
                throw HttpError.bad("时间格式不正确: " + alarm);
            }
            int minute = req.integer("Minute", -1);
            int level = req.integer("Level", 3);
            int label = req.integer("LabelId", 0);
            if (!MINUTES.contains(minute)) {
                throw HttpError.bad("不支持的提醒时间: " + minute);
            }
            if (level < 1 || level > 3) {
                throw HttpError.bad("优先级只能是 1、2 或 3");
            }
            if (label != 0) {
                label(s, req, label);
            }
            JsonObject w = req.integer("Id", 0) > 0 ? mine(s, req, req.integer("Id", 0)) : new JsonObject();
            w.addProperty("UserId", req.userId());
            w.addProperty("Title", title);
            w.addProperty("Content", content);
            w.addProperty("IsExecute", req.bool("IsExecute", false));
            w.addProperty("AlarmTime", alarm);
            w.addProperty("Minute", minute);
            w.addProperty("Level", level);
            w.addProperty("LabelId", label);
            if (w.has("Id")) {
                Table.touch(w);
            } else {
                w.addProperty("IsFinish", false);
                s.t(T).insert(w);
            }
            return Boolean.TRUE;
        });

        // PUT wait-handle/set/{id} -> true: a to-do is done, or (done already) open again
        r.add("PUT", "wait-handle/set/{id}", req -> {
            JsonObject w = mine(s, req, req.pathInt("id"));
            w.addProperty("IsFinish", !Json.bool(w, "IsFinish"));
            Table.touch(w);
            return Boolean.TRUE;
        });

        // DELETE wait-handle/delete {Ids:[int]} -> true
        r.add("DELETE", "wait-handle/delete", req -> {
            List<Integer> ids = req.ints("Ids");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择要删除的待办");
            }
            for (Integer id : ids) {
                mine(s, req, id);
            }
            s.t(T).removeIf(w -> ids.contains(Json.integer(w, "Id")));
            return Boolean.TRUE;
        });

        // POST wait-handle/page-label {Page, PerPage} -> DaibanBiaoqianModle {Total, Items}: the user's labels, oldest first
        r.add("POST", "wait-handle/page-label", req -> {
            int me = req.userId();
            List<JsonObject> labels = s.t(LABELS).where(l -> Json.integer(l, "UserId") == me);
            JsonObject o = new JsonObject();
            o.addProperty("Total", labels.size());
            o.add("Items", Json.array(Json.page(labels, req, 20)));
            return o;
        });

        // PUT wait-handle/add-update-label {Title, [Id]} -> true: a new label, or a label renamed
        r.add("PUT", "wait-handle/add-update-label", req -> {
            int me = req.userId();
            String title = req.required("Title");
            int id = req.integer("Id", 0);
            if (s.t(LABELS).first(l -> Json.integer(l, "UserId") == me && Json.integer(l, "Id") != id
                    && title.equals(Json.str(l, "Title"))) != null) {
                throw HttpError.bad("标签已存在");
            }
            JsonObject l = id > 0 ? label(s, req, id) : new JsonObject();
            l.addProperty("UserId", me);
            l.addProperty("Title", title);
            if (id > 0) {
                Table.touch(l);
            } else {
                s.t(LABELS).insert(l);
            }
            return Boolean.TRUE;
        });

        // DELETE wait-handle/delete-label {Ids:[int]} -> true; the to-dos of a deleted label keep no label
        r.add("DELETE", "wait-handle/delete-label", req -> {
            List<Integer> ids = req.ints("Ids");
            if (ids.isEmpty()) {
                throw HttpError.bad("请选择要删除的标签");
            }
            for (Integer id : ids) {
                label(s, req, id);
            }
            s.t(LABELS).removeIf(l -> ids.contains(Json.integer(l, "Id")));
            for (JsonObject w : s.t(T).where(w -> ids.contains(Json.integer(w, "LabelId")))) {
                w.addProperty("LabelId", 0);
            }
            return Boolean.TRUE;
        });
    }

    private static Comparator<JsonObject> order(Store s, int searchType) {
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject w) -> Json.str(w, "AlarmTime"));
        switch (searchType) {
            case 2:
                return Comparator.comparingInt((JsonObject w) -> -Json.integer(w, "Level")).thenComparing(byTime);
            case 3:
                return Comparator.comparing((JsonObject w) -> {
                    JsonObject l = s.t(LABELS).get(Json.integer(w, "LabelId"));
                    return l == null ? "\uffff" : Json.str(l, "Title");
                }).thenComparing(byTime);
            case 4:
                return Comparator.comparingInt((JsonObject w) -> -Json.integer(w, "Id"));
            default:
                return byTime;
        }
    }

    private static JsonObject mine(Store s, Req req, int id) {
        JsonObject w = s.t(T).get(id);
        if (w == null || Json.integer(w, "UserId") != req.userId()) {
            throw HttpError.notFound("待办不存在");
        }
        return w;
    }

    private static JsonObject label(Store s, Req req, int id) {
        JsonObject l = s.t(LABELS).get(id);
        if (l == null || Json.integer(l, "UserId") != req.userId()) {
            throw HttpError.notFound("标签不存在");
        }
        return l;
    }
}
