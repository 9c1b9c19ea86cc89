package com.elrivio.ui;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.TestBackend;

import java.util.HashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;

/**
 * A report test's own rows in the stand-in (a customer reported by the seed agent to the seed
 * resident on 青秀华府, and the arrival, viewing or deal that followed); as a rule of the test
 * class, the removal after each test of every row added to the report tables since it began.
 */
final class ReportRows extends ExternalResource {
    /** Later stages first, so that no row outlives its report. */
    private static final String[] TABLES = {"succeed", "look", "sign", "report", "new_house"};
    private final Map<String, Integer> last = new HashMap<>();

    /** Notes the last row of each table. */
    @Override
    protected void before() {
        for (String table : TABLES) {
            int max = 0;
            for (Map<String, Object> row : TestBackend.server().rows(table)) {
                max = Math.max(max, (Integer) row.get("id"));
            }
            last.put(table, max);
        }
    }

    /** Removes the rows added since before(). */
    @Override
    protected void after() {
        for (String table : TABLES) {
            for (Map<String, Object> row : TestBackend.server().rows(table)) {
                if ((Integer) row.get("id") > last.get(table)) {
                    TestBackend.server().delete(table, (Integer) row.get("id"));
                }
            }
        }
    }

    /** A report of the customer (mobile 139xxxxxxxx, shown as 139****xxxx) made now, in this status; returns its id. */
    static int report(String client, String mobile, String status) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject customer = new JSONObject(true).fluentPut("name", client).fluentPut("sex", "1")
                .fluentPut("phone", mobile.substring(0, 3) + "****" + mobile.substring(7)).fluentPut("identity", "");
        JSONObject row = new JSONObject(true).fluentPut("uid", 2).fluentPut("service_uid", 4).fluentPut("house_id", 1)
                .fluentPut("title", "青秀华府").fluentPut("name", "李经纪").fluentPut("phone", "13800000002")
                .fluentPut("branch", "示例地产").fluentPut("is_encore", "0").fluentPut("status", status)
                .fluentPut("add_time", String.valueOf(now)).fluentPut("sign_time", String.valueOf(now + 86400))
                .fluentPut("remark", "").fluentPut("client_list", new JSONArray().fluentAdd(customer))
                .fluentPut("mobiles", new JSONArray().fluentAdd(mobile));
        return TestBackend.server().insert("report", reviewed(row, status).toJSONString());
    }

    /** The next row (sign, look or succeed) of the report, in this status; returns its id. */
    static int stage(String kind, int report, String status) {
        JSONObject row = new JSONObject(true).fluentPut("report_id", report).fluentPut("uid", 2).fluentPut("service_uid", 4)
                .fluentPut("status", status).fluentPut("file", new JSONArray())
                .fluentPut("affirm_time", "1".equals(status) ? String.valueOf(System.currentTimeMillis() / 1000) : "");
        return TestBackend.server().insert(kind, reviewed(row, status).toJSONString());
    }

    /** The resident's review fields: filled in by 赵专员 unless still pending. */
    private static JSONObject reviewed(JSONObject row, String status) {
        boolean done = !"0".equals(status) && !"3".equals(status);
        long now = System.currentTimeMillis() / 1000;
        return row.fluentPut("audit_name", done ? "赵专员" : "").fluentPut("audit_time", done ? String.valueOf(now) : "")
                .fluentPut("protect_time_end", "1".equals(status) ? String.valueOf(now + 30 * 86400) : "").fluentPut("disable", "");
    }

    /** The rows of the table that wait for the seed resident's review (status 0), as the badges count them. */
    static int pending(String table) {
        int count = 0;
        for (Map<String, Object> row : TestBackend.server().rows(table)) {
            count += "0".equals(String.valueOf(row.get("status"))) && "4".equals(String.valueOf(row.get("service_uid"))) ? 1 : 0;
        }
        return count;
    }
}
