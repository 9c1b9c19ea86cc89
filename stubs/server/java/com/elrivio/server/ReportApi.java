// Backend stand-in (the real backend can't be had): reports (报备) and what follows them, arrivals (到场), viewings (带看) and deals (成交), for the agent who reports and the resident commissioner who reviews.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Table "report": one row per reported project. uid is the agent (name, phone and branch are the
 * agent's), service_uid the project's resident commissioner, client_list the customers as shown
 * (phones masked at the digit positions of the project's report_rule), mobiles their whole
 * numbers (kept back), is_encore 0 first or 1 return, status 0 pending, 1 valid, 2 invalid, 3
 * incomplete; times are epoch seconds as text (add_time, sign_time the expected arrival,
 * audit_time, protect_time_end), disable the reason it was made invalid. A valid report opens a
 * "sign" row (0 unconfirmed, 1 confirmed at affirm_time, 2 invalid), a confirmed arrival a "look"
 * row (3 sheets to upload, 0 to review, 1 passed, 2 refused; file the sheets' paths), a passed
 * viewing a "succeed" row (0 unsold, 1 sold on the day affirm_time, 2 invalid). Those rows hold
 * report_id, uid, service_uid and their own state; replies show them over their report's fields.
 */
final class ReportApi {
    /** The four kinds of rows, as the paths name them. */
    private static final String[] KINDS = {"report", "sign", "look", "succeed"};
    /** The status each kind waits in for the resident's review. */
    private static final String PENDING = "0";
    private static final String PASSED = "1";
    private static final String INVALID = "2";
    private static final String TO_UPLOAD = "3";

    static void register(BackendServer server) {
        server.userRoute("POST", "/v2/report/protectVerify", ReportApi::protectVerify);
        server.userRoute("POST", "/v2/report/add", ReportApi::add);
        for (String kind : KINDS) {
            String name = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
            server.userRoute("GET", "/v2/report/agent" + name, c -> list(c, kind, "uid"));
            server.userRoute("GET", "/v2/report/service" + name, c -> list(c, kind, "service_uid"));
            server.userRoute("GET", "/v2/report/" + kind + "Detail/{id}", c -> detail(c, kind));
            server.userRoute("POST", "/v2/report/" + kind + "Update", c -> invalidate(c, kind));
        }
        server.userRoute("POST", "/v2/report/reportAudit", c -> audit(c, "report", c.str("disable")));
        server.userRoute("GET", "/v2/report/signAudit/{id}", c -> audit(c, "sign", c.str("disable")));
        server.userRoute("GET", "/v2/report/lookAudit/{id}", c -> audit(c, "look", c.str("supplement")));
        server.userRoute("GET", "/v2/report/succeedAudit/{id}", c -> audit(c, "succeed", c.str("disable")));
        server.userRoute("GET", "/v2/report/sign/{id}", ReportApi::signState);
        server.userRoute("POST", "/v2/report/uploadLook", ReportApi::uploadLook);
    }

    /**
     * {house_id: comma ids, client_arry: [{name, phone, sex, identity}]} → ProtectCustResData:
     * biz_code 1700 when no customer is protected, else 1701 with rows [{mobile, msg}].
     */
    private static JSONObject protectVerify(BackendServer.Call c) {
        JSONArray rows = protectedClients(c, houses(c), c.params.getJSONArray("client_arry"));
        JSONObject data = new JSONObject(true);
        data.put("biz_code", rows.isEmpty() ? "1700" : "1701");
        data.put("rows", rows);
        return ok("检测完成", data);
    }

    /**
     * {house_id, name, branch, is_encore, sign_time "y-m-d h:m", remark, client_arry} → a pending
     * report for each project, to the project's first resident commissioner.
     */
    private static JSONObject add(BackendServer.Call c) {
        List<JSONObject> houses = houses(c);
        JSONArray clients = c.params.getJSONArray("client_arry");
        if (houses.isEmpty()) {
            return fail(FAIL, "请选择报备楼盘");
        }
        if (clients == null || clients.isEmpty()) {
            return fail(FAIL, "请添加客户");
        }
        long signTime;
        try {
            signTime = seconds(LocalDateTime.parse(c.str("sign_time"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        } catch (RuntimeException e) {
            return fail(FAIL, "请选择到场时间");
        }
        JSONArray refused = protectedClients(c, houses, clients);
        if (!refused.isEmpty()) {
            return fail(FAIL, refused.getJSONObject(0).getString("msg"));
        }
        for (JSONObject house : houses) {
            JSONArray shown = new JSONArray();
            JSONArray mobiles = new JSONArray();
            for (int i = 0; i < clients.size(); i++) {
                JSONObject client = clients.getJSONObject(i);
                JSONObject one = new JSONObject(true);
                one.put("name", client.getString("name"));
                one.put("sex", client.getString("sex"));
                one.put("phone", mask(client.getString("phone"), house.getString("report_rule")));
                one.put("identity", client.getString("identity") == null ? "" : client.getString("identity"));
                shown.add(one);
                mobiles.add(client.getString("phone"));
            }
            JSONArray residents = house.getJSONArray("service_uids");
            JSONObject row = new JSONObject(true);
            row.put("uid", c.user.getIntValue("id"));
            row.put("service_uid", residents == null || residents.isEmpty() ? 0 : residents.getIntValue(0));
            row.put("house_id", house.getIntValue("id"));
            row.put("title", house.getString("title"));
            row.put("name", c.str("name") == null ? c.user.getString("nickname") : c.str("name"));
            row.put("phone", c.user.getString("mobile"));
            row.put("branch", c.str("branch") == null ? c.user.getString("company") : c.str("branch"));
            row.put("is_encore", c.num("is_encore", 0) == 0 ? "0" : "1");
            row.put("status", PENDING);
            row.put("add_time", String.valueOf(now()));
            row.put("sign_time", String.valueOf(signTime));
            row.put("remark", c.str("remark") == null ? "" : c.str("remark"));
            row.put("client_list", shown);
            row.put("mobiles", mobiles);
            row.putAll(review());
            c.store.insert("report", row);
        }
        return ok("报备成功", null);
    }

    /** {status, keyword, dates "y-m-d", page_no, page_num} → {count, rows}: the user's rows (by owner) of the kind, newest report first. */
    private static JSONObject list(BackendServer.Call c, String kind, String owner) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.where(kind, c, "status")) {
            if (c.user.getString("id").equals(row.getString(owner))) {
                JSONObject shown = view(c.store, kind, row);
                if (matches(shown, c.str("keyword")) && onDay(shown, c.str("dates"))) {
                    rows.add(shown);
                }
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> Long.parseLong(row.getString("add_time")))
                .thenComparing(row -> row.getIntValue("id")).reversed());
        return ok("获取成功", Store.page(rows, c));
    }

    /** One row of the kind as its detail data, for its agent or its resident. */
    private static JSONObject detail(BackendServer.Call c, String kind) {
        JSONObject row = own(c, kind, c.str("id"), "uid", "service_uid");
        return row == null ? fail(FAIL, "记录不存在") : ok("获取成功", view(c.store, kind, row));
    }

    /** The agent's poll of an arrival: biz_code 1601 while it waits, 1602 once confirmed, 1603 when made invalid. */
    private static JSONObject signState(BackendServer.Call c) {
        JSONObject row = own(c, "sign", c.str("id"), "uid");
        if (row == null) {
            return fail(FAIL, "记录不存在");
        }
        String status = row.getString("status");
        JSONObject data = new JSONObject(true);
        data.put("biz_code", PENDING.equals(status) ? 1601 : PASSED.equals(status) ? 1602 : 1603);
        return ok("获取成功", data);
    }

    /** {id, files: comma-separated uploaded paths}: the agent's viewing sheets; the viewing then waits for review. */
    private static JSONObject uploadLook(BackendServer.Call c) {
        JSONObject row = own(c, "look", c.str("id"), "uid");
        if (row == null) {
            return fail(FAIL, "记录不存在");
        }
        if (!TO_UPLOAD.equals(row.getString("status"))) {
            return fail(FAIL, "该带看单已提交");
        }
        JSONArray files = new JSONArray();
        for (String path : c.str("files") == null ? new String[0] : c.str("files").split(",")) {
            if (UploadApi.url(c.store, path) == null) {
                return fail(FAIL, "请先上传带看单");
            }
            files.add(path);
        }
        if (files.isEmpty()) {
            return fail(FAIL, "请先上传带看单");
        }
        row.put("file", files);
        row.put("status", PENDING);
        return ok("带看单提交成功，请等待审核", null);
    }

    /**
     * The resident's review of a pending row: status 1 passes it (a report gets its protection
     * end and an arrival row, an arrival its time and a viewing row, a viewing its protection end
     * and a deal row, a deal its affirm_time "y-m-d"), status 2 makes it invalid for the reason.
     */
    private static JSONObject audit(BackendServer.Call c, String kind, String reason) {
        JSONObject row = own(c, kind, c.str("id"), "service_uid");
        if (row == null) {
            return fail(FAIL, "记录不存在");
        }
        if (!PENDING.equals(row.getString("status"))) {
            return fail(FAIL, "该记录已审核，请刷新后查看");
        }
        String status = c.str("status");
        if (INVALID.equals(status)) {
            return setInvalid(c, kind, row, reason, "审核成功");
        }
        if (!PASSED.equals(status)) {
            return fail(FAIL, "审核状态错误");
        }
        if ("succeed".equals(kind)) {
            try {
                row.put("affirm_time", String.valueOf(seconds(LocalDate.parse(c.str("affirm_time"),
                        DateTimeFormatter.ofPattern("yyyy-M-d")).atStartOfDay())));
            } catch (RuntimeException e) {
                return fail(FAIL, "请先选择成交日期");
            }
        } else if ("sign".equals(kind)) {
            row.put("affirm_time", String.valueOf(now()));
            open(c.store, "look", row, TO_UPLOAD);
        } else {
            JSONObject report = "report".equals(kind) ? row : c.store.find("report", "id", row.getString("report_id"));
            JSONObject house = c.store.find("new_house", "id", report.getString("house_id"));
            String days = house == null ? null : house.getString("report".equals(kind) ? "report_protect" : "protect_day");
            row.put("protect_time_end", String.valueOf(now() + 86400L * (days == null || !days.matches("\\d+") ? 0 : Long.parseLong(days))));
            open(c.store, "report".equals(kind) ? "sign" : "succeed", row, PENDING);
        }
        row.put("status", PASSED);
        signed(c, row);
        return ok("审核成功", null);
    }

    /** {id, status 2, disable}: a passed row of the kind made invalid afterwards, for the reason. */
    private static JSONObject invalidate(BackendServer.Call c, String kind) {
        JSONObject row = own(c, kind, c.str("id"), "service_uid");
        if (row == null) {
            return fail(FAIL, "记录不存在");
        }
        if (!PASSED.equals(row.getString("status"))) {
            return fail(FAIL, "只有已通过的记录可以设为无效");
        }
        return setInvalid(c, kind, row, c.str("disable"), "设置无效成功");
    }

    /** Makes the row invalid for the reason; an arrival judged invalid before it was confirmed gets the time of the judgement. */
    private static JSONObject setInvalid(BackendServer.Call c, String kind, JSONObject row, String reason, String done) {
        if (reason == null || reason.trim().isEmpty()) {
            return fail(FAIL, "请填写无效理由");
        }
        if ("sign".equals(kind) && row.getString("affirm_time").isEmpty()) {
            row.put("affirm_time", String.valueOf(now()));
        }
        row.put("status", INVALID);
        row.put("disable", reason.trim());
        signed(c, row);
        return ok(done, null);
    }

    /** Puts the reviewing resident and the time on the row. */
    private static void signed(BackendServer.Call c, JSONObject row) {
        row.put("audit_name", c.user.getString("nickname"));
        row.put("audit_time", String.valueOf(now()));
    }

    /** Adds the next kind's row for the report of the passed row, in this status. */
    private static void open(Store store, String kind, JSONObject passed, String status) {
        JSONObject next = new JSONObject(true);
        next.put("report_id", passed.containsKey("report_id") ? passed.getIntValue("report_id") : passed.getIntValue("id"));
        next.put("uid", passed.getIntValue("uid"));
        next.put("service_uid", passed.getIntValue("service_uid"));
        next.put("status", status);
        next.put("affirm_time", "");
        next.put("file", new JSONArray());
        next.putAll(review());
        store.insert(kind, next);
    }

    /** The review fields of a row not yet reviewed. */
    private static JSONObject review() {
        JSONObject fields = new JSONObject(true);
        for (String field : new String[]{"audit_name", "audit_time", "protect_time_end", "disable"}) {
            fields.put(field, "");
        }
        return fields;
    }

    /**
     * The row as the app parses it: its report's fields (client_info the first customer,
     * name_list the others), then the row's own; report_time is the report's add_time, sign_time
     * of a viewing or deal the arrival's affirm_time, file the sheets' addresses.
     */
    private static JSONObject view(Store store, String kind, JSONObject row) {
        JSONObject report = "report".equals(kind) ? row : store.find("report", "id", row.getString("report_id"));
        JSONObject out = Store.view(report, "uid", "service_uid", "house_id", "mobiles");
        JSONArray clients = report.getJSONArray("client_list");
        JSONArray names = new JSONArray();
        for (int i = 0; i < clients.size(); i++) {
            names.add(clients.getJSONObject(i).getString("name") + " " + clients.getJSONObject(i).getString("phone"));
        }
        out.put("client_info", names.isEmpty() ? "" : names.remove(0));
        out.put("name_list", names);
        out.put("report_time", report.getString("add_time"));
        if (!"report".equals(kind)) {
            out.putAll(Store.view(row, "report_id", "uid", "service_uid"));
        }
        if ("look".equals(kind) || "succeed".equals(kind)) {
            JSONObject sign = store.find("sign", "report_id", report.getString("id"));
            out.put("sign_time", sign == null ? "" : sign.getString("affirm_time"));
        }
        JSONArray files = new JSONArray();
        for (Object path : row.getJSONArray("file") == null ? new JSONArray() : row.getJSONArray("file")) {
            files.add(store.host + path);
        }
        out.put("file", files);
        return out;
    }

    /** The row of the kind with this id whose owner field (one of them) is the user, or null. */
    private static JSONObject own(BackendServer.Call c, String kind, String id, String... owners) {
        JSONObject row = c.store.find(kind, "id", id);
        for (String owner : owners) {
            if (row != null && c.user.getString("id").equals(row.getString(owner))) {
                return row;
            }
        }
        return null;
    }

    /** The projects named by the comma-separated house_id param that exist. */
    private static List<JSONObject> houses(BackendServer.Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : c.str("house_id") == null ? new String[0] : c.str("house_id").split(",")) {
            JSONObject house = c.store.find("new_house", "id", id.trim());
            if (house != null) {
                out.add(house);
            }
        }
        return out;
    }

    /**
     * The customers that another agent's report protects in one of the projects: pending, or valid
     * with its protection not yet ended; as [{mobile, msg}].
     */
    private static JSONArray protectedClients(BackendServer.Call c, List<JSONObject> houses, JSONArray clients) {
        JSONArray out = new JSONArray();
        for (int i = 0; clients != null && i < clients.size(); i++) {
            String mobile = clients.getJSONObject(i).getString("phone");
            for (JSONObject report : c.store.rows("report")) {
                JSONArray mobiles = report.getJSONArray("mobiles");
                boolean live = PENDING.equals(report.getString("status")) || PASSED.equals(report.getString("status"))
                        && report.getLongValue("protect_time_end") > now();
                if (live && report.getIntValue("uid") != c.user.getIntValue("id") && mobiles != null && mobiles.contains(mobile)
                        && houses.stream().anyMatch(house -> house.getString("id").equals(report.getString("house_id")))) {
                    JSONObject one = new JSONObject(true);
                    one.put("mobile", mobile);
                    one.put("msg", "该客户已在" + report.getString("title") + "被其他经纪人报备");
                    out.add(one);
                    break;
                }
            }
        }
        return out;
    }

    /** The phone with the digits at the rule's comma-separated positions hidden; other parts of the rule are left aside. */
    private static String mask(String phone, String rule) {
        StringBuilder out = new StringBuilder(phone == null ? "" : phone);
        for (String position : rule == null ? new String[0] : rule.split(",")) {
            if (position.trim().matches("\\d+") && Integer.parseInt(position.trim()) < out.length()) {
                out.setCharAt(Integer.parseInt(position.trim()), '*');
            }
        }
        return out.toString();
    }

    /** True when no keyword is given or the project, the agent or a customer's name or phone holds it. */
    private static boolean matches(JSONObject row, String keyword) {
        return keyword == null || keyword.isEmpty() || (row.getString("title") + row.getString("name")
                + row.getString("client_info") + row.getString("name_list")).contains(keyword);
    }

    /** True when no day is given or the report was made on it ("y-m-d", in this machine's zone). */
    private static boolean onDay(JSONObject row, String day) {
        if (day == null || day.isEmpty()) {
            return true;
        }
        try {
            LocalDate wanted = LocalDate.parse(day, DateTimeFormatter.ofPattern("yyyy-M-d"));
            return wanted.equals(Instant.ofEpochSecond(Long.parseLong(row.getString("add_time"))).atZone(ZoneId.systemDefault()).toLocalDate());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static long seconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
