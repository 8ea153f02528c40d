/* Backend stand-in (test code, never in the app): the work tab (fragment/WorkFragment) and the home "待办工作" channel. */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Processes (forms) and app reports come from the seed. Flows and their to-dos are stored when the app submits
 * them (FlowRoutes); the counts here are computed from those tables:
 * <ul>
 * <li>Flows: {Id, ProcessId, ProcessName, Title, UserId (submitter), State (Checking | Meeting | Wait | Checked |
 * Denied), Summaries:[String], ApproverCheckUserIds:[int], CarbonCopyUserIds:[int], CcReadUserIds:[int],
 * SubmitterUnread:boolean (a state change the submitter has not seen)}</li>
 * <li>Todos: {Id, FlowId, UserId (approver), IsDone, IsRead, Type, Message}</li>
 * <li>NoticeAddressees: {NoticeId, UserId, IsRead}; MissiveReceivers: {MissiveId, UserId, IsRead};
 * WaitHandles: {UserId, IsFinish}</li>
 * </ul>
 */
final class WorkRoutes {
    private WorkRoutes() {
    }

    static boolean isOpen(JsonObject flow) {
        String st = Json.str(flow, "State");
        return "Checking".equals(st) || "Meeting".equals(st) || "Wait".equals(st);
    }

    static void register(Router r, Store s) {
        // GET process -> [WorkGridModel] (enabled processes by Sort, without their form fields)
        r.add("GET", "process", req -> {
            List<JsonObject> list = s.t("Processes").where(p -> !Json.bool(p, "IsDisabled"));
            list.sort(Comparator.comparingInt((JsonObject p) -> Json.integer(p, "Sort"))
                    .thenComparingInt(p -> Json.integer(p, "Id")));
            JsonArray out = new JsonArray();
            for (JsonObject p : list) {
                out.add(Json.copyWithout(p, "FormFields", "AllowApproverCheck", "AllowCarbonCopy"));
            }
            return out;
        });

        // GET process/{id} -> the process with its FormFields (WorkDetailsActivity)
        r.add("GET", "process/{id}", req -> s.t("Processes").require(req.pathInt("id"), "流程不存在").deepCopy());

        // POST app-report/list -> [FootModle {Title, ReportType, IocUrl, Id, ...}]
        r.add("POST", "app-report/list", req -> {
            List<JsonObject> list = s.t("AppReports").all();
            list.sort(Comparator.comparingInt((JsonObject p) -> Json.integer(p, "ReportType"))
                    .thenComparingInt(p -> Json.integer(p, "Id")));
            return Json.array(list);
        });

        // GET flow/count -> WorkNumberModle
        r.add("GET", "flow/count", req -> {
            int me = req.userId();
            JsonObject o = new JsonObject();
            o.addProperty("MyCheckingCount", myTodos(s, me, false).size());
            o.addProperty("MyCheckedCount", myTodos(s, me, true).size());
            o.addProperty("SubmittedCheckingCount", s.t("Flows").count(f -> Json.integer(f, "UserId") == me && isOpen(f)));
            o.addProperty("SubmittedCheckedCount", s.t("Flows").count(f -> Json.integer(f, "UserId") == me && !isOpen(f)));
            o.addProperty("CcAllCount", s.t("Flows").count(f -> Json.containsInt(f, "CarbonCopyUserIds", me)));
            o.addProperty("CcUnreadCount", ccUnread(s, me));
            return o;
        });

        // GET user/user-uread-count -> NewNumberModle (noticeCount and missiveCount are lower-case in the bean)
        r.add("GET", "user/user-uread-count", req -> {
            int me = req.userId();
            JsonObject o = new JsonObject();
            int audit = 0;
            for (JsonObject t : myTodos(s, me, false)) {
                if (!Json.bool(t, "IsRead")) {
                    audit++;
                }
            }
            o.addProperty("FlowAuditUReadCount", audit);
            o.addProperty("FlowSendUReadCount", s.t("Flows").count(f ->
                    Json.integer(f, "UserId") == me && Json.bool(f, "SubmitterUnread")));
            o.addProperty("FlowCcUReadCount", ccUnread(s, me));
            o.addProperty("noticeCount", s.t("NoticeAddressees").count(n ->
                    Json.integer(n, "UserId") == me && !Json.bool(n, "IsRead")));
            o.addProperty("missiveCount", s.t("MissiveReceivers").count(n ->
                    Json.integer(n, "UserId") == me && !Json.bool(n, "IsRead")));
            o.addProperty("WaitHandleUFinishCount", s.t("WaitHandles").count(w ->
                    Json.integer(w, "UserId") == me && !Json.bool(w, "IsFinish")));
            return o;
        });

        // GET flow/todo?Page&PerPage -> DaibanModle {Count, Items[{Id (flow), TodoId, FlowId, Title, ...}]}
        r.add("GET", "flow/todo", req -> {
            List<JsonObject> todos = myTodos(s, req.userId(), false);
            todos.sort(Comparator.comparingInt((JsonObject t) -> Json.integer(t, "Id")).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject t : Json.page(todos, req, 10)) {
                items.add(todoItem(s, t));
            }
            JsonObject o = new JsonObject();
            o.addProperty("Count", todos.size());
            o.add("Items", items);
            return o;
        });
    }

    /** The user's to-dos (done or not) whose flow still exists. */
    static List<JsonObject> myTodos(Store s, int me, boolean done) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.t("Todos").where(t -> Json.integer(t, "UserId") == me && Json.bool(t, "IsDone") == done)) {
            if (s.t("Flows").get(Json.integer(t, "FlowId")) != null) {
                out.add(t);
            }
        }
        return out;
    }

    static int ccUnread(Store s, int me) {
        return s.t("Flows").count(f -> Json.containsInt(f, "CarbonCopyUserIds", me)
                && !Json.containsInt(f, "CcReadUserIds", me));
    }

    static JsonObject todoItem(Store s, JsonObject todo) {
        JsonObject flow = s.t("Flows").get(Json.integer(todo, "FlowId"));
        JsonObject submitter = s.user(Json.integer(flow, "UserId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", Json.integer(flow, "Id"));
        o.addProperty("TodoId", Json.integer(todo, "Id"));
        o.addProperty("FlowId", Json.integer(flow, "Id"));
        o.addProperty("ProcessId", Json.integer(flow, "ProcessId"));
        o.addProperty("Title", Json.str(flow, "Title"));
        o.addProperty("UserId", Json.integer(flow, "UserId"));
        o.addProperty("AvatarUrl", submitter == null ? null : Json.str(submitter, "AvatarUrl"));
        o.addProperty("Type", Json.str(todo, "Type"));
        o.addProperty("IsDone", Json.bool(todo, "IsDone"));
        o.addProperty("IsChecked", Json.bool(todo, "IsRead"));
        o.addProperty("Message", Json.str(todo, "Message"));
        o.addProperty("State", Json.str(flow, "State"));
        o.add("Summaries", Json.strings(flow, "Summaries"));
        o.addProperty("Guid", Json.str(todo, "Guid"));
        o.addProperty("CreatedDate", Json.str(todo, "CreatedDate"));
        o.addProperty("LastModifiedDate", Json.str(todo, "LastModifiedDate"));
        return o;
    }
}
