// Backend stand-in (the real backend can't be had): new-house projects (list with filters, detail, photos, house types, dynamics, featured ones) and the user's certification (sent, and its state).
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class NewHouseApi {
    /** Bounds of the app's average-price buckets 1 to 8 (元/平): bucket n is [n-1, n). */
    private static final double[] PRICE_BUCKETS = {0, 5000, 10000, 15000, 20000, 25000, 30000, 35000, Double.MAX_VALUE};

    static void register(BackendServer server) {
        server.route("GET", "/v1/house", NewHouseApi::houses);
        server.route("GET", "/v1/house/{id}", NewHouseApi::house);
        server.route("GET", "/v1/housePic/{id}", NewHouseApi::pictures);
        server.route("GET", "/v1/houseType/{id}", c -> houseRows(c, "house_type", false));
        server.route("GET", "/v1/houseDynamic/{id}", c -> houseRows(c, "house_dynamic", true));
        server.route("GET", "/v1/houseRecommend", NewHouseApi::featured);
        server.userRoute("GET", "/v2/attestation/status", NewHouseApi::certification);
        server.userRoute("POST", "/v2/attestation", NewHouseApi::certify);
    }

    /**
     * {city_id, keyword, area, average_price (bucket) | min_ap, max_ap, house_room, house_zhuangxiu,
     * house_type (comma lists of codes), page_no, page_num} → {poster, count, rows}.
     */
    private static JSONObject houses(BackendServer.Call c) {
        JSONObject data = Store.page(matching(c), c);
        data.put("poster", c.store.where("poster", c, "city_id"));
        return ok("获取成功", data);
    }

    /** The projects that the call's filters (city_id, keyword, area, prices, rooms, decoration, type) let through. */
    static List<JSONObject> matching(BackendServer.Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.where("new_house", c, "city_id")) {
            if (contains(row.getString("title"), c.str("keyword")) && among(row.getString("area_id"), c.str("area"))
                    && inBucket(row.getDoubleValue("average_price"), c.str("average_price"), PRICE_BUCKETS)
                    && between(row.getDoubleValue("average_price"), c.str("min_ap"), c.str("max_ap"))
                    && overlaps(row.getString("house_room"), c.str("house_room"))
                    && among(row.getString("house_zhuangxiu"), c.str("house_zhuangxiu"))
                    && among(row.getString("house_type"), c.str("house_type"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * One project as NewHouseDetailResData: its row plus covers, nearby projects, its staff and
     * whether the caller follows it; a logged-in caller's view goes into the browse history.
     */
    private static JSONObject house(BackendServer.Call c) {
        JSONObject row = c.store.find("new_house", "id", c.str("id"));
        if (row == null) {
            return fail(FAIL, "楼盘不存在");
        }
        JSONObject data = Store.view(row, "service_uids", "linkage_uids");
        JSONArray covers = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> cate : pictureGroups(c.store, row).entrySet()) {
            JSONObject cover = Store.view(cate.getValue().get(0), "id", "house_id");
            cover.put("total", cate.getValue().size());
            covers.add(cover);
        }
        data.put("file", covers);
        JSONArray nearby = new JSONArray();
        for (JSONObject other : c.store.rows("new_house")) {
            if (other != row && other.getIntValue("city_id") == row.getIntValue("city_id")) {
                nearby.add(Store.view(other, "service_uids", "linkage_uids"));
            }
        }
        data.put("nearby_list", nearby);
        data.put("service_list", staff(c.store, row, "service_uids", "service"));
        data.put("linkage_list", staff(c.store, row, "linkage_uids", "linkage"));
        data.put("is_collection", FavouriteApi.follows(c, 1, row.getIntValue("id")) ? 1 : 0);
        if (c.user != null) {
            FavouriteApi.viewed(c, 1, row.getIntValue("id"));
        }
        return ok("获取成功", data);
    }

    /** The project's photos by category, as ImageEntity: [{cate_name, total, files}]. */
    private static JSONObject pictures(BackendServer.Call c) {
        JSONObject row = c.store.find("new_house", "id", c.str("id"));
        if (row == null) {
            return fail(FAIL, "楼盘不存在");
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> cate : pictureGroups(c.store, row).entrySet()) {
            JSONObject group = new JSONObject(true);
            group.put("cate_name", cate.getKey());
            group.put("total", cate.getValue().size());
            JSONArray files = new JSONArray();
            for (JSONObject picture : cate.getValue()) {
                files.add(picture.getString("img"));
            }
            group.put("files", files);
            out.add(group);
        }
        return ok("获取成功", out);
    }

    /** The project's rows of a table (house types, or dynamics newest first) as {count, rows}, paged. */
    private static JSONObject houseRows(BackendServer.Call c, String table, boolean newestFirst) {
        if (c.store.find("new_house", "id", c.str("id")) == null) {
            return fail(FAIL, "楼盘不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.rows(table)) {
            if (row.getString("house_id").equals(c.str("id"))) {
                rows.add(row);
            }
        }
        if (newestFirst) {
            rows.sort((a, b) -> Long.compare(b.getLongValue("add_time"), a.getLongValue("add_time")));
        }
        return ok("获取成功", Store.page(rows, c, "house_id"));
    }

    /** {city_id, page_no, page_num} → {poster, count, rows}: the featured projects of the city, in their order. */
    private static JSONObject featured(BackendServer.Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject pick : c.store.rows("house_recommend")) {
            JSONObject row = c.store.find("new_house", "id", pick.getString("house_id"));
            if (row != null && among(row.getString("city_id"), c.str("city_id"))) {
                rows.add(row);
            }
        }
        JSONObject data = Store.page(rows, c);
        data.put("poster", new JSONArray());
        return ok("获取成功", data);
    }

    /**
     * The user's certification as CertStatusResData: biz_code 1650 none sent, 1651 waiting, 1652
     * passed (with info: company, legal_person, phone, credit_code), 1653 refused.
     */
    private static JSONObject certification(BackendServer.Call c) {
        JSONObject row = c.store.find("attestation", "uid", c.user.getString("id"));
        JSONObject data = new JSONObject(true);
        data.put("biz_code", row == null ? "1650" : row.getString("biz_code"));
        data.put("info", row == null ? null : Store.view(row, "id", "uid", "biz_code"));
        return ok("获取成功", data);
    }

    /**
     * {name, identity_num, identity_front, identity_contrary, company, legal_person, credit_code,
     * credit_url (the photos as uploaded paths)}: the user's certification, in place of an earlier
     * one, waiting for the back office's review (1651); phone is the user's mobile.
     */
    private static JSONObject certify(BackendServer.Call c) {
        JSONObject row = new JSONObject(true);
        row.put("uid", c.user.getIntValue("id"));
        row.put("biz_code", "1651");
        row.put("phone", c.user.getString("mobile"));
        for (String field : Arrays.asList("company", "legal_person", "credit_code", "name", "identity_num")) {
            String value = c.str(field);
            if (value == null || value.trim().isEmpty()) {
                return fail(FAIL, "请填写完整的认证信息");
            }
            row.put(field, value);
        }
        for (String photo : Arrays.asList("identity_front", "identity_contrary", "credit_url")) {
            if (UploadApi.url(c.store, c.str(photo)) == null) {
                return fail(FAIL, "请上传身份证和营业执照照片");
            }
            row.put(photo, c.str(photo));
        }
        c.store.rows("attestation").remove(c.store.find("attestation", "uid", row.get("uid")));
        c.store.insert("attestation", row);
        return ok("认证信息已提交，请等待审核", null);
    }

    /** The project's photos grouped by category name, in the order first seen. */
    private static Map<String, List<JSONObject>> pictureGroups(Store store, JSONObject house) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject picture : store.rows("house_pic")) {
            if (picture.getIntValue("house_id") == house.getIntValue("id")) {
                groups.computeIfAbsent(picture.getString("cate_name"), k -> new ArrayList<>()).add(picture);
            }
        }
        return groups;
    }

    /** The users named in the row's id list as ServiceInfoEntity or LinkageInfoEntity ({prefix}_id, _name, _mobile, _avatar). */
    private static JSONArray staff(Store store, JSONObject house, String ids, String prefix) {
        JSONArray out = new JSONArray();
        JSONArray uids = house.getJSONArray(ids);
        for (Object uid : uids == null ? Collections.emptyList() : uids) {
            JSONObject user = store.find("users", "id", uid);
            if (user != null) {
                JSONObject person = new JSONObject(true);
                person.put(prefix + "_id", user.getString("id"));
                person.put(prefix + "_name", user.getString("nickname"));
                person.put(prefix + "_mobile", user.getString("mobile"));
                person.put(prefix + "_avatar", user.getString("avatar_url"));
                out.add(person);
            }
        }
        return out;
    }

    /** True when no keyword is given or the text holds it. */
    static boolean contains(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
    }

    /** True when no codes are given or the value is one of the comma-separated codes. */
    static boolean among(String value, String codes) {
        return codes == null || codes.isEmpty() || Arrays.asList(codes.split(",")).contains(value);
    }

    /** True when no codes are given or the comma-separated values share one of them. */
    static boolean overlaps(String values, String codes) {
        if (codes == null || codes.isEmpty()) {
            return true;
        }
        for (String value : values == null ? new String[0] : values.split(",")) {
            if (among(value, codes)) {
                return true;
            }
        }
        return false;
    }

    /** True when no bucket is given or the value lies in bucket n: [bounds[n-1], bounds[n]). */
    static boolean inBucket(double value, String bucket, double[] bounds) {
        if (bucket == null || bucket.isEmpty()) {
            return true;
        }
        int n = Integer.parseInt(bucket);
        return n >= 1 && n < bounds.length && value >= bounds[n - 1] && value < bounds[n];
    }

    /** True when the value lies within the given bounds (either may be absent). */
    static boolean between(double value, String min, String max) {
        return (min == null || min.isEmpty() || value >= Double.parseDouble(min))
                && (max == null || max.isEmpty() || value <= Double.parseDouble(max));
    }
}
