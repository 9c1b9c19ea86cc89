// Backend stand-in (the real backend can't be had): bookings of viewings, as their users and their agents see them, the agent's confirming and the user's review.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows of "booking" are {id, user_id, agent_id, type_id, house_id, name, phone, memo, booking_at
 * (seconds), status, user_deleted, dpf, dianping, dp_tags, dingping_time}: status 0 booked, 1
 * viewed (the agent confirmed it; the user may review it), 2 reviewed. The agent is the listing's
 * (its user_id). A user's delete takes the booking off the user's list, and a booking not yet
 * viewed off the agent's too (it is cancelled). Lists come by booking time, latest first.
 */
final class BookingApi {
    /** ReserveActivity's picktime: "2026年12月20日 周日 14:00". */
    private static final Pattern PICKTIME = Pattern.compile("(\\d{4})年(\\d{1,2})月(\\d{1,2})日\\D*(\\d{1,2}):(\\d{2})");

    static void register(BackendServer server) {
        server.userRoute("POST", "/v1/reservation", BookingApi::book);
        server.userRoute("GET", "/v1/user/bookings", c -> ok("获取成功", Store.page(bookings(c, "user_id"), c)));
        server.userRoute("POST", "/v1/user/bookings", BookingApi::delete);
        server.userRoute("GET", "/v1/agent/bookings", c -> ok("获取成功", Store.page(bookings(c, "agent_id"), c)));
        server.userRoute("POST", "/v1/agent/bookings", BookingApi::confirm);
        server.userRoute("POST", "/v1/evaluate", BookingApi::review);
    }

    /**
     * {house_id, type_id, name, phone, picktime, memo}: books a viewing of a new house, or of a
     * listing on the market with its agent (a new house has none until one is assigned).
     */
    private static JSONObject book(BackendServer.Call c) {
        int type = c.num("type_id", 0);
        JSONObject house = listing(c.store, type, c.num("house_id", 0));
        if (house == null || type != 1 && !"1".equals(house.getString("status"))) {
            return fail(FAIL, "该房源已下架，无法预约");
        }
        String name = c.str("name");
        String phone = c.str("phone");
        Matcher time = PICKTIME.matcher(c.str("picktime") == null ? "" : c.str("picktime"));
        if (name == null || name.trim().isEmpty() || phone == null || !phone.matches("1\\d{10}")) {
            return fail(FAIL, "请填写正确的姓名和手机号");
        }
        if (!time.find()) {
            return fail(FAIL, "请选择看房时间");
        }
        Calendar at = Calendar.getInstance();
        at.clear();
        at.set(Integer.parseInt(time.group(1)), Integer.parseInt(time.group(2)) - 1, Integer.parseInt(time.group(3)),
                Integer.parseInt(time.group(4)), Integer.parseInt(time.group(5)));
        JSONObject row = new JSONObject(true);
        row.put("user_id", c.user.getIntValue("id"));
        row.put("agent_id", house.getIntValue("user_id"));
        row.put("type_id", type);
        row.put("house_id", house.getIntValue("id"));
        row.put("name", name.trim());
        row.put("phone", phone);
        row.put("memo", c.str("memo"));
        row.put("booking_at", at.getTimeInMillis() / 1000);
        row.put("status", 0);
        c.store.insert("booking", row);
        return ok("预约成功", null);
    }

    /** The listing of this type code (1 new house ... 7 shop for rent) and id, or null. */
    private static JSONObject listing(Store store, int type, int id) {
        ListingApi.Kind kind = ListingApi.kind(type);
        return type == 1 ? store.find("new_house", "id", id) : kind == null ? null : store.find(kind.table, "id", id);
    }

    /**
     * The caller's bookings (by user_id or agent_id), latest first, as ReserUserRealm or
     * ReserAgentRealm rows: the listing's facts (FavouriteApi.card), typeid, house_id, the
     * booking's own fields and the agent's name and mobile.
     */
    private static List<JSONObject> bookings(BackendServer.Call c, String owner) {
        boolean user = owner.equals("user_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject booking : c.store.rows("booking")) {
            boolean deleted = booking.getIntValue("user_deleted") == 1;
            if (booking.getIntValue(owner) != c.user.getIntValue("id") || deleted && (user || booking.getIntValue("status") == 0)) {
                continue;
            }
            JSONObject card = FavouriteApi.card(c.store, booking.getIntValue("type_id"), booking.getIntValue("house_id"));
            JSONObject row = card == null ? new JSONObject(true) : card;
            row.putAll(booking);
            row.put("typeid", booking.getIntValue("type_id"));
            JSONObject agent = ListingApi.agent(c.store, booking.getIntValue("agent_id"));
            row.put("agent_name", agent.get("truename"));
            row.put("agent_phone", agent.get("mobile"));
            out.add(row);
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("booking_at"), a.getLongValue("booking_at")));
        return out;
    }

    /** The booking of this id (param id) whose owner field is the caller, or null. */
    private static JSONObject mine(BackendServer.Call c, String owner) {
        JSONObject booking = c.store.find("booking", "id", c.str("id"));
        return booking == null || booking.getIntValue(owner) != c.user.getIntValue("id") ? null : booking;
    }

    /** {id}: the user deletes one of its bookings (one not yet viewed is cancelled). */
    private static JSONObject delete(BackendServer.Call c) {
        JSONObject booking = mine(c, "user_id");
        if (booking == null || booking.getIntValue("user_deleted") == 1) {
            return fail(FAIL, "该预约不存在");
        }
        booking.put("user_deleted", 1);
        return ok("删除成功", null);
    }

    /** {id}: the agent confirms that the viewing took place; the user may then review it. */
    private static JSONObject confirm(BackendServer.Call c) {
        JSONObject booking = mine(c, "agent_id");
        if (booking == null || booking.getIntValue("user_deleted") == 1 && booking.getIntValue("status") == 0) {
            return fail(FAIL, "该预约不存在");
        }
        if (booking.getIntValue("status") != 0) {
            return fail(FAIL, "该预约已确认带看");
        }
        booking.put("status", 1);
        return ok("确认成功", null);
    }

    /**
     * {id, dpf, biaoqian, dianping}: the user reviews a viewed booking: a score of 1 to 5, tags
     * joined by "|" and a text. The booking keeps them and the agent and listing get a comment
     * (its tags joined by ",", its phone the booking's, masked).
     */
    private static JSONObject review(BackendServer.Call c) {
        JSONObject booking = mine(c, "user_id");
        if (booking == null || booking.getIntValue("user_deleted") == 1) {
            return fail(FAIL, "该预约不存在");
        }
        if (booking.getIntValue("status") != 1) {
            return fail(FAIL, booking.getIntValue("status") == 0 ? "经纪人确认带看后才能点评" : "该预约已点评");
        }
        int dpf = c.num("dpf", 0);
        String dianping = c.str("dianping") == null ? "" : c.str("dianping").trim();
        if (dpf < 1 || dpf > 5 || dianping.isEmpty()) {
            return fail(FAIL, "请评分并填写评价内容");
        }
        String tags = c.str("biaoqian") == null ? "" : c.str("biaoqian");
        long now = System.currentTimeMillis() / 1000;
        booking.put("status", 2);
        booking.put("dpf", dpf);
        booking.put("dianping", dianping);
        booking.put("dp_tags", tags);
        booking.put("dingping_time", now);
        String phone = booking.getString("phone");
        JSONObject comment = new JSONObject(true);
        comment.put("houseid", booking.getIntValue("house_id"));
        comment.put("type_id", booking.getIntValue("type_id"));
        comment.put("agent_id", booking.getIntValue("agent_id"));
        comment.put("user_id", booking.getIntValue("user_id"));
        comment.put("phone", phone.substring(0, 3) + "****" + phone.substring(7));
        comment.put("dpf", String.valueOf(dpf));
        comment.put("dingping", dianping);
        comment.put("dingping_time", now);
        comment.put("biaoqian", tags.replace('|', ','));
        c.store.insert("evaluate", comment);
        return ok("点评成功", null);
    }
}
