// Backend stand-in (the real backend can't be had): account endpoints (login, SMS code, sign-up, password reset and change) and the start-up lookups (cities, regions, update).
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class AccountApi {

    static void register(BackendServer server) {
        server.route("POST", "/v1/user/login", AccountApi::login);
        server.route("POST", "/v1/sms", AccountApi::sms);
        server.route("POST", "/v1/user/register", AccountApi::signUp);
        server.route("POST", "/v1/user/forget", AccountApi::forget);
        server.userRoute("POST", "/v1/user/updatePassword", AccountApi::updatePassword);
        server.route("GET", "/v1/city", c -> ok("获取成功", areaTree(c.store, 0)));
        server.userRoute("GET", "/v1/customer/allregion", AccountApi::allRegions);
        server.route("GET", "/v1/update", c -> ok("获取成功", c.store.setting("update")));
    }

    /** {mobile, password} → the user's UserLoginRealm fields plus a new token. */
    private static JSONObject login(BackendServer.Call c) {
        JSONObject user = c.store.find("users", "mobile", c.str("mobile"));
        if (user == null) {
            return fail(FAIL, "该手机号未注册");
        }
        if (!user.getString("password").equals(c.str("password"))) {
            return fail(FAIL, "密码错误");
        }
        JSONObject data = Store.view(user, "password");
        data.put("token", c.store.issueToken(user));
        return ok("登录成功", data);
    }

    /** {mobile, type}: type 1 for signing up (mobile not yet known), 2 for a password reset (known). */
    private static JSONObject sms(BackendServer.Call c) {
        String mobile = c.str("mobile");
        String type = c.str("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(FAIL, "手机号码格式不正确");
        }
        boolean known = c.store.find("users", "mobile", mobile) != null;
        if ("1".equals(type) && known) {
            return fail(FAIL, "该手机号已注册");
        }
        if ("2".equals(type) && !known) {
            return fail(FAIL, "该手机号未注册");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail(FAIL, "验证码类型错误");
        }
        c.store.newSmsCode(mobile, type);
        return ok("验证码已发送", null);
    }

    /** {mobile, code, password, repassword} → a new ordinary user (position 0) from the new_user setting. */
    private static JSONObject signUp(BackendServer.Call c) {
        String mobile = c.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(FAIL, "手机号码格式不正确");
        }
        if (c.store.find("users", "mobile", mobile) != null) {
            return fail(FAIL, "该手机号已注册");
        }
        String error = passwordError(c.str("password"), c.str("repassword"));
        if (error != null) {
            return fail(FAIL, error);
        }
        if (!c.store.useSmsCode(mobile, "1", c.str("code"))) {
            return fail(FAIL, "验证码错误");
        }
        JSONObject user = Store.view(c.store.setting("new_user"));
        user.put("mobile", mobile);
        user.put("nickname", "用户" + mobile.substring(7));
        user.put("password", c.str("password"));
        c.store.insert("users", user);
        return ok("注册成功", null);
    }

    /** {mobile, code, password, repassword}, code from a type-2 SMS. */
    private static JSONObject forget(BackendServer.Call c) {
        JSONObject user = c.store.find("users", "mobile", c.str("mobile"));
        if (user == null) {
            return fail(FAIL, "该手机号未注册");
        }
        String error = passwordError(c.str("password"), c.str("repassword"));
        if (error != null) {
            return fail(FAIL, error);
        }
        if (!c.store.useSmsCode(user.getString("mobile"), "2", c.str("code"))) {
            return fail(FAIL, "验证码错误");
        }
        user.put("password", c.str("password"));
        return ok("密码重置成功", null);
    }

    /** {oldpass, newpass, repass} for the token's user. */
    private static JSONObject updatePassword(BackendServer.Call c) {
        if (!c.user.getString("password").equals(c.str("oldpass"))) {
            return fail(FAIL, "原密码错误");
        }
        String error = passwordError(c.str("newpass"), c.str("repass"));
        if (error != null) {
            return fail(FAIL, error);
        }
        c.user.put("password", c.str("newpass"));
        return ok("密码修改成功", null);
    }

    private static String passwordError(String password, String again) {
        if (password == null || password.length() < 6) {
            return "密码不能少于6位";
        }
        return password.equals(again) ? null : "两次输入密码不一致";
    }

    /** The areas under parent (0: the cities) as AreaResData: {id, alias, name, areaList}. */
    private static JSONArray areaTree(Store store, int parent) {
        JSONArray out = new JSONArray();
        for (JSONObject row : store.rows("areas")) {
            if (row.getIntValue("parent_id") == parent) {
                JSONObject area = Store.view(row, "parent_id");
                JSONArray children = areaTree(store, row.getIntValue("id"));
                if (!children.isEmpty()) {
                    area.put("areaList", children);
                }
                out.add(area);
            }
        }
        return out;
    }

    /** Every region as AllRegionRealm: region_code, region_name, Parent, LevelNumber, parentName. */
    private static JSONObject allRegions(BackendServer.Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject row : c.store.rows("regions")) {
            JSONObject region = Store.view(row);
            JSONObject parent = c.store.find("regions", "region_code", row.getString("Parent"));
            region.put("parentName", parent == null ? "" : parent.getString("region_name"));
            out.add(region);
        }
        return ok("获取成功", out);
    }
}
