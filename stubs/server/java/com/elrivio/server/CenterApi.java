// Backend stand-in (the real backend can't be had): what the 我的 tab's own screens ask for (messages, feedback, roles, the agent's WeChat QR code).
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class CenterApi {

    static void register(BackendServer server) {
        server.userRoute("GET", "/v2/report/message", CenterApi::messages);
        server.userRoute("POST", "/v1/feedback", CenterApi::feedback);
        server.userRoute("GET", "/v2/role", CenterApi::roles);
        server.userRoute("GET", "/v2/role/{position}", CenterApi::switchRole);
        server.userRoute("POST", "/v1/user/weixin", CenterApi::weixin);
    }

    /** SysInfoResData: {count, rows: [{title, status, add_time, client_info}]}, the user's messages, newest first. */
    private static JSONObject messages(BackendServer.Call c) {
        List<JSONObject> rows = mine(c, "message");
        rows.sort((a, b) -> b.getIntValue("add_time") - a.getIntValue("add_time"));
        return ok("获取成功", Store.page(rows, c, "uid"));
    }

    /** {content}, at most 200 characters, stored with the user and the time. */
    private static JSONObject feedback(BackendServer.Call c) {
        String content = c.str("content") == null ? "" : c.str("content").trim();
        if (content.isEmpty()) {
            return fail(FAIL, "反馈内容不能为空");
        }
        if (content.length() > 200) {
            return fail(FAIL, "反馈内容不能超过200字");
        }
        JSONObject row = new JSONObject(true);
        row.put("uid", c.user.getIntValue("id"));
        row.put("content", content);
        row.put("add_time", System.currentTimeMillis() / 1000);
        c.store.insert("feedback", row);
        return ok("提交成功", null);
    }

    /** The user's roles as RolesEntity rows: [{position, position_txt}]; none gives null data. */
    private static JSONObject roles(BackendServer.Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject role : mine(c, "roles")) {
            out.add(Store.view(role, "uid"));
        }
        return ok("获取成功", out.isEmpty() ? null : out);
    }

    /** Makes one of the user's roles its position (what login and the role screens read from then on). */
    private static JSONObject switchRole(BackendServer.Call c) {
        for (JSONObject role : mine(c, "roles")) {
            if (role.getString("position").equals(c.str("position"))) {
                c.user.put("position", role.getIntValue("position"));
                c.user.put("position_describe", role.getString("position_txt"));
                return ok("切换成功", null);
            }
        }
        return fail(FAIL, "您没有该角色");
    }

    /** {weixin: an uploaded file's relative_path} → the user's WeChat QR code, answered as WeChartResData {weixin: its address}. */
    private static JSONObject weixin(BackendServer.Call c) {
        String url = UploadApi.url(c.store, c.str("weixin"));
        if (url == null) {
            return fail(FAIL, "请先上传二维码图片");
        }
        c.user.put("weixin", url);
        JSONObject data = new JSONObject(true);
        data.put("weixin", url);
        return ok("保存成功", data);
    }

    /** The rows of the table whose uid is the user's. */
    private static List<JSONObject> mine(BackendServer.Call c, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : c.store.rows(table)) {
            if (c.user.getString("id").equals(row.getString("uid"))) {
                out.add(row);
            }
        }
        return out;
    }
}
