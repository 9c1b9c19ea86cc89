// Backend stand-in (the real backend can't be had): listing-port packages, port applications and their review by the shop manager, and the agent certificate lookup.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PortApi {
    /** openPort's listSign is not the one of the packages now on offer: the app reloads them. */
    static final int MENU_CHANGED = 1010;

    static void register(BackendServer server) {
        server.route("POST", "/v1/setMenuList", PortApi::menu);
        server.userRoute("POST", "/v1/user/openPort", PortApi::openPort);
        server.userRoute("POST", "/v1/user/portList", c -> ok("获取成功", Store.page(applications(c, PortApi::own), c)));
        server.userRoute("POST", "/v1/user/shopPortList", PortApi::shopList);
        server.userRoute("POST", "/v1/user/portAudit", PortApi::audit);
        server.userRoute("POST", "/v1/user/portDelete", PortApi::delete);
        server.route("GET", "/v1/agent/identify", PortApi::identify);
    }

    /** {type} → {listSign, rows}: the type's packages on offer (status 1), as PortMenuListRealm. */
    private static JSONObject menu(BackendServer.Call c) {
        if (c.store.find("port_types", "id", c.num("type", 0)) == null) {
            return fail(FAIL, "端口类型错误");
        }
        JSONArray rows = new JSONArray();
        rows.addAll(offer(c.store, c.num("type", 0)));
        JSONObject data = new JSONObject(true);
        data.put("listSign", listSign(rows));
        data.put("rows", rows);
        return ok("获取成功", data);
    }

    private static List<JSONObject> offer(Store store, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.rows("port_menu")) {
            if (row.getIntValue("type") == type && row.getIntValue("status") == 1) {
                out.add(row);
            }
        }
        return out;
    }

    /** md5 of the packages' ids and prices: it changes whenever what is on offer changes. */
    private static String listSign(List<?> rows) {
        StringBuilder sb = new StringBuilder();
        for (Object row : rows) {
            sb.append(((JSONObject) row).getString("id")).append(':').append(((JSONObject) row).getString("price")).append(';');
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * {type, username, password, name, mobile, branch, s_id, price, s_type, listSign} → a pending
     * application (autit_status 0) of the user, in the shop of the user's first shop.
     */
    private static JSONObject openPort(BackendServer.Call c) {
        int type = c.num("type", 0);
        JSONObject portType = c.store.find("port_types", "id", type);
        if (portType == null) {
            return fail(FAIL, "端口类型错误");
        }
        List<JSONObject> offer = offer(c.store, type);
        if (!listSign(offer).equals(c.str("listSign"))) {
            return fail(MENU_CHANGED, "套餐已更新，请重新选择");
        }
        JSONObject menu = null;
        for (JSONObject row : offer) {
            if (row.getIntValue("id") == c.num("s_id", 0)
                    && Arrays.asList(row.getString("price").split(",")).contains(c.str("price"))) {
                menu = row;
            }
        }
        if (menu == null) {
            return fail(FAIL, "请选择套餐");
        }
        for (String field : new String[]{"username", "password", "name", "mobile", "branch"}) {
            if (c.str(field) == null || c.str(field).trim().isEmpty()) {
                return fail(FAIL, "请填写完整的申请信息");
            }
        }
        JSONArray shops = c.user.getJSONArray("shop_list");
        JSONObject row = new JSONObject(true);
        row.put("uid", c.user.getIntValue("id"));
        row.put("shop_id", shops == null || shops.isEmpty() ? "" : shops.getJSONObject(0).getString("id"));
        row.put("type", type);
        row.put("type_name", portType.getString("name"));
        row.put("s_type", c.num("s_type", 2) == 1 ? 1 : 2);
        for (String field : new String[]{"name", "mobile", "branch", "username", "password", "price"}) {
            row.put(field, c.str(field).trim());
        }
        row.put("s_id", menu.getIntValue("id"));
        row.put("s_txt", menu.getString("name"));
        row.put("autit_status", 0);
        row.put("add_time", (int) (System.currentTimeMillis() / 1000));
        c.store.insert("port_apply", row);
        return ok("提交成功", null);
    }

    private static boolean own(BackendServer.Call c, JSONObject row) {
        return row.getIntValue("uid") == c.user.getIntValue("id");
    }

    private interface Filter {
        boolean keep(BackendServer.Call c, JSONObject row);
    }

    /** The user's shops where it is the manager (is_main 1). */
    static List<String> managed(BackendServer.Call c) {
        List<String> out = new ArrayList<>();
        JSONArray shops = c.user.getJSONArray("shop_list");
        for (int i = 0; shops != null && i < shops.size(); i++) {
            if ("1".equals(shops.getJSONObject(i).getString("is_main"))) {
                out.add(shops.getJSONObject(i).getString("id"));
            }
        }
        return out;
    }

    private static boolean inShop(BackendServer.Call c, JSONObject row) {
        return managed(c).contains(row.getString("shop_id"));
    }

    /** The applications that the filter keeps with the status param (autit_status), newest first. */
    private static List<JSONObject> applications(BackendServer.Call c, Filter filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : c.store.rows("port_apply")) {
            if (filter.keep(c, row) && row.getIntValue("autit_status") == c.num("status", 0)) {
                out.add(0, row);
            }
        }
        return out;
    }

    /** {page_no, page_num, status}: the applications of the shops the user manages. */
    private static JSONObject shopList(BackendServer.Call c) {
        if (managed(c).isEmpty()) {
            return fail(FAIL, "您不是店长，无权审批端口申请");
        }
        return ok("获取成功", Store.page(applications(c, PortApi::inShop), c));
    }

    /** The application p_id of a shop the user manages, or null. */
    private static JSONObject application(BackendServer.Call c) {
        JSONObject row = c.store.find("port_apply", "id", c.num("p_id", 0));
        return row == null || !inShop(c, row) ? null : row;
    }

    /** {p_id, status}: status 1 passes a pending application, 2 refuses it. */
    private static JSONObject audit(BackendServer.Call c) {
        JSONObject row = application(c);
        int status = c.num("status", 0);
        if (row == null) {
            return fail(FAIL, "该申请不存在");
        }
        if (row.getIntValue("autit_status") != 0) {
            return fail(FAIL, "该申请已审批");
        }
        if (status != 1 && status != 2) {
            return fail(FAIL, "审批状态错误");
        }
        row.put("autit_status", status);
        return ok(status == 1 ? "已通过" : "已拒绝", null);
    }

    /** {p_id}: removes an application of the user's shop. */
    private static JSONObject delete(BackendServer.Call c) {
        JSONObject row = application(c);
        if (row == null) {
            return fail(FAIL, "该申请不存在");
        }
        c.store.rows("port_apply").remove(row);
        return ok("删除成功", null);
    }

    /** {work_number, name} → the agent's certificate (AgentCertResData) when both match one. */
    private static JSONObject identify(BackendServer.Call c) {
        for (JSONObject row : c.store.rows("agent_cert")) {
            if (row.getString("work_number").equals(c.str("work_number")) && row.getString("name").equals(c.str("name"))) {
                return ok("查询成功", Store.view(row));
            }
        }
        return fail(FAIL, "未查询到该经纪人，请核对编号和姓名");
    }
}
