/* Backend stand-in (test code, never in the app): approvals (flow/*), the people lookup user/find, and the report charts. */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Flows and Todos keep the shapes that {@link WorkRoutes} gives (the work tab and the home to-do channel read
 * them); this class adds to them:
 * <ul>
 * <li>Flows: + Fields:[{Id (form field), Value}], FlowAttachments:[{Id, Title, SoureTypeId, SoureId, Url, MinUrl,
 * Size}] (sent as flowAttachments, or as the file ids of an Attachment field), Step (index of the current
 * approver in ApproverCheckUserIds), Nodes:[{UserId, Action (发起申请 | 重新提交 |
 * 同意 | 驳回 | 已转审 | 上会 | 待定 | 撤销上会), Message, CreatedDate}]. Approvers check one after another; the last
 * agreement makes the flow Checked, a rejection makes it Denied.</li>
 * <li>Todos: + State (Checking | Meeting | Wait | Checked | Denied | Transferred), Reminded. A to-do in Meeting or
 * Wait is done (it is listed under "已审批") and its approver still decides it.</li>
 * </ul>
 * Report charts (finance, print, sell, storehouse, human-affairs) sum ReportRecords {Kind (income | expense | print |
 * press | sell | storehouse | hire | leave), DaysAgo, Amount, Count} of the seed by day, week (7), month (30) or
 * year (365) back from today (see {@link #chart}).
 */
final class FlowRoutes {
    private FlowRoutes() {
    }

    static void register(Router r, Store s) {
        // POST flow {ProcessId, Fields:[{Id, Value}], flowAttachments, ApproverCheckUserIds, CarbonCopyUserIds, Id?}
        // -> the flow's id; with Id (resubmitting one's own flow) that flow starts over with the new content
        r.add("POST", "flow", req -> {
            int me = req.userId();
            JsonObject p = s.t("Processes").get(req.integer("ProcessId", 0));
            if (p == null || Json.bool(p, "IsDisabled")) {
                throw HttpError.bad("流程不存在或已停用");
            }
            JsonArray fields = new JsonArray();
            for (JsonElement e : req.array("Fields")) {
                JsonObject f = e.getAsJsonObject();
                if (f.has("Value") && !f.get("Value").isJsonNull()) {
                    fields.add(f);
                }
            }
            JsonArray attachments = new JsonArray();
            for (JsonElement e : req.array("flowAttachments")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("Id", attachments.size() + 1);
                String url = Json.str(a, "Url");
                a.addProperty("MinUrl", url != null && url.matches("(?i).*\\.(png|jpe?g|gif|bmp|webp)$") ? url : "");
                attachments.add(a);
            }
            for (JsonElement e : Json.strings(p, "FormFields")) {
                // the older form (BianjiworkActivity) sends its uploads as an Attachment value "fileId,fileId"
                String ids = value(fields, Json.integer(e.getAsJsonObject(), "Id"));
                if ("Attachment".equals(Json.str(e.getAsJsonObject(), "Type")) && ids != null && !ids.isEmpty()) {
                    for (String id : ids.split(",")) {
                        JsonObject f = s.t("Files").require(Integer.parseInt(id.trim()), "文件不存在: " + id);
                        JsonObject a = new JsonObject();
                        a.addProperty("Id", attachments.size() + 1);
                        a.addProperty("Title", Json.str(f, "FileName"));
                        a.addProperty("SoureTypeId", 300);
                        a.addProperty("SoureId", Json.integer(f, "Id"));
                        a.addProperty("Url", Json.str(f, "AbsolutePath"));
                        a.addProperty("MinUrl", Json.str(f, "MinAbsolutePath") == null ? "" : Json.str(f, "MinAbsolutePath"));
                        a.addProperty("Size", Json.integer(f, "Size"));
                        attachments.add(a);
                    }
                }
            }
            List<String> summaries = new ArrayList<>();
            for (JsonElement e : Json.strings(p, "FormFields")) {
                JsonObject def = e.getAsJsonObject();
                String value = value(fields, Json.integer(def, "Id"));
                String type = Json.str(def, "Type");
                boolean empty = "Attachment".equals(type) ? attachments.size() == 0 && value == null
                        : value == null || value.trim().isEmpty();
                if (Json.bool(def, "Required") && empty && !"Picture".equals(type)) {
                    throw HttpError.bad(Json.str(def, "Label") + "为必填项");
                }
                if (!empty && value != null && !"Picture".equals(type) && !"Attachment".equals(type) && summaries.size() < 3) {
                    summaries.add(Json.str(def, "Label") + "：" + value + unit(def));
                }
            }
            List<Integer> approvers = users(s, req.ints("ApproverCheckUserIds"));
            List<Integer> ccs = users(s, req.ints("CarbonCopyUserIds"));
            if (approvers.isEmpty()) {
                throw HttpError.bad("请选择审批人");
            }
            JsonObject flow;
            String action = "发起申请";
            if (req.has("Id")) {
                flow = s.t("Flows").require(req.integer("Id", 0), "审批不存在");
                if (Json.integer(flow, "UserId") != me) {
                    throw HttpError.forbidden("只能重新提交自己发起的审批");
                }
                if (WorkRoutes.isOpen(flow)) {
                    throw HttpError.bad("审批还在进行中");
                }
                action = "重新提交";
                Table.touch(flow);
            } else {
                flow = new JsonObject();
                flow.add("Nodes", new JsonArray());
            }
            flow.addProperty("ProcessId", Json.integer(p, "Id"));
            flow.addProperty("ProcessName", Json.str(p, "Name"));
            flow.addProperty("Title", s.userName(me) + "的" + Json.str(p, "Name"));
            flow.addProperty("UserId", me);
            flow.addProperty("State", "Checking");
            flow.addProperty("Step", 0);
            flow.addProperty("SubmitterUnread", false);
            flow.add("Summaries", strings(summaries));
            flow.add("Fields", fields);
            flow.add("FlowAttachments", attachments);
            flow.add("ApproverCheckUserIds", Json.intArray(approvers));
            flow.add("CarbonCopyUserIds", Json.intArray(ccs));
            flow.add("CcReadUserIds", new JsonArray());
            if (!flow.has("Id")) {
                s.t("Flows").insert(flow);
            }
            node(flow, me, action, null);
            newTodo(s, flow, approvers.get(0));
            return Json.integer(flow, "Id");
        });

        // GET flow/{id} -> MyLauchDetailsModle as the signed-in user sees it (State and TodoId: that user's latest
        // to-do of the flow, none for others; IsAdmin: the user submitted it); marks it read for that user
        r.add("GET", "flow/{id}", req -> {
            int me = req.userId();
            JsonObject flow = s.t("Flows").require(req.pathInt("id"), "审批不存在");
            if (Json.integer(flow, "UserId") == me) {
                flow.addProperty("SubmitterUnread", false);
            }
            if (Json.containsInt(flow, "CarbonCopyUserIds", me) && !Json.containsInt(flow, "CcReadUserIds", me)) {
                flow.getAsJsonArray("CcReadUserIds").add(me);
            }
            for (JsonObject t : todos(s, flow, me)) {
                t.addProperty("IsRead", true);
            }
            return detail(s, flow, me);
        });

        // DELETE flow/{id} -> true: the submitter withdraws an open flow
        r.add("DELETE", "flow/{id}", req -> {
            JsonObject flow = ownOpenFlow(s, req, req.pathInt("id"));
            int id = Json.integer(flow, "Id");
            s.t("Todos").removeIf(t -> Json.integer(t, "FlowId") == id);
            s.t("Flows").remove(id);
            return Boolean.TRUE;
        });

        // GET flow/filter -> [SaixuanModle {Label, Value}]: "全部" (0), then each enabled process
        r.add("GET", "flow/filter", req -> {
            JsonArray out = new JsonArray();
            out.add(option("全部", 0));
            List<JsonObject> list = s.t("Processes").where(p -> !Json.bool(p, "IsDisabled"));
            list.sort(Comparator.comparingInt((JsonObject p) -> Json.integer(p, "Sort")));
            for (JsonObject p : list) {
                out.add(option(Json.str(p, "Name"), Json.integer(p, "Id")));
            }
            return out;
        });

        // POST flow/list {Page, PerPage, Type, ProcessIds:[int] (0 or none = all), Key?} -> MyUpdateModle {Count, Items}
        r.add("POST", "flow/list", req -> {
            int me = req.userId();
            String type = req.required("Type");
            List<Integer> processIds = req.ints("ProcessIds");
            String key = req.str("Key");
            List<JsonObject> items = new ArrayList<>();
            if (type.startsWith("Submitted")) {
                boolean open = type.equals("SubmittedChecking");
                for (JsonObject f : s.t("Flows").where(f -> Json.integer(f, "UserId") == me && WorkRoutes.isOpen(f) == open)) {
                    items.add(item(s, f, null, !Json.bool(f, "SubmitterUnread")));
                }
            } else if (type.startsWith("My")) {
                for (JsonObject t : WorkRoutes.myTodos(s, me, type.equals("MyChecked"))) {
                    items.add(item(s, s.t("Flows").get(Json.integer(t, "FlowId")), t, Json.bool(t, "IsRead")));
                }
            } else if (type.startsWith("Cc")) {
                for (JsonObject f : s.t("Flows").where(f -> Json.containsInt(f, "CarbonCopyUserIds", me))) {
                    boolean read = Json.containsInt(f, "CcReadUserIds", me);
                    if (!read || type.equals("CcAll")) {
                        items.add(item(s, f, null, read));
                    }
                }
            } else {
                throw HttpError.bad("未知的列表类型: " + type);
            }
            items.removeIf(o -> !processIds.isEmpty() && !processIds.contains(0)
                    && !processIds.contains(Json.integer(o, "ProcessId")));
            items.removeIf(o -> !Json.matches(Json.str(o, "Title") + " " + Json.strings(o, "Summaries"), key));
            items.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "LastModifiedDate"))
                    .thenComparingInt(o -> Json.integer(o, "Id")).reversed());
            JsonObject o = new JsonObject();
            o.addProperty("Count", items.size());
            o.add("Items", Json.array(Json.page(items, req, 10)));
            return o;
        });

        // POST flow/action/check {FlowId, TodoId, IsAgree, Message} -> true: the approver agrees or rejects
        r.add("POST", "flow/action/check", req -> {
            JsonObject todo = myTodo(s, req, req.integer("TodoId", 0));
            JsonObject flow = s.t("Flows").get(Json.integer(todo, "FlowId"));
            boolean agree = req.bool("IsAgree", false);
            String message = req.str("Message");
            if (!agree && (message == null || message.trim().isEmpty())) {
                throw HttpError.bad("请输入驳回理由");
            }
            done(todo, agree ? "Checked" : "Denied", message);
            node(flow, req.userId(), agree ? "同意" : "驳回", message);
            int step = Json.integer(flow, "Step") + 1;
            List<Integer> approvers = Json.ints(flow, "ApproverCheckUserIds");
            if (!agree || step >= approvers.size()) {
                flow.addProperty("State", agree ? "Checked" : "Denied");
            } else {
                flow.addProperty("Step", step);
                flow.addProperty("State", "Checking");
                newTodo(s, flow, approvers.get(step));
            }
            changed(flow);
            return Boolean.TRUE;
        });

        // POST flow/action/transferCheck {TodoId, UserId, Message} -> true: the to-do passes to another user
        r.add("POST", "flow/action/transferCheck", req -> {
            JsonObject todo = myTodo(s, req, req.integer("TodoId", 0));
            JsonObject flow = s.t("Flows").get(Json.integer(todo, "FlowId"));
            int to = req.integer("UserId", 0);
            if (s.user(to) == null) {
                throw HttpError.bad("转审人不存在");
            }
            if (to == req.userId() || to == Json.integer(flow, "UserId")) {
                throw HttpError.bad("不能转审给自己或发起人");
            }
            done(todo, "Transferred", req.str("Message"));
            String message = req.str("Message");
            node(flow, req.userId(), "已转审", "转审给" + s.userName(to)
                    + (message == null || message.isEmpty() ? "" : "：" + message));
            newTodo(s, flow, to);
            changed(flow);
            return Boolean.TRUE;
        });

        // POST flow/action/meeting {FlowId = the to-do's id} -> true: the approver takes the flow to a meeting
        r.add("POST", "flow/action/meeting", req -> {
            JsonObject todo = myTodo(s, req, req.integer("FlowId", 0));
            if (!"Checking".equals(Json.str(todo, "State"))) {
                throw HttpError.bad("该审批已上会");
            }
            return meeting(s, req, todo, "Meeting", "上会");
        });

        // POST flow/action/wait {FlowId = the flow's id} -> true: a flow at a meeting is put on hold (待定)
        r.add("POST", "flow/action/wait", req -> {
            int flowId = req.integer("FlowId", 0);
            JsonObject todo = null;
            for (JsonObject t : todos(s, s.t("Flows").require(flowId, "审批不存在"), req.userId())) {
                if ("Meeting".equals(Json.str(t, "State"))) {
                    todo = t;
                }
            }
            if (todo == null) {
                throw HttpError.bad("该审批不在上会中");
            }
            return meeting(s, req, todo, "Wait", "待定");
        });

        // POST flow/action/cancelMeeting {FlowId = the to-do's id} -> true: back from the meeting to checking
        r.add("POST", "flow/action/cancelMeeting", req -> {
            JsonObject todo = myTodo(s, req, Integer.parseInt(req.required("FlowId")));
            if (!"Meeting".equals(Json.str(todo, "State")) && !"Wait".equals(Json.str(todo, "State"))) {
                throw HttpError.bad("该审批不在上会中");
            }
            todo.addProperty("IsDone", false);
            return meeting(s, req, todo, "Checking", "撤销上会");
        });

        // POST flow/action/remind {FlowId} -> StateFBModle {Value}: true when the current approvers were already reminded
        r.add("POST", "flow/action/remind", req -> {
            JsonObject flow = ownOpenFlow(s, req, req.integer("FlowId", 0));
            int id = Json.integer(flow, "Id");
            boolean already = true;
            for (JsonObject t : s.t("Todos").where(t -> Json.integer(t, "FlowId") == id && open(t))) {
                already &= Json.bool(t, "Reminded");
                t.addProperty("Reminded", true);
                t.addProperty("IsRead", false);
            }
            JsonObject o = new JsonObject();
            o.addProperty("Value", already);
            return o;
        });

        // POST flow/action/download {FlowId} -> XiazaiModle {DownloadUrl, PreviewUrl}: the flow written out as a text file
        r.add("POST", "flow/action/download", req -> {
            JsonObject flow = s.t("Flows").require(req.integer("FlowId", 0), "审批不存在");
            JsonObject d = detail(s, flow, req.userId());
            StringBuilder sb = new StringBuilder(Json.str(d, "Name") + "\n编号：" + Json.str(d, "No")
                    + "\n部门：" + Json.str(d, "DepartmentName") + "\n提交时间：" + Json.str(d, "CreatedDate") + "\n\n");
            for (JsonElement e : d.getAsJsonArray("FormFields")) {
                JsonObject f = e.getAsJsonObject();
                sb.append(Json.str(f, "Label")).append("：").append(Json.str(f, "Value") == null ? "" : Json.str(f, "Value")).append('\n');
            }
            sb.append('\n');
            for (JsonElement e : d.getAsJsonArray("Nodes")) {
                JsonObject n = e.getAsJsonObject();
                if (!"".equals(Json.str(n, "Action"))) {
                    sb.append(Json.str(n, "CreatedDate")).append(' ').append(Json.str(n, "Name")).append(' ')
                            .append(Json.str(n, "Action")).append(Json.str(n, "Message") == null ? "" : " " + Json.str(n, "Message")).append('\n');
                }
            }
            String name = "flow-" + Json.integer(flow, "Id") + ".txt";
            s.putFile(name, "text/plain; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("DownloadUrl", s.fileUrl(name));
            o.addProperty("PreviewUrl", s.fileUrl(name));
            return o;
        });

        // POST finance/chart {DataType 1 income | 2 expense | 3 profit, DateType} -> CaiwutubiaoModle
        r.add("POST", "finance/chart", req -> {
            int type = req.integer("DataType", 0);
            if (type < 1 || type > 3) {
                throw HttpError.bad("DataType 只能是 1 到 3");
            }
            long[] in = sums(s, "income", req, false);
            long[] out = sums(s, "expense", req, false);
            long[] v = new long[7];
            for (int i = 0; i < 7; i++) {
                v[i] = type == 1 ? in[i] : type == 2 ? out[i] : in[i] - out[i];
            }
            JsonObject o = chart(v);
            o.addProperty("ToDayIncome", v[0]);
            o.addProperty("ComparedMonthAmount", v[0] - v[1]);
            return o;
        });

        // POST print/chart {DateType} -> ChubanModle: printed copies by period; this year's and this period's sums
        r.add("POST", "print/chart", req -> {
            long[] amount = sums(s, "print", req, false);
            long[] count = sums(s, "print", req, true);
            long[] press = sums(s, "press", req, false);
            JsonObject o = chart(count);
            o.addProperty("YearPrintAmount", total(s, "print", 365, false));
            o.addProperty("YearPrintCount", total(s, "print", 365, true));
            o.addProperty("YearPressAmount", total(s, "press", 365, false));
            o.addProperty("MonthPrintAmount", amount[0]);
            o.addProperty("MonthPrintCount", count[0]);
            o.addProperty("MonthPressAmount", press[0]);
            o.addProperty("ComparedMonthAmount", amount[0] - amount[1]);
            o.addProperty("ComparedMonthCount", count[0] - count[1]);
            return o;
        });

        // POST sell/chart {DateType} -> FaxingModle: copies sold by period
        r.add("POST", "sell/chart", req -> {
            long[] amount = sums(s, "sell", req, false);
            long[] count = sums(s, "sell", req, true);
            JsonObject o = chart(count);
            o.addProperty("MonthSellAmount", amount[0]);
            o.addProperty("MonthSellCount", count[0]);
            o.addProperty("ComparedMonthAmount", amount[0] - amount[1]);
            o.addProperty("ComparedMonthCount", count[0] - count[1]);
            return o;
        });

        // POST storehouse/chart {DateType} -> KucunModle (Monthcount as the bean spells it): stock in less stock out
        r.add("POST", "storehouse/chart", req -> {
            long[] count = sums(s, "storehouse", req, true);
            JsonObject o = chart(count);
            o.addProperty("StorehouseAllCount", total(s, "storehouse", Integer.MAX_VALUE, true));
            o.addProperty("Monthcount", count[0]);
            o.addProperty("ComparedMonthCount", count[0] - count[1]);
            return o;
        });

        // POST human-affairs/chart {DataType 1 staff | 2 hired | 3 left, DateType} -> RenshitubiaoModle: people and
        // their monthly salaries; staff is counted at the end of each period, the others within it
        r.add("POST", "human-affairs/chart", req -> {
            int type = req.integer("DataType", 0);
            if (type < 1 || type > 3) {
                throw HttpError.bad("DataType 只能是 1 到 3");
            }
            int days = periodDays(req);
            long[] people = new long[7];
            long[] salary = new long[7];
            for (JsonObject rec : s.t("ReportRecords").all()) {
                String kind = Json.str(rec, "Kind");
                int ago = Json.integer(rec, "DaysAgo");
                int sign = "hire".equals(kind) ? 1 : "leave".equals(kind) ? -1 : 0;
                for (int k = 0; k < 7 && sign != 0; k++) {
                    boolean in = type == 1 ? ago >= k * days : ago / days == k && sign == (type == 2 ? 1 : -1);
                    if (in) {
                        int n = Json.integer(rec, "Count");
                        people[k] += type == 1 ? sign * n : n;
                        salary[k] += (type == 1 ? sign * n : n) * (long) Json.integer(rec, "Amount");
                    }
                }
            }
            JsonObject o = chart(people);
            o.addProperty("PersonCount", people[0]);
            o.addProperty("Salary", salary[0]);
            o.addProperty("ComparedMonthCount", people[0] - people[1]);
            o.addProperty("ComparedMonthAmount", salary[0] - salary[1]);
            return o;
        });

        // POST user/find {ItemId:[int], TypeId 1 departments (with their sub-departments) | 2 address-book groups
        // (with their sub-groups)} -> [user] each user once
        r.add("POST", "user/find", req -> {
            int typeId = req.integer("TypeId", 0);
            if (typeId != 1 && typeId != 2) {
                throw HttpError.bad("TypeId 只能是 1 或 2");
            }
            Table groups = s.t(typeId == 1 ? "Departments" : "AddressBookGroups");
            List<Integer> ids = new ArrayList<>();
            for (Integer id : req.ints("ItemId")) {
                groups.require(id, typeId == 1 ? "部门不存在" : "分组不存在");
                ids.add(id);
            }
            for (int i = 0; i < ids.size(); i++) {
                int parent = ids.get(i);
                for (JsonObject g : groups.where(g -> Json.integer(g, "ParentId") == parent)) {
                    if (!ids.contains(Json.integer(g, "Id"))) {
                        ids.add(Json.integer(g, "Id"));
                    }
                }
            }
            List<JsonObject> users = typeId == 1
                    ? s.t("Users").where(u -> ids.contains(Json.integer(u, "DepartmentId")))
                    : new ArrayList<JsonObject>();
            for (JsonObject m : s.t("AddressBookGroupUsers").where(m -> typeId == 2 && ids.contains(Json.integer(m, "AddressBookGroupId")))) {
                JsonObject u = s.user(Json.integer(m, "UserId"));
                if (u != null && !users.contains(u)) {
                    users.add(u);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : users) {
                out.add(s.userView(u));
            }
            return out;
        });
    }

    // ---- report charts ----

    /** Days in one period of DateType 1 day | 2 week | 3 month | 4 year. */
    static int periodDays(Req req) {
        int type = req.integer("DateType", 0);
        if (type < 1 || type > 4) {
            throw HttpError.bad("DateType 只能是 1 到 4");
        }
        return new int[]{1, 7, 30, 365}[type - 1];
    }

    /** The Amount (or Count) of one kind of ReportRecords in each of the last 7 periods, the current one first. */
    static long[] sums(Store s, String kind, Req req, boolean count) {
        int days = periodDays(req);
        long[] v = new long[7];
        for (JsonObject rec : s.t("ReportRecords").where(x -> kind.equals(Json.str(x, "Kind")))) {
            int k = Json.integer(rec, "DaysAgo") / days;
            if (k < 7) {
                v[k] += Json.integer(rec, count ? "Count" : "Amount");
            }
        }
        return v;
    }

    static long total(Store s, String kind, int days, boolean count) {
        long n = 0;
        for (JsonObject rec : s.t("ReportRecords").where(x -> kind.equals(Json.str(x, "Kind")) && Json.integer(x, "DaysAgo") < days)) {
            n += Json.integer(rec, count ? "Count" : "Amount");
        }
        return n;
    }

    /**
     * {HumanAffairsChartDataResult: 7 points}: the values from the current period back, with NavigationNumber 1..7,
     * as the chart screens read them (point i's x with point 6 - i's value, so the current period is drawn at 7).
     */
    static JsonObject chart(long[] v) {
        JsonArray points = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("NavigationNumber", i + 1);
            p.addProperty("ResultParameter", v[i]);
            points.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("HumanAffairsChartDataResult", points);
        return o;
    }

    // ---- flows ----

    static String value(JsonArray fields, int id) {
        for (JsonElement e : fields) {
            if (Json.integer(e.getAsJsonObject(), "Id") == id) {
                return Json.str(e.getAsJsonObject(), "Value");
            }
        }
        return null;
    }

    static String unit(JsonObject def) {
        String unit = Json.str(def, "Unit");
        return "Currency".equals(Json.str(def, "Type")) ? "元" : unit == null ? "" : unit;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String x : list) {
            a.add(x);
        }
        return a;
    }

    /** The given ids in order, each once; unknown users are refused. */
    static List<Integer> users(Store s, List<Integer> ids) {
        List<Integer> out = new ArrayList<>();
        for (Integer id : ids) {
            if (s.user(id) == null) {
                throw HttpError.bad("用户不存在: " + id);
            }
            if (!out.contains(id)) {
                out.add(id);
            }
        }
        return out;
    }

    static JsonObject option(String label, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("Label", label);
        o.addProperty("Value", value);
        return o;
    }

    static void node(JsonObject flow, int userId, String action, String message) {
        JsonObject n = new JsonObject();
        n.addProperty("UserId", userId);
        n.addProperty("Action", action);
        n.addProperty("Message", message);
        n.addProperty("CreatedDate", Json.now());
        flow.getAsJsonArray("Nodes").add(n);
    }

    static void newTodo(Store s, JsonObject flow, int userId) {
        JsonObject t = new JsonObject();
        t.addProperty("FlowId", Json.integer(flow, "Id"));
        t.addProperty("UserId", userId);
        t.addProperty("IsDone", false);
        t.addProperty("IsRead", false);
        t.addProperty("Type", "审批");
        t.addProperty("State", "Checking");
        s.t("Todos").insert(t);
    }

    static boolean open(JsonObject todo) {
        String st = Json.str(todo, "State");
        return !Json.bool(todo, "IsDone") || "Meeting".equals(st) || "Wait".equals(st);
    }

    static void done(JsonObject todo, String state, String message) {
        todo.addProperty("IsDone", true);
        todo.addProperty("State", state);
        todo.addProperty("Message", message);
        Table.touch(todo);
    }

    /** A state change that the submitter has not seen yet. */
    static void changed(JsonObject flow) {
        flow.addProperty("SubmitterUnread", true);
        Table.touch(flow);
    }

    static Object meeting(Store s, Req req, JsonObject todo, String state, String action) {
        JsonObject flow = s.t("Flows").get(Json.integer(todo, "FlowId"));
        todo.addProperty("State", state);
        if (!"Checking".equals(state)) {
            todo.addProperty("IsDone", true);
        }
        Table.touch(todo);
        flow.addProperty("State", state);
        node(flow, req.userId(), action, null);
        changed(flow);
        return Boolean.TRUE;
    }

    /** The caller's own to-do that can still be decided, of a flow that is still open. */
    static JsonObject myTodo(Store s, Req req, int todoId) {
        JsonObject t = s.t("Todos").get(todoId);
        if (t == null || Json.integer(t, "UserId") != req.userId()) {
            throw HttpError.notFound("待办不存在");
        }
        JsonObject flow = s.t("Flows").get(Json.integer(t, "FlowId"));
        if (flow == null || !WorkRoutes.isOpen(flow) || !open(t)) {
            throw HttpError.bad("该审批已处理");
        }
        return t;
    }

    static JsonObject ownOpenFlow(Store s, Req req, int id) {
        JsonObject flow = s.t("Flows").require(id, "审批不存在");
        if (Json.integer(flow, "UserId") != req.userId()) {
            throw HttpError.forbidden("只能操作自己发起的审批");
        }
        if (!WorkRoutes.isOpen(flow)) {
            throw HttpError.bad("审批已结束");
        }
        return flow;
    }

    /** The user's to-dos of this flow, oldest first. */
    static List<JsonObject> todos(Store s, JsonObject flow, int userId) {
        int id = Json.integer(flow, "Id");
        return s.t("Todos").where(t -> Json.integer(t, "FlowId") == id && Json.integer(t, "UserId") == userId);
    }

    /** A row of flow/list: the flow, with the to-do's id and state in the approver's lists. */
    static JsonObject item(Store s, JsonObject flow, JsonObject todo, boolean read) {
        JsonObject submitter = s.user(Json.integer(flow, "UserId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", Json.integer(flow, "Id"));
        o.addProperty("Title", Json.str(flow, "Title"));
        o.addProperty("ProcessId", Json.integer(flow, "ProcessId"));
        o.addProperty("ProcessNodeId", Json.integer(flow, "Step"));
        o.addProperty("UserId", Json.integer(flow, "UserId"));
        String state = Json.str(flow, "State");
        if (todo != null && !"Checking".equals(Json.str(todo, "State")) && !"Transferred".equals(Json.str(todo, "State"))) {
            state = Json.str(todo, "State");
        }
        o.addProperty("State", state);
        o.addProperty("TodoId", todo == null ? 0 : Json.integer(todo, "Id"));
        o.addProperty("IsRead", read);
        o.add("Summaries", Json.strings(flow, "Summaries"));
        o.addProperty("AvatarUrl", submitter == null ? null : Json.str(submitter, "AvatarUrl"));
        o.addProperty("Guid", Json.str(flow, "Guid"));
        o.addProperty("CreatedDate", Json.str(flow, "CreatedDate"));
        o.addProperty("LastModifiedDate", Json.str(todo == null ? flow : todo, "LastModifiedDate"));
        return o;
    }

    static JsonObject detail(Store s, JsonObject flow, int me) {
        JsonObject submitter = s.userView(s.user(Json.integer(flow, "UserId")));
        JsonObject p = s.t("Processes").get(Json.integer(flow, "ProcessId"));
        JsonObject o = new JsonObject();
        o.addProperty("Id", Json.integer(flow, "Id"));
        o.addProperty("Name", Json.str(flow, "Title"));
        o.addProperty("UserName", Json.str(submitter, "Name"));
        o.addProperty("AvatarUrl", Json.str(submitter, "AvatarUrl"));
        o.addProperty("UserId", Json.integer(flow, "UserId"));
        o.addProperty("DepartmentName", Json.str(submitter, "DepartmentName"));
        o.addProperty("ProcessId", Json.integer(flow, "ProcessId"));
        o.addProperty("ProcessName", Json.str(flow, "ProcessName"));
        o.addProperty("FlowState", Json.str(flow, "State"));
        o.addProperty("IsAdmin", Json.integer(flow, "UserId") == me);
        List<JsonObject> mine = todos(s, flow, me);
        if (!mine.isEmpty()) {
            JsonObject t = mine.get(mine.size() - 1);
            o.addProperty("State", Json.str(t, "State"));
            o.addProperty("TodoId", Json.integer(t, "Id"));
        }
        String created = Json.str(flow, "CreatedDate");
        o.addProperty("No", "SP" + created.substring(0, 10).replace("-", "") + String.format(Locale.ROOT, "%04d", Json.integer(flow, "Id")));
        o.addProperty("CreatedDate", created);
        o.addProperty("Guid", Json.str(flow, "Guid"));

        JsonArray fields = new JsonArray();
        JsonArray flowFields = flow.getAsJsonArray("Fields");
        for (JsonElement e : p == null ? new JsonArray() : p.getAsJsonArray("FormFields")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("Value", value(flowFields, Json.integer(f, "Id")));
            fields.add(f);
        }
        o.add("FormFields", fields);

        JsonArray nodes = new JsonArray();
        JsonArray messages = new JsonArray();
        for (JsonElement e : flow.getAsJsonArray("Nodes")) {
            JsonObject n = e.getAsJsonObject();
            boolean first = nodes.size() == 0 || "重新提交".equals(Json.str(n, "Action"));
            JsonObject v = nodeView(s, Json.integer(n, "UserId"), first ? "发起人" : "审批人", Json.str(n, "Action"), Json.str(n, "CreatedDate"));
            v.addProperty("Message", Json.str(n, "Message"));
            nodes.add(v);
            if (Json.str(n, "Message") != null && !first) {
                JsonObject m = nodeView(s, Json.integer(n, "UserId"), null, null, Json.str(n, "CreatedDate"));
                m.addProperty("Message", Json.str(n, "Message"));
                messages.add(m);
            }
        }
        if (WorkRoutes.isOpen(flow)) {
            int id = Json.integer(flow, "Id");
            for (JsonObject t : s.t("Todos").where(t -> Json.integer(t, "FlowId") == id && !Json.bool(t, "IsDone"))) {
                nodes.add(nodeView(s, Json.integer(t, "UserId"), "审批人", "审批中", Json.str(t, "CreatedDate")));
            }
            List<Integer> approvers = Json.ints(flow, "ApproverCheckUserIds");
            for (int i = Json.integer(flow, "Step") + 1; i < approvers.size(); i++) {
                nodes.add(nodeView(s, approvers.get(i), "审批人", "", Json.str(flow, "CreatedDate")));
            }
        }
        o.add("Nodes", nodes);
        o.add("CheckMessages", messages);

        JsonArray approverUsers = new JsonArray();
        for (Integer id : Json.ints(flow, "ApproverCheckUserIds")) {
            approverUsers.add(s.userView(s.user(id)));
        }
        o.add("ApproverCheckUsers", approverUsers);
        JsonArray ccUsers = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (Integer id : Json.ints(flow, "CarbonCopyUserIds")) {
            ccUsers.add(s.userView(s.user(id)));
            names.append(names.length() == 0 ? "" : "、").append(s.userName(id));
        }
        o.add("CarbonCopyUsers", ccUsers);
        o.addProperty("CarbonCopies", names.toString());

        JsonArray attachments = new JsonArray();
        for (JsonElement e : flow.getAsJsonArray("FlowAttachments")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("FlowId", Json.integer(flow, "Id"));
            attachments.add(a);
        }
        o.add("FlowAttachments", attachments);
        return o;
    }

    static JsonObject nodeView(Store s, int userId, String type, String action, String date) {
        JsonObject u = s.user(userId);
        JsonObject v = new JsonObject();
        v.addProperty("Name", u == null ? "" : Json.str(u, "Name"));
        v.addProperty("AvatarUrl", u == null ? null : Json.str(u, "AvatarUrl"));
        v.addProperty("type", type);
        v.addProperty("Action", action);
        v.addProperty("CreatedDate", date);
        v.add("FileUrls", new JsonArray());
        return v;
    }
}
