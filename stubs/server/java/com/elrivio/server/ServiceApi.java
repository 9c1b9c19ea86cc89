// Backend stand-in (the real backend can't be had): the resident commissioners (驻场客服) of the new-house projects, and the projects each one serves.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A resident commissioner is a user of position 201 named in a new_house row's service_uids. */
final class ServiceApi {
    private static final int RESIDENT = 201;

    static void register(BackendServer server) {
        server.route("GET", "/v2/service", ServiceApi::residents);
        server.route("GET", "/v2/service/{id}", ServiceApi::resident);
    }

    /**
     * {city_id, keyword, page_no, page_num} → {count, rows: [{id, truename, mobile, avatar_url,
     * title: the projects served in the city}]}, those whose name, mobile or projects hold the keyword.
     */
    private static JSONObject residents(BackendServer.Call c) {
        String keyword = c.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject user : c.store.rows("users")) {
            List<String> titles = new ArrayList<>();
            for (JSONObject house : c.store.where("new_house", c, "city_id")) {
                if (serves(house, user)) {
                    titles.add(house.getString("title"));
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("id", user.getString("id"));
            row.put("truename", user.getString("nickname"));
            row.put("mobile", user.getString("mobile"));
            row.put("avatar_url", user.getString("avatar_url"));
            row.put("title", String.join("、", titles));
            if (!titles.isEmpty() && NewHouseApi.contains(row.getString("truename") + row.getString("mobile") + row.getString("title"), keyword)) {
                rows.add(row);
            }
        }
        return ok("获取成功", Store.page(rows, c));
    }

    /** The new-house filters and paging → ResidentCustDetailResData: {service: {shopname, avatar_url}, count, rows}, the projects the resident serves. */
    private static JSONObject resident(BackendServer.Call c) {
        JSONObject user = c.store.find("users", "id", c.str("id"));
        if (user == null || user.getIntValue("position") != RESIDENT) {
            return fail(FAIL, "驻场客服不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject house : NewHouseApi.matching(c)) {
            if (serves(house, user)) {
                rows.add(house);
            }
        }
        JSONObject data = Store.page(rows, c);
        JSONObject service = new JSONObject(true);
        service.put("shopname", user.getString("company"));
        service.put("avatar_url", user.getString("avatar_url"));
        data.put("service", service);
        return ok("获取成功", data);
    }

    private static boolean serves(JSONObject house, JSONObject user) {
        JSONArray uids = house.getJSONArray("service_uids");
        return user.getIntValue("position") == RESIDENT && uids != null && uids.contains(user.getIntValue("id"));
    }
}
