// Backend stand-in (the real backend can't be had): what the home screen asks for (posters, the guess-you-like lists, the resident's pending counts).
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class HomeApi {
    /** guessLike's type_id 1, 2, 3: new homes, second-hand homes, homes to let. */
    private static final String[] HOUSE_TABLES = {"new_house", "sec_house", "rent_house"};
    /** The resident's four lists, counted by their pending rows (status "0"). */
    private static final String[] REPORT_TABLES = {"report", "sign", "look", "succeed"};

    static void register(BackendServer server) {
        server.route("GET", "/v1/poster", HomeApi::posters);
        server.route("GET", "/v1/guessLike", HomeApi::guessLike);
        server.userRoute("GET", "/v2/report/count", HomeApi::reportCount);
    }

    /** Banner images: PosterResData rows {alt, fileurl, linkurl, space_type}. */
    private static JSONObject posters(BackendServer.Call c) {
        JSONArray out = new JSONArray();
        out.addAll(c.store.where("poster", c, "city_id"));
        return ok("获取成功", out);
    }

    /** {type_id, city_id} → {count, rows} of that kind of listing in the city (second-hand and rentals on the market). */
    private static JSONObject guessLike(BackendServer.Call c) {
        int type = c.num("type_id", 0);
        if (type < 1 || type > HOUSE_TABLES.length) {
            return fail(FAIL, "类型错误");
        }
        List<JSONObject> rows = c.store.where(HOUSE_TABLES[type - 1], c, "city_id");
        if (type > 1) {
            rows.removeIf(row -> !"1".equals(row.getString("status"))); // listings on the market only, as ListingApi lists them
        }
        return ok("获取成功", Store.page(rows, c));
    }

    /** {reportCount, signCount, lookCount, succeedCount, totalCount}: the user's rows (service_uid) still pending. */
    private static JSONObject reportCount(BackendServer.Call c) {
        JSONObject data = new JSONObject(true);
        int total = 0;
        for (String table : REPORT_TABLES) {
            int count = 0;
            for (JSONObject row : c.store.rows(table)) {
                if ("0".equals(row.getString("status")) && c.user.getString("id").equals(row.getString("service_uid"))) {
                    count++;
                }
            }
            data.put(table + "Count", count);
            total += count;
        }
        data.put("totalCount", total);
        return ok("获取成功", data);
    }
}
