// Backend stand-in (the real backend can't be had): communities (estates): the list with its filters and one estate with its listing counts.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class EstateApi {
    /** Bounds of the app's building-age buckets 1 to 4 (years): bucket n is [n-1, n). */
    private static final double[] AGE_BUCKETS = {0, 2, 5, 10, Double.MAX_VALUE};
    /** CommunityDetailResData's counts and the listing tables they count (rows on the market with this estate_id). */
    private static final String[][] COUNTS = {{"second_num", "sec_house"}, {"chuzu_num", "rent_house"},
            {"shangpu_num", "shop_sell"}, {"shangpuchuzu_num", "shop_rent"},
            {"xiezilou_num", "office_sell"}, {"xiezilouchuzu_num", "office_rent"}};

    static void register(BackendServer server) {
        server.route("GET", "/v1/estate", EstateApi::estates);
        server.route("GET", "/v1/estate/{id}", EstateApi::estate);
    }

    /**
     * {city_id, keyword, area, niandai (age bucket) | min_nd, max_nd (age in years), estate_type
     * (comma list of codes), page_no, page_num} → {poster, count, rows}.
     */
    private static JSONObject estates(BackendServer.Call c) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.where("estate", c, "city_id")) {
            int age = year - row.getIntValue("niandai");
            if (NewHouseApi.contains(row.getString("title"), c.str("keyword"))
                    && NewHouseApi.among(row.getString("area_id"), c.str("area"))
                    && NewHouseApi.inBucket(age, c.str("niandai"), AGE_BUCKETS)
                    && NewHouseApi.between(age, c.str("min_nd"), c.str("max_nd"))
                    && NewHouseApi.among(row.getString("estate_type"), c.str("estate_type"))) {
                rows.add(row);
            }
        }
        JSONObject data = Store.page(rows, c);
        data.put("poster", c.store.where("poster", c, "city_id"));
        return ok("获取成功", data);
    }

    /** One estate as CommunityDetailResData, with the number of listings of each kind on the market that name it. */
    private static JSONObject estate(BackendServer.Call c) {
        JSONObject row = c.store.find("estate", "id", c.str("id"));
        if (row == null) {
            return fail(FAIL, "小区不存在");
        }
        JSONObject data = Store.view(row);
        for (String[] count : COUNTS) {
            data.put(count[0], onMarket(c.store, count[1], row.getString("id")));
        }
        return ok("获取成功", data);
    }

    private static int onMarket(Store store, String table, String estateId) {
        int listings = 0;
        for (JSONObject listing : store.rows(table)) {
            if (estateId.equals(listing.getString("estate_id")) && "1".equals(listing.getString("status"))) {
                listings++;
            }
        }
        return listings;
    }

    /** A listing's detail (out) shows as second_num its estate's second-hand listings on the market, as the estate page counts them, when its estate_id names an estate. */
    static void secondNum(Store store, JSONObject listing, JSONObject out) {
        if (store.find("estate", "id", listing.getString("estate_id")) != null) {
            out.put("second_num", onMarket(store, "sec_house", listing.getString("estate_id")));
        }
    }
}
