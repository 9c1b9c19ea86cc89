// Backend stand-in (the real backend can't be had): customers (客源): the agent's private customers and the public pool, a customer's details, contact records, follow-ups, new customers, and the building list of the customer form.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Table "customer": one row per customer, its fields as the lists and the detail show them; "uid"
 * is the agent who owns it (0: the public pool). "customer_follow" holds the follow-ups in the
 * fields CustFollowEntity parses, "customer_contact" each contact a user made ("followed" once a
 * follow-up was written after it), "property" the buildings. The setting "customer_codes" names
 * the coded choices of the customer form, by param.
 */
final class CustomerApi {
    /** Refusal while the user owes a follow-up after a contact; data {client_id} names the customer. */
    static final int FOLLOW_DUE = 1701;

    static void register(BackendServer server) {
        server.userRoute("GET", "/v1/customer/private", c -> list(c, c.user.getIntValue("id")));
        server.userRoute("GET", "/v1/customer/public", c -> {
            JSONObject due = due(c);
            return due != null ? due : list(c, 0);
        });
        server.userRoute("GET", "/v1/customer/detail/{number}", CustomerApi::detail);
        server.userRoute("POST", "/v1/customer/contact", CustomerApi::contact);
        server.userRoute("GET", "/v1/customer/follow", CustomerApi::follows);
        server.userRoute("POST", "/v1/customer/follow", CustomerApi::follow);
        server.userRoute("POST", "/v1/customer/create", CustomerApi::create);
        server.userRoute("GET", "/v1/customer/property", CustomerApi::properties);
    }

    /** The owner's customers (0: the pool) whose number contains clientno, last updated first, paged. */
    private static JSONObject list(BackendServer.Call c, int owner) {
        String number = c.str("clientno");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.rows("customer")) {
            if (row.getIntValue("uid") == owner && (number == null || row.getString("number").contains(number))) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("update_time")).reversed());
        return ok("获取成功", Store.page(rows, c, "uid", "mobile"));
    }

    /** Code 1701 naming the customer that the user contacted and hasn't followed up since, or null. */
    private static JSONObject due(BackendServer.Call c) {
        for (JSONObject contact : c.store.rows("customer_contact")) {
            if (contact.getIntValue("uid") == c.user.getIntValue("id") && !contact.getBooleanValue("followed")) {
                JSONObject reply = fail(FOLLOW_DUE, "您联系过的客户还未填写跟进，请先添加跟进内容");
                reply.put("data", new JSONObject().fluentPut("client_id", contact.getString("client_id")));
                return reply;
            }
        }
        return null;
    }

    /** The customer of this id if the user may see it (the pool's or the user's own), else null. */
    private static JSONObject customer(BackendServer.Call c, String field, String value) {
        JSONObject row = c.store.find("customer", field, value);
        int owner = row == null ? -1 : row.getIntValue("uid");
        return owner == 0 || owner == c.user.getIntValue("id") ? row : null;
    }

    /** {type} → CustDetailEntity: the customer's fields, clientID and the whole phone (the app masks it for type 1). */
    private static JSONObject detail(BackendServer.Call c) {
        JSONObject due = due(c);
        if (due != null) {
            return due;
        }
        JSONObject row = customer(c, "number", c.str("number"));
        if (row == null) {
            return fail(FAIL, "客户不存在");
        }
        JSONObject data = Store.view(row, "id", "uid", "mobile");
        data.put("clientID", row.getString("id"));
        data.put("phone", row.getString("mobile"));
        return ok("获取成功", data);
    }

    /** {client_id}: records that the user contacts the customer; a follow-up is then due. */
    private static JSONObject contact(BackendServer.Call c) {
        if (customer(c, "id", c.str("client_id")) == null) {
            return fail(FAIL, "客户不存在");
        }
        JSONObject contact = new JSONObject(true);
        contact.put("uid", c.user.getIntValue("id"));
        contact.put("client_id", c.str("client_id"));
        contact.put("time", now());
        contact.put("followed", false);
        c.store.insert("customer_contact", contact);
        return ok("联系记录已保存", null);
    }

    /** {client_id} → {count, rows}: all the customer's follow-ups, newest first. */
    private static JSONObject follows(BackendServer.Call c) {
        if (customer(c, "id", c.str("client_id")) == null) {
            return fail(FAIL, "客户不存在");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject row : c.store.rows("customer_follow")) {
            if (row.getString("ClientID").equals(c.str("client_id"))) {
                rows.add(0, Store.view(row, "id"));
            }
        }
        return ok("获取成功", new JSONObject(true).fluentPut("count", rows.size()).fluentPut("rows", rows));
    }

    /** {client_id, contents}: a follow-up by the user; it updates the customer and settles the user's contacts with it. */
    private static JSONObject follow(BackendServer.Call c) {
        String contents = c.str("contents");
        if (contents == null || contents.trim().isEmpty()) {
            return fail(FAIL, "请填写跟进内容");
        }
        JSONObject customer = customer(c, "id", c.str("client_id"));
        if (customer == null) {
            return fail(FAIL, "客户不存在");
        }
        JSONObject row = new JSONObject(true);
        row.put("ClientID", customer.getString("id"));
        row.put("EmployeeID", c.user.getString("id"));
        row.put("TrueName", c.user.getString("nickname"));
        row.put("DepartmentID", "");
        row.put("CompanyID", "");
        row.put("DepartmentName", c.user.getString("department"));
        row.put("Contents", contents);
        row.put("UpdateTime", now());
        c.store.insert("customer_follow", row).put("FollowID", row.getString("id"));
        customer.put("update_time", row.getString("UpdateTime"));
        for (JSONObject contact : c.store.rows("customer_contact")) {
            if (contact.getIntValue("uid") == c.user.getIntValue("id") && contact.getString("client_id").equals(customer.getString("id"))) {
                contact.put("followed", true);
            }
        }
        return ok("提交成功", null);
    }

    /**
     * The customer form (CustAddStepTwoActivity) → a new private customer of the user, numbered
     * KY + id, its coded choices named by the customer_codes setting, area as a region_code of the
     * region table, property a PropertyID.
     */
    private static JSONObject create(BackendServer.Call c) {
        String name = c.str("client_name");
        String mobile = c.str("mobile");
        if (name == null || name.trim().isEmpty()) {
            return fail(FAIL, "客户姓名不能为空");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(FAIL, "手机号码格式不正确");
        }
        if (c.store.find("customer", "mobile", mobile) != null) {
            return fail(FAIL, "该客户已存在");
        }
        JSONObject region = c.store.find("regions", "region_code", c.str("area"));
        JSONObject property = c.store.find("property", "PropertyID", c.str("property"));
        if (region == null || property == null) {
            return fail(FAIL, region == null ? "请选择意向区域" : "请选择意向楼盘");
        }
        JSONObject row = new JSONObject(true);
        JSONObject codes = c.store.setting("customer_codes");
        for (String param : codes.keySet()) {
            String text = codes.getJSONObject(param).getString(c.str(param));
            if (text == null && !"payment_type".equals(param)) {
                return fail(FAIL, "选项错误：" + param);
            }
            row.put(param, text == null ? "" : text);
        }
        boolean rent = "156".equals(c.str("intent")) || "11948".equals(c.str("intent"));
        row.put("uid", c.user.getIntValue("id"));
        row.put("name", name);
        row.put("sex", c.num("sex", 1));
        row.put("mobile", mobile);
        row.put("level", row.remove("client_level"));
        row.put("intent_region", region.getString("region_name"));
        row.put("area", String.format("%.2f-%.2f㎡", c.params.getDoubleValue("min_area"), c.params.getDoubleValue("max_area")));
        row.put("price", String.format("%.2f-%.2f%s", c.params.getDoubleValue("min_all_price"),
                c.params.getDoubleValue("max_all_price"), rent ? "元" : "万"));
        row.put("floor", c.num("min_floor", 0) + "-" + c.num("max_floor", 0) + "层");
        row.put("purcha_type", row.remove("payment_type"));
        row.put("stage", "新增");
        row.put("src", row.remove("client_source"));
        row.put("prop", property.getString("PropertyName"));
        row.put("remark", c.str("remark"));
        row.put("update_time", now());
        c.store.insert("customer", row).put("number", String.format("KY%04d", row.getIntValue("id")));
        return ok("客源添加成功", null);
    }

    /** {property_name} → {count, rows} of PropertyID and PropertyName, the names containing it. */
    private static JSONObject properties(BackendServer.Call c) {
        String name = c.str("property_name");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.rows("property")) {
            if (name == null || row.getString("PropertyName").contains(name)) {
                rows.add(row);
            }
        }
        return ok("获取成功", Store.page(rows, c, "id"));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
