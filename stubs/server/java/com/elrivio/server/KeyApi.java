// Backend stand-in (the real backend can't be had): the listings' keys kept in the shops, lent and returned by QR code, transferred between agents, their records, deal applications with the shop manager's review, and the key specialist's overview.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tables: "keys" (one row a key: key_id, key_num, the shop that keeps it, and the facts of its
 * listing: house_id, fang_type 1 rent / 2 sale, fang_type_des, fang_num, com, house_no; traded 1
 * once its deal passed), "key_records" (one row a lending: key_id, uid the holder, lend_uid the
 * lender, status 5 lent / 10 transferred / 20 returned / 21 returned late, substatus 1 deal
 * applied / 5 deal refused / 8 deal passed, times in seconds, logs) and "key_applies" (one row a
 * scan of a lend code: key_id, uid the borrower, lend_uid, status 0 waiting / 1 agreed / 2 refused).
 * A key is in its shop while no record of it is lent.
 */
final class KeyApi {
    static final int RETURN_FAILED = 1500;
    static final int WAITING = 1501;
    static final int APPLIED = 1502;
    static final int DONE = 1503;
    static final int LEND_REFUSED = 1504;

    static final int LENT = 5;
    static final int OVERDUE = 7;
    static final int TRANSFERRED = 10;
    static final int RETURNED = 20;
    static final int RETURNED_LATE = 21;

    static final int DEAL_APPLIED = 1;
    static final int DEAL_REFUSED = 5;
    static final int DEAL_PASSED = 8;

    /** How long a borrower may keep a key. */
    static final int LEND_SECONDS = 3 * 24 * 3600;

    static void register(BackendServer server) {
        server.userRoute("GET", "/v1/keys", KeyApi::keys);
        server.userRoute("GET", "/v1/keys/ongoing", c -> ok("获取成功", page("keys", records(c, true), c)));
        server.userRoute("GET", "/v1/keys/complete", c -> ok("获取成功", page("rows", records(c, false), c)));
        server.userRoute("GET", "/v1/keys/ongoing/sec", c -> specialist(c, true));
        server.userRoute("GET", "/v1/keys/complete/sec", c -> specialist(c, false));
        server.userRoute("POST", "/v1/keys/apply", KeyApi::apply);
        server.userRoute("GET", "/v1/keys/status", KeyApi::status);
        server.userRoute("POST", "/v1/keys/confirm", KeyApi::confirm);
        server.userRoute("POST", "/v1/keys/cancel", KeyApi::cancel);
        server.userRoute("GET", "/v1/keys/return/{id}", KeyApi::returnStatus);
        server.userRoute("POST", "/v1/keys/return", KeyApi::giveBack);
        server.userRoute("POST", "/v1/keys/traded", KeyApi::deal);
        server.userRoute("GET", "/v1/keys/traded/audit", KeyApi::deals);
        server.userRoute("POST", "/v1/keys/traded/audit", KeyApi::audit);
        server.userRoute("GET", "/v1/keys/{id}", KeyApi::record);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** The page of rows under this name beside "count" (the key lists name it "keys" or "rows"). */
    private static JSONObject page(String name, List<JSONObject> rows, BackendServer.Call c) {
        JSONObject page = Store.page(rows, c);
        page.put(name, page.remove("rows"));
        return page;
    }

    /** True when the word param is empty or the community's name contains it. */
    private static boolean matches(BackendServer.Call c, JSONObject key) {
        String word = c.str("word");
        return word == null || word.trim().isEmpty() || key.getString("com").contains(word.trim());
    }

    private static List<String> shops(JSONObject user) {
        List<String> out = new ArrayList<>();
        JSONArray shops = user.getJSONArray("shop_list");
        for (int i = 0; shops != null && i < shops.size(); i++) {
            out.add(shops.getJSONObject(i).getString("id"));
        }
        return out;
    }

    private static JSONObject key(Store store, String keyId) {
        JSONObject key = store.find("keys", "key_id", keyId);
        return key == null || key.getIntValue("traded") == 1 ? null : key;
    }

    /** The key's record while it is lent, else null (the key is in its shop). */
    private static JSONObject lent(Store store, String keyId) {
        for (JSONObject record : store.rows("key_records")) {
            if (record.getString("key_id").equals(keyId) && record.getIntValue("status") == LENT) {
                return record;
            }
        }
        return null;
    }

    /** The key's waiting application, else null. */
    private static JSONObject waiting(Store store, String keyId) {
        for (JSONObject apply : store.rows("key_applies")) {
            if (apply.getString("key_id").equals(keyId) && apply.getIntValue("status") == 0) {
                return apply;
            }
        }
        return null;
    }

    /** A key as the shop lists show it: status 1 lent / 2 in the shop / 3 applied for, the holder (or borrower) and the record id. */
    private static JSONObject keyRow(Store store, JSONObject key) {
        JSONObject row = Store.view(key, "traded", "house_id");
        JSONObject record = lent(store, key.getString("key_id"));
        JSONObject apply = waiting(store, key.getString("key_id"));
        JSONObject user = record != null ? store.find("users", "id", record.get("uid"))
                : apply != null ? store.find("users", "id", apply.get("uid")) : null;
        row.put("status", record != null ? 1 : apply != null ? 3 : 2);
        row.put("id", record == null ? 0 : record.getIntValue("id"));
        row.put("username", user == null ? "" : user.getString("nickname"));
        row.put("mobile", user == null ? "" : user.getString("mobile"));
        return row;
    }

    /**
     * {page_no, page_num, user_type, word, house_id}: user_type 0 every key of the company (a
     * listing's keys when house_id is sent), 1 the keys kept in the user's shops.
     */
    private static JSONObject keys(BackendServer.Call c) {
        String houseId = c.str("house_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject key : c.store.rows("keys")) {
            boolean mine = c.num("user_type", 0) == 0 || shops(c.user).contains(key.getString("shop_id"));
            boolean house = houseId == null || houseId.isEmpty() || houseId.equals(key.getString("house_id"));
            if (key.getIntValue("traded") == 0 && mine && house && matches(c, key)) {
                rows.add(keyRow(c.store, key));
            }
        }
        return ok("获取成功", page("keys", rows, c));
    }

    private static String time(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    /** A record with its key's facts, its holder and status 7 once a lent key is past its deadline. */
    private static JSONObject recordRow(Store store, JSONObject record) {
        JSONObject row = Store.view(store.find("keys", "key_id", record.getString("key_id")), "traded", "house_id", "shop_id");
        row.putAll(Store.view(record, "logs", "uid", "lend_uid", "lend_at", "return_error"));
        if (record.getIntValue("status") == LENT && record.getIntValue("expired_at") < now()) {
            row.put("status", OVERDUE);
        }
        JSONObject holder = store.find("users", "id", record.get("uid"));
        JSONArray holderShops = holder.getJSONArray("shop_list");
        row.put("kid", record.getIntValue("id"));
        row.put("username", holder.getString("nickname"));
        row.put("mobile", holder.getString("mobile"));
        row.put("shopname", holderShops == null || holderShops.isEmpty() ? "" : holderShops.getJSONObject(0).getString("shop_name"));
        return row;
    }

    private interface Filter {
        boolean keep(JSONObject record, JSONObject key);
    }

    /** The records that the filter keeps, lent (or else ended) as asked, matching the word, newest first. */
    private static List<JSONObject> records(BackendServer.Call c, boolean lent, Filter filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : c.store.rows("key_records")) {
            JSONObject key = c.store.find("keys", "key_id", record.getString("key_id"));
            if ((record.getIntValue("status") == LENT) == lent && matches(c, key) && filter.keep(record, key)) {
                out.add(0, recordRow(c.store, record));
            }
        }
        return out;
    }

    /** {page_no, page_num, type, word}: type 0 the user's own lendings, 1 those of the keys kept in the user's shops. */
    private static List<JSONObject> records(BackendServer.Call c, boolean lent) {
        boolean shop = c.num("type", 0) == 1;
        return records(c, lent, (record, key) -> shop ? shops(c.user).contains(key.getString("shop_id"))
                : record.getIntValue("uid") == c.user.getIntValue("id"));
    }

    /** {page_no, page_num, word}: every lending of the company, for the key specialist (position 11) only. */
    private static JSONObject specialist(BackendServer.Call c, boolean lent) {
        if (c.user.getIntValue("position") != 11) {
            return fail(FAIL, "您不是钥匙专员");
        }
        return ok("获取成功", page("keys", records(c, lent, (record, key) -> true), c));
    }

    private static void log(JSONObject record, String status, String remarks) {
        JSONObject entry = new JSONObject(true);
        entry.put("status_des", status);
        entry.put("remarks", remarks);
        entry.put("timestamp", now());
        record.getJSONArray("logs").add(entry);
    }

    private static String name(Store store, Object userId) {
        return store.find("users", "id", userId).getString("nickname");
    }

    /** Null when the lender can lend the key now: it holds it, or the key is in a shop of the lender; else why not. */
    private static String cannotLend(Store store, JSONObject key, int lender) {
        JSONObject record = lent(store, key.getString("key_id"));
        if (record != null) {
            return record.getIntValue("uid") == lender ? null : "该钥匙已被借出";
        }
        JSONObject user = store.find("users", "id", lender);
        return user != null && shops(user).contains(key.getString("shop_id")) ? null : "该钥匙当前不可借";
    }

    /** {key_id, house_type, lend_uid}: the user asks the lender (who shows the code) for the key. */
    private static JSONObject apply(BackendServer.Call c) {
        JSONObject key = key(c.store, c.str("key_id"));
        int me = c.user.getIntValue("id");
        if (key == null || key.getIntValue("fang_type") != c.num("house_type", 0)) {
            return fail(FAIL, "钥匙不存在");
        }
        if (c.num("lend_uid", 0) == me) {
            return fail(FAIL, "不能向自己借钥匙");
        }
        String why = cannotLend(c.store, key, c.num("lend_uid", 0));
        if (why != null) {
            return fail(FAIL, why);
        }
        JSONObject other = waiting(c.store, key.getString("key_id"));
        if (other != null) {
            return other.getIntValue("uid") == me && other.getIntValue("lend_uid") == c.num("lend_uid", 0)
                    ? ok("申请成功", null) : fail(FAIL, "该钥匙已有人申请，请稍后再试");
        }
        JSONObject apply = new JSONObject(true);
        apply.put("key_id", key.getString("key_id"));
        apply.put("uid", me);
        apply.put("lend_uid", c.num("lend_uid", 0));
        apply.put("status", 0);
        apply.put("add_time", now());
        c.store.insert("key_applies", apply);
        return ok("申请成功", null);
    }

    /** The user's latest application for the key, as borrower (lender false) or as lender; null if none. */
    private static JSONObject latest(BackendServer.Call c, boolean lender) {
        JSONObject found = null;
        for (JSONObject apply : c.store.rows("key_applies")) {
            if (apply.getString("key_id").equals(c.str("key_id"))
                    && apply.getIntValue(lender ? "lend_uid" : "uid") == c.user.getIntValue("id")) {
                found = apply;
            }
        }
        return found;
    }

    private static JSONObject biz(int code, String message, JSONObject data) {
        data.put("biz_code", code);
        return ok(message, data);
    }

    /**
     * {key_id, type}: type 1 for the lender (1502 with the borrower when one waits for an answer),
     * 0 for the borrower (1503 agreed, 1504 refused); 1501 while nothing happened yet.
     */
    private static JSONObject status(BackendServer.Call c) {
        if (c.num("type", 0) == 1) {
            JSONObject apply = latest(c, true);
            if (apply == null || apply.getIntValue("status") != 0) {
                return biz(WAITING, "等待对方扫码", new JSONObject(true));
            }
            JSONObject borrower = c.store.find("users", "id", apply.get("uid"));
            JSONObject data = new JSONObject(true);
            data.put("kid", apply.getIntValue("id"));
            for (String field : new String[]{"nickname", "avatar_url", "mobile", "department"}) {
                data.put(field, borrower.getString(field));
            }
            return biz(APPLIED, borrower.getString("nickname") + "申请借钥匙", data);
        }
        JSONObject apply = latest(c, false);
        if (apply == null) {
            return fail(FAIL, "您没有借这把钥匙");
        }
        int status = apply.getIntValue("status");
        return status == 0 ? biz(WAITING, "等待对方同意", new JSONObject(true))
                : status == 1 ? biz(DONE, "借钥匙成功", new JSONObject(true))
                : biz(LEND_REFUSED, apply.getString("reason"), new JSONObject(true));
    }

    /**
     * {key_id}: the lender agrees to the waiting application: the borrower's record starts (a
     * transfer ends the lender's own with status 10). Agreeing again answers the same.
     */
    private static JSONObject confirm(BackendServer.Call c) {
        JSONObject apply = latest(c, true);
        if (apply != null && apply.getIntValue("status") == 1) {
            return ok("借出成功", null);
        }
        if (apply == null || apply.getIntValue("status") != 0) {
            return fail(FAIL, "没有待确认的借钥匙申请");
        }
        JSONObject key = key(c.store, apply.getString("key_id"));
        String why = key == null ? "该钥匙已成交" : cannotLend(c.store, key, c.user.getIntValue("id"));
        if (why != null) {
            refuse(apply, why);
            return fail(FAIL, why);
        }
        JSONObject from = lent(c.store, key.getString("key_id"));
        String borrower = name(c.store, apply.get("uid"));
        JSONObject record = new JSONObject(true);
        record.put("key_id", key.getString("key_id"));
        record.put("uid", apply.getIntValue("uid"));
        record.put("lend_uid", c.user.getIntValue("id"));
        record.put("status", LENT);
        record.put("substatus", 0);
        record.put("first_lend_at", from == null ? now() : from.getIntValue("first_lend_at"));
        record.put("lend_at", now());
        record.put("expired_at", now() + LEND_SECONDS);
        record.put("return_at", 0);
        record.put("updated_at", "");
        record.put("logs", new JSONArray());
        if (from == null) {
            log(record, "领取", borrower + "从" + key.getString("shop") + "领取钥匙");
        } else {
            from.put("status", TRANSFERRED);
            from.put("return_at", now());
            log(from, "转借", "钥匙转借给" + borrower);
            log(record, "领取", borrower + "从" + c.user.getString("nickname") + "处转借领取钥匙");
        }
        c.store.insert("key_records", record);
        apply.put("status", 1);
        return ok("借出成功", null);
    }

    private static void refuse(JSONObject apply, String reason) {
        apply.put("status", 2);
        apply.put("reason", reason);
    }

    /** {id}: the lender refuses the waiting application id. */
    private static JSONObject cancel(BackendServer.Call c) {
        JSONObject apply = c.store.find("key_applies", "id", c.num("id", 0));
        if (apply == null || apply.getIntValue("lend_uid") != c.user.getIntValue("id") || apply.getIntValue("status") != 0) {
            return fail(FAIL, "该申请不存在或已处理");
        }
        refuse(apply, "对方拒绝了您的借钥匙申请");
        return ok("已拒绝对方的借钥匙申请", null);
    }

    /**
     * /v1/keys/return/{id}: how the return of record id stands, asked by the holder's return code:
     * 1501 waiting for the shop, 1503 returned, 1500 the shop's last try failed (its reason) or the
     * key was transferred or traded meanwhile.
     */
    private static JSONObject returnStatus(BackendServer.Call c) {
        JSONObject record = c.store.find("key_records", "id", c.num("id", 0));
        if (record == null) {
            return fail(FAIL, "该钥匙记录不存在");
        }
        int status = record.getIntValue("status");
        String error = (String) record.remove("return_error");
        if (record.getIntValue("substatus") == DEAL_PASSED || status == TRANSFERRED) {
            return biz(RETURN_FAILED, "该钥匙已转借或成交，无需归还", new JSONObject(true));
        }
        if (status == RETURNED || status == RETURNED_LATE) {
            return biz(DONE, "归还成功", new JSONObject(true));
        }
        return error != null ? biz(RETURN_FAILED, error, new JSONObject(true)) : biz(WAITING, "等待门店扫码", new JSONObject(true));
    }

    /** {id, user_id}: a staff member of the key's shop takes the key of record id back from its holder user_id. */
    private static JSONObject giveBack(BackendServer.Call c) {
        JSONObject record = c.store.find("key_records", "id", c.num("id", 0));
        if (record == null || record.getIntValue("uid") != c.num("user_id", 0)) {
            return fail(FAIL, "二维码信息有误");
        }
        if (record.getIntValue("status") != LENT) {
            return fail(FAIL, "该钥匙已归还");
        }
        JSONObject key = c.store.find("keys", "key_id", record.getString("key_id"));
        if (!shops(c.user).contains(key.getString("shop_id"))) {
            String error = "该钥匙属于" + key.getString("shop") + "，请到该门店归还";
            record.put("return_error", error);
            return fail(FAIL, error);
        }
        boolean late = record.getIntValue("expired_at") < now();
        record.put("status", late ? RETURNED_LATE : RETURNED);
        record.put("return_at", now());
        log(record, late ? "超时归还" : "已归还", "钥匙由" + c.user.getString("nickname") + "收回至" + key.getString("shop"));
        return ok("钥匙已收回", null);
    }

    /** {id}: the holder of lent record id applies for the deal of its listing. */
    private static JSONObject deal(BackendServer.Call c) {
        JSONObject record = c.store.find("key_records", "id", c.num("id", 0));
        if (record == null || record.getIntValue("uid") != c.user.getIntValue("id") || record.getIntValue("status") != LENT) {
            return fail(FAIL, "该钥匙不在您名下");
        }
        if (record.getIntValue("substatus") == DEAL_APPLIED) {
            return fail(FAIL, "钥匙成交申请中，请耐心等待！");
        }
        record.put("substatus", DEAL_APPLIED);
        log(record, "成交申请", c.user.getString("nickname") + "提交成交申请");
        return ok("成交申请已提交，请等待店长审批", null);
    }

    /** True when the user manages (is_main 1) the shop of the record's key. */
    private static boolean manages(BackendServer.Call c, JSONObject key) {
        return PortApi.managed(c).contains(key.getString("shop_id"));
    }

    /**
     * {page_no, page_num, substatus, word}: the deal applications of the keys of the shops that the
     * user manages, substatus 1 waiting (the default), 2 decided (5 refused, 8 passed).
     */
    private static JSONObject deals(BackendServer.Call c) {
        if (PortApi.managed(c).isEmpty()) {
            return fail(FAIL, "您不是店长，无权审批钥匙成交申请");
        }
        boolean decided = c.num("substatus", 1) == 2;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : c.store.rows("key_records")) {
            JSONObject key = c.store.find("keys", "key_id", record.getString("key_id"));
            int sub = record.getIntValue("substatus");
            if (manages(c, key) && matches(c, key) && (decided ? sub == DEAL_REFUSED || sub == DEAL_PASSED : sub == DEAL_APPLIED)) {
                rows.add(0, recordRow(c.store, record));
            }
        }
        return ok("获取成功", page("rows", rows, c));
    }

    /** {kid, status}: the manager passes (8: the record ends and the key leaves the shop's stock) or refuses (5) the deal of record kid. */
    private static JSONObject audit(BackendServer.Call c) {
        JSONObject record = c.store.find("key_records", "id", c.num("kid", 0));
        JSONObject key = record == null ? null : c.store.find("keys", "key_id", record.getString("key_id"));
        int status = c.num("status", 0);
        if (key == null || !manages(c, key)) {
            return fail(FAIL, "该申请不存在");
        }
        if (record.getIntValue("substatus") != DEAL_APPLIED) {
            return fail(FAIL, "该申请已审批");
        }
        if (status != DEAL_PASSED && status != DEAL_REFUSED) {
            return fail(FAIL, "审批状态错误");
        }
        record.put("substatus", status);
        record.put("updated_at", time(now()));
        if (status == DEAL_PASSED) {
            record.put("status", RETURNED);
            record.put("return_at", now());
            key.put("traded", 1);
        }
        String passed = status == DEAL_PASSED ? "通过" : "拒绝";
        log(record, passed, c.user.getString("nickname") + passed + "成交申请");
        return ok("已" + passed, null);
    }

    /**
     * /v1/keys/{id} {type}: the key of record id and the record's log; type 1 (the shop's view) the
     * logs of every record of that key, oldest first.
     */
    private static JSONObject record(BackendServer.Call c) {
        JSONObject record = c.vars.get("id").matches("\\d+") ? c.store.find("key_records", "id", c.vars.get("id")) : null;
        if (record == null) {
            return fail(FAIL, "该钥匙记录不存在");
        }
        JSONObject key = c.store.find("keys", "key_id", record.getString("key_id"));
        JSONArray logs = new JSONArray();
        for (JSONObject each : c.store.rows("key_records")) {
            if (c.num("type", 0) == 1 ? each.getString("key_id").equals(key.getString("key_id")) : each == record) {
                logs.addAll(each.getJSONArray("logs"));
            }
        }
        logs.sort((a, b) -> ((JSONObject) a).getIntValue("timestamp") - ((JSONObject) b).getIntValue("timestamp"));
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"com", "house_no", "shop", "key_num"}) {
            data.put(field, key.getString(field));
        }
        data.put("logs", logs);
        return ok("获取成功", data);
    }
}
