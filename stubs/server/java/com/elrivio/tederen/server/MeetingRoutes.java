/* Backend stand-in (test code, never in the app): meetings, rooms and summaries (meeting/*). */
package com.elrivio.tederen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

/**
 * Tables (seeded: MeetingLocations, MeetingRooms and a few Meetings and MeetingSummaries):
 * <ul>
 * <li>MeetingLocations: {Id, Address}</li>
 * <li>MeetingRooms: {Id, Name, Address, Capacity, ImageUrl, LocationId}</li>
 * <li>Meetings: {Id, RoomId, UserId (booker), Name, Description, Orders:["yyyy-MM-dd HH:mm", one per booked hour],
 * UserIds:[int] (participants), FlowAttachments:[{Title, SoureTypeId, SoureId, Url, Size, MinUrl}], IsCancel}.
 * Status is worked out: 2 cancelled, 1 over (its last hour has passed), 0 still to come. In the seed an order
 * "+N HH:mm" means N days from today.</li>
 * <li>MeetingSummaries: {Id, MeetingId, UserId (writer), Title, Content (html),
 * AddresseeUserMiddles:[{SourceType ("0" user, "1" department, "3" address-book group), SourceId, SourceName}]}.
 * Its likes, shares and comments are CommentRoutes' rows of TypeValue 10, its collections CollectionType 400.</li>
 * </ul>
 */
final class MeetingRoutes {
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private MeetingRoutes() {
    }

    static void register(Router r, Store s) {
        for (JsonObject m : s.t("Meetings").all()) {
            JsonArray orders = new JsonArray();
            for (JsonElement o : Json.strings(m, "Orders")) {
                String v = o.getAsString();
                if (v.startsWith("+")) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(v.substring(1, v.indexOf(' '))));
                    v = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()) + v.substring(v.indexOf(' '));
                }
                orders.add(v);
            }
            m.add("Orders", orders);
        }

        // GET meeting/rooms?LocationId (0 = all) -> HuiyishiModle {Rooms, Locations}
        r.add("GET", "meeting/rooms", req -> {
            int location = req.integer("LocationId", 0);
            JsonObject o = new JsonObject();
            o.add("Rooms", Json.array(s.t("MeetingRooms").where(m -> location == 0 || Json.integer(m, "LocationId") == location)));
            o.add("Locations", Json.array(s.t("MeetingLocations").all()));
            return o;
        });

        // GET meeting/rooms/{id} -> ChoseHYModle {OrderList}: the room's bookings, one entry per day
        r.add("GET", "meeting/rooms/{id}", req -> {
            int room = s.t("MeetingRooms").require(req.pathInt("id"), "会议室不存在").get("Id").getAsInt();
            JsonObject o = new JsonObject();
            o.add("OrderList", orderList(s, roomMeetings(s, room, 0)));
            return o;
        });

        // POST meeting/rooms/{id}/actions/order {Orders, flowAttachments, UserIds, Name, Description, MeetingId?} -> true
        r.add("POST", "meeting/rooms/{id}/actions/order", req -> {
            int room = s.t("MeetingRooms").require(req.pathInt("id"), "会议室不存在").get("Id").getAsInt();
            String name = req.required("Name");
            int meetingId = req.integer("MeetingId", 0);
            JsonObject meeting = meetingId == 0 ? null : s.t("Meetings").require(meetingId, "会议不存在");
            if (meeting != null && (Json.integer(meeting, "UserId") != req.userId() || status(meeting) != 0)) {
                throw HttpError.forbidden("只能修改自己待开的会议");
            }
            JsonArray orders = new JsonArray();
            Set<String> taken = new LinkedHashSet<>();
            for (JsonObject m : roomMeetings(s, room, meetingId)) {
                for (JsonElement o : Json.strings(m, "Orders")) taken.add(o.getAsString());
            }
            for (JsonElement o : req.array("Orders")) {
                String slot = o.getAsString().trim();
                Date start = parse(slot);
                int hour = Integer.parseInt(slot.substring(11, 13));
                if (hour < 8 || hour > 18) throw HttpError.bad("可预约的时段为 08:00-19:00");
                if (start.getTime() + 3600_000L <= System.currentTimeMillis()) throw HttpError.bad("时段已过: " + slot);
                if (taken.contains(slot)) throw HttpError.bad("该时段已被预约: " + slot);
                orders.add(slot);
            }
            if (orders.size() == 0) throw HttpError.bad("请选择预约时间");
            JsonArray users = new JsonArray();
            for (JsonElement u : req.array("UserIds")) {
                int id = u.getAsInt();
                if (s.user(id) == null) throw HttpError.bad("用户不存在: " + id);
                users.add(id);
            }
            JsonArray files = new JsonArray();
            for (JsonElement f : req.array("flowAttachments")) {
                JsonObject a = f.getAsJsonObject().deepCopy();
                if (!a.has("MinUrl")) a.addProperty("MinUrl", "");
                files.add(a);
            }
            if (meeting == null) {
                meeting = new JsonObject();
                meeting.addProperty("UserId", req.userId());
                meeting.addProperty("IsCancel", false);
                s.t("Meetings").insert(meeting);
            }
            meeting.addProperty("RoomId", room);
            meeting.addProperty("Name", name);
            meeting.addProperty("Description", req.str("Description") == null ? "" : req.str("Description"));
            meeting.add("Orders", orders);
            meeting.add("UserIds", users);
            meeting.add("FlowAttachments", files);
            Table.touch(meeting);
            return Boolean.TRUE;
        });

        // GET meeting/{id} -> HuiyiDetalsModle
        r.add("GET", "meeting/{id}", req -> {
            JsonObject m = s.t("Meetings").require(req.pathInt("id"), "会议不存在");
            JsonObject o = item(s, m);
            JsonObject room = s.t("MeetingRooms").get(Json.integer(m, "RoomId"));
            JsonObject mr = new JsonObject();
            mr.addProperty("Id", Json.integer(m, "RoomId"));
            mr.addProperty("Name", room == null ? "" : Json.str(room, "Name"));
            o.add("MeetingRoom", mr);
            o.addProperty("Description", Json.str(m, "Description"));
            o.addProperty("ImageUrl", room == null ? "" : Json.str(room, "ImageUrl"));
            o.add("FlowAttachments", Json.strings(m, "FlowAttachments"));
            o.add("OrderAllList", orderList(s, roomMeetings(s, Json.integer(m, "RoomId"), 0)));
            List<JsonObject> own = new ArrayList<>();
            own.add(m);
            o.add("OrderList", orderList(s, own));
            JsonArray users = new JsonArray();
            for (Integer id : Json.ints(m, "UserIds")) users.add(person(s, id));
            o.add("MeetingUserResults", users);
            return o;
        });

        // POST meeting/{id}/actions/cancel -> true (the booker, while the meeting is still to come)
        r.add("POST", "meeting/{id}/actions/cancel", req -> {
            JsonObject m = s.t("Meetings").require(req.pathInt("id"), "会议不存在");
            if (Json.integer(m, "UserId") != req.userId()) throw HttpError.forbidden("只能取消自己预约的会议");
            if (status(m) != 0) throw HttpError.bad("会议已结束或已取消");
            m.addProperty("IsCancel", true);
            Table.touch(m);
            return Boolean.TRUE;
        });

        // GET meeting/current?keyword -> [MyHuiyiModle]: my meetings still to come, soonest first
        r.add("GET", "meeting/current", req -> Json.array(mine(s, req, 0)));

        // GET meeting/history?keyword&page&perPage -> [MyHuiyiModle]: my meetings that are over, latest first
        r.add("GET", "meeting/history", req -> {
            List<JsonObject> list = mine(s, req, 1);
            java.util.Collections.reverse(list);
            return Json.array(Json.page(list, req, 10));
        });

        // POST meeting/actions/users {MeetingId, KeyWord} -> [HuiyiUserModle {Id, Name, AvatarUrl}]
        r.add("POST", "meeting/actions/users", req -> {
            JsonObject m = s.t("Meetings").require(req.integer("MeetingId", 0), "会议不存在");
            JsonArray out = new JsonArray();
            for (Integer id : Json.ints(m, "UserIds")) {
                JsonObject p = person(s, id);
                if (Json.matches(Json.str(p, "Name"), req.str("KeyWord"))) out.add(p);
            }
            return out;
        });

        // GET meeting/summary/list?keyword&typeId (0 all, 1 written by me, 2 sent to me)&meetingId&page&perPage -> [HuiyijiyaoModle]
        r.add("GET", "meeting/summary/list", req -> {
            int type = req.integer("typeId", 0);
            int meeting = req.integer("meetingId", 0);
            int me = req.userId();
            List<JsonObject> list = s.t("MeetingSummaries").where(x -> {
                boolean mine = Json.integer(x, "UserId") == me;
                boolean sent = recipients(s, x).contains(me);
                return (type == 1 ? mine : type == 2 ? sent : mine || sent)
                        && (meeting == 0 || Json.integer(x, "MeetingId") == meeting)
                        && Json.matches(Json.str(x, "Title"), req.str("keyword"));
            });
            list.sort(Comparator.comparingInt((JsonObject x) -> Json.integer(x, "Id")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject x : Json.page(list, req, 10)) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", Json.integer(x, "Id"));
                o.addProperty("Title", Json.str(x, "Title"));
                o.addProperty("UserId", Json.integer(x, "UserId"));
                o.addProperty("UserName", s.userName(Json.integer(x, "UserId")));
                JsonObject m = s.t("Meetings").get(Json.integer(x, "MeetingId"));
                o.addProperty("Address", m == null ? "" : address(s, m));
                o.add("MeetingTimes", m == null ? new JsonArray() : times(m));
                out.add(o);
            }
            return out;
        });

        // POST meeting/summary {MeetingId, Title, Content, AddresseeUserMiddles} -> true
        r.add("POST", "meeting/summary", req -> {
            JsonObject x = new JsonObject();
            x.addProperty("UserId", req.userId());
            fillSummary(s, req, x);
            s.t("MeetingSummaries").insert(x);
            return Boolean.TRUE;
        });

        // PUT meeting/summary/{id} {MeetingId, Title, Content, AddresseeUserMiddles} -> true (the writer)
        r.add("PUT", "meeting/summary/{id}", req -> {
            JsonObject x = ownSummary(s, req);
            fillSummary(s, req, x);
            Table.touch(x);
            return Boolean.TRUE;
        });

        // DELETE meeting/summary/{id} -> true (the writer)
        r.add("DELETE", "meeting/summary/{id}", req -> {
            s.t("MeetingSummaries").remove(Json.integer(ownSummary(s, req), "Id"));
            return Boolean.TRUE;
        });

        // GET meeting/summary/{id} -> HuiyijiyaoDetailsModle
        r.add("GET", "meeting/summary/{id}", req -> {
            JsonObject x = s.t("MeetingSummaries").require(req.pathInt("id"), "会议纪要不存在或已删除");
            JsonObject o = x.deepCopy();
            o.addProperty("UserName", s.userName(Json.integer(x, "UserId")));
            JsonObject m = s.t("Meetings").get(Json.integer(x, "MeetingId"));
            o.addProperty("MeetingName", m == null ? "" : Json.str(m, "Name"));
            int id = Json.integer(x, "Id");
            o.addProperty("PraiseCount", CommentRoutes.analyzes(s, 10, id, 1, 0));
            o.addProperty("IsPraise", CommentRoutes.analyzes(s, 10, id, 1, req.userId()) > 0);
            o.addProperty("RetransmissionCount", CommentRoutes.analyzes(s, 10, id, 4, 0));
            o.addProperty("CommentCount", CommentRoutes.comments(s, 10, id));
            o.addProperty("CollectCount", s.t(CollectionRoutes.T).count(c -> Json.integer(c, "CollectionType") == 400 && Json.integer(c, "CollectionDataId") == id));
            o.addProperty("IsCollect", CollectionRoutes.collected(s, req.userId(), 400, id, 0));
            o.add("PraisePagedList", CommentRoutes.praisePage(s, 10, id));
            return o;
        });
    }

    private static void fillSummary(Store s, Req req, JsonObject x) {
        String title = req.required("Title");
        int meetingId = req.integer("MeetingId", 0);
        s.t("Meetings").require(meetingId, "请选择关联会议");
        JsonArray to = req.array("AddresseeUserMiddles");
        if (to.size() == 0) throw HttpError.bad("请选择发送范围");
        x.addProperty("MeetingId", meetingId);
        x.addProperty("Title", title);
        x.addProperty("Content", req.str("Content") == null ? "" : req.str("Content"));
        x.add("AddresseeUserMiddles", to.deepCopy());
    }

    private static JsonObject ownSummary(Store s, Req req) {
        JsonObject x = s.t("MeetingSummaries").require(req.pathInt("id"), "会议纪要不存在或已删除");
        if (Json.integer(x, "UserId") != req.userId()) throw HttpError.forbidden("只能修改自己的会议纪要");
        return x;
    }

    /** The users a list of {SourceType, SourceId} reaches: "1" a department and those under it, "3" an address-book group, else a user. */
    static Set<Integer> recipients(Store s, JsonObject row) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonElement e : Json.strings(row, "AddresseeUserMiddles")) {
            JsonObject m = e.getAsJsonObject();
            int id = Json.integer(m, "SourceId");
            String type = Json.str(m, "SourceType");
            if ("1".equals(type)) {
                Set<Integer> depts = new LinkedHashSet<>();
                depts.add(id);
                for (int n = 0; n != depts.size(); ) {
                    n = depts.size();
                    for (JsonObject d : s.t("Departments").all()) {
                        if (depts.contains(Json.integer(d, "ParentId"))) depts.add(Json.integer(d, "Id"));
                    }
                }
                for (JsonObject u : s.t("Users").where(u -> depts.contains(Json.integer(u, "DepartmentId")))) out.add(Json.integer(u, "Id"));
            } else if ("3".equals(type)) {
                for (JsonObject g : s.t("AddressBookGroupUsers").where(g -> Json.integer(g, "AddressBookGroupId") == id)) out.add(Json.integer(g, "UserId"));
            } else {
                out.add(id);
            }
        }
        return out;
    }

    /** 2 cancelled, 1 over, 0 still to come. */
    static int status(JsonObject m) {
        if (Json.bool(m, "IsCancel")) return 2;
        return end(m) <= System.currentTimeMillis() ? 1 : 0;
    }

    private static long end(JsonObject m) {
        long end = 0;
        for (JsonElement o : Json.strings(m, "Orders")) end = Math.max(end, parse(o.getAsString()).getTime() + 3600_000L);
        return end;
    }

    private static Date parse(String slot) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(slot.trim());
        } catch (ParseException | RuntimeException e) {
            throw HttpError.bad("时段格式有误: " + slot);
        }
    }

    /** The room's meetings that still hold their hours (not cancelled), less the one being edited. */
    private static List<JsonObject> roomMeetings(Store s, int room, int except) {
        return s.t("Meetings").where(m -> Json.integer(m, "RoomId") == room && !Json.bool(m, "IsCancel") && Json.integer(m, "Id") != except);
    }

    /** [{TimeKey yyyyMMdd, TimeValues [hour], NewTimeValues [{Value: booker}]}], one per day. */
    private static JsonArray orderList(Store s, List<JsonObject> meetings) {
        TreeMap<String, JsonObject> days = new TreeMap<>();
        for (JsonObject m : meetings) {
            for (JsonElement e : Json.strings(m, "Orders")) {
                String slot = e.getAsString();
                String key = slot.substring(0, 10).replace("-", "");
                JsonObject day = days.get(key);
                if (day == null) {
                    day = new JsonObject();
                    day.addProperty("TimeKey", key);
                    day.add("TimeValues", new JsonArray());
                    day.add("NewTimeValues", new JsonArray());
                    days.put(key, day);
                }
                day.getAsJsonArray("TimeValues").add(Integer.parseInt(slot.substring(11, 13)));
                JsonObject v = new JsonObject();
                v.addProperty("Value", s.userName(Json.integer(m, "UserId")));
                day.getAsJsonArray("NewTimeValues").add(v);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject d : days.values()) out.add(d);
        return out;
    }

    /** [{DateValue, WeekValue, BeginHour, EndHour}]: the booked hours, each run of hours of a day as one range. */
    static JsonArray times(JsonObject m) {
        TreeMap<String, List<Integer>> days = new TreeMap<>();
        for (JsonElement e : Json.strings(m, "Orders")) {
            String slot = e.getAsString();
            days.computeIfAbsent(slot.substring(0, 10), k -> new ArrayList<>()).add(Integer.parseInt(slot.substring(11, 13)));
        }
        JsonArray out = new JsonArray();
        for (String day : days.keySet()) {
            List<Integer> hours = days.get(day);
            hours.sort(null);
            Calendar c = Calendar.getInstance();
            c.setTime(parse(day + " 00:00"));
            for (int i = 0; i < hours.size(); ) {
                int j = i;
                while (j + 1 < hours.size() && hours.get(j + 1) == hours.get(j) + 1) j++;
                JsonObject t = new JsonObject();
                t.addProperty("DateValue", day);
                t.addProperty("WeekValue", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
                t.addProperty("BeginHour", hours.get(i));
                t.addProperty("EndHour", hours.get(j) + 1);
                out.add(t);
                i = j + 1;
            }
        }
        return out;
    }

    private static String address(Store s, JsonObject m) {
        JsonObject room = s.t("MeetingRooms").get(Json.integer(m, "RoomId"));
        return room == null ? "" : Json.str(room, "Name") + " " + Json.str(room, "Address");
    }

    /** A meeting as the lists read it: MyHuiyiModle {Id, Status, Name, Address, UserName, UserId, MeetingTimes}. */
    private static JsonObject item(Store s, JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", Json.integer(m, "Id"));
        o.addProperty("Status", status(m));
        o.addProperty("Name", Json.str(m, "Name"));
        o.addProperty("Address", address(s, m));
        o.addProperty("UserId", Json.integer(m, "UserId"));
        o.addProperty("UserName", s.userName(Json.integer(m, "UserId")));
        o.add("MeetingTimes", times(m));
        return o;
    }

    /** The caller's meetings (booked by them or with them taking part) of this status, matching keyword, by time. */
    private static List<JsonObject> mine(Store s, Req req, int status) {
        int me = req.userId();
        List<JsonObject> list = s.t("Meetings").where(m -> status(m) == status
                && (Json.integer(m, "UserId") == me || Json.containsInt(m, "UserIds", me))
                && Json.matches(Json.str(m, "Name"), req.str("keyword")));
        list.sort(Comparator.comparingLong(MeetingRoutes::end));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list) out.add(item(s, m));
        return out;
    }

    private static JsonObject person(Store s, int id) {
        JsonObject u = s.user(id);
        JsonObject p = new JsonObject();
        p.addProperty("Id", id);
        p.addProperty("Name", u == null ? "" : Json.str(u, "Name"));
        p.addProperty("AvatarUrl", u == null ? "" : Json.str(u, "AvatarUrl"));
        return p;
    }
}
