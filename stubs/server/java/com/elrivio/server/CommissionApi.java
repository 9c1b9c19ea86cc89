// Backend stand-in (the real backend can't be had): the user's sale and rent commissions to the agency, and the progress of an order by its number.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class CommissionApi {
    private static final String[] RELEASE_FIELDS = {"types", "city", "title", "address", "mianji", "price", "contact", "contact_phone"};

    static void register(BackendServer server) {
        server.userRoute("POST", "/v1/user/release", CommissionApi::release);
        server.userRoute("GET", "/v1/user/myRelease", CommissionApi::myReleases);
        server.userRoute("POST", "/v1/user/releaseDelete", CommissionApi::deleteRelease);
        server.route("GET", "/v1/order", CommissionApi::order);
    }

    /** {types (1 sale, 2 rent), city, title, address, mianji, price, contact, contact_phone} → a new commission of the user. */
    private static JSONObject release(BackendServer.Call c) {
        JSONObject row = new JSONObject(true);
        row.put("uid", c.user.getIntValue("id"));
        for (String field : RELEASE_FIELDS) {
            row.put(field, c.str(field));
        }
        row.put("create_time", System.currentTimeMillis() / 1000);
        c.store.insert("release", row);
        return ok("委托提交成功", null);
    }

    /** {page_no, page_num} → {count, rows}: the user's commissions as CommiRealm, newest first. */
    private static JSONObject myReleases(BackendServer.Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.rows("release")) {
            if (row.getIntValue("uid") == c.user.getIntValue("id")) {
                rows.add(0, row);
            }
        }
        return ok("获取成功", Store.page(rows, c, "uid", "city", "contact"));
    }

    /** {id, types}: removes that commission of the user. */
    private static JSONObject deleteRelease(BackendServer.Call c) {
        for (JSONObject row : c.store.rows("release")) {
            if (row.getString("id").equals(c.str("id")) && row.getString("types").equals(c.str("types"))
                    && row.getIntValue("uid") == c.user.getIntValue("id")) {
                c.store.rows("release").remove(row);
                return ok("删除成功", null);
            }
        }
        return fail(FAIL, "委托信息不存在");
    }

    /** {danhao} → the order's OrderResData: danhao, kehu, bandan, dizhi, jindu. */
    private static JSONObject order(BackendServer.Call c) {
        JSONObject row = c.store.find("orders", "danhao", c.str("danhao"));
        if (row == null) {
            return fail(FAIL, "未查询到该单号的办单信息");
        }
        return ok("查询成功", Store.view(row, "id"));
    }
}
