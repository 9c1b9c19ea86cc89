// Backend stand-in (the real backend can't be had): news categories, each category's paged articles, and each article's page.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class NewsApi {

    static void register(BackendServer server) {
        server.route("GET", "/v1/news/category", NewsApi::categories);
        server.route("GET", "/v1/news/{category_id}", NewsApi::articles);
        server.route("GET", "/news/{page}", NewsApi::article);
    }

    /** ConsulIntResData: {count, rows: [{id, name}], poster: [{fileurl}]}. */
    private static JSONObject categories(BackendServer.Call c) {
        JSONObject data = new JSONObject(true);
        data.put("count", c.store.rows("news_category").size());
        data.put("rows", c.store.rows("news_category"));
        data.put("poster", c.store.rows("poster"));
        return ok("获取成功", data);
    }

    /** {page_no, page_num} → NewsResData {count, rows} of the category, newest first. */
    private static JSONObject articles(BackendServer.Call c) {
        if (c.store.find("news_category", "id", c.str("category_id")) == null) {
            return fail(FAIL, "该分类不存在");
        }
        List<JSONObject> rows = c.store.where("news", c, "category_id");
        rows.sort((a, b) -> b.getIntValue("create_time") - a.getIntValue("create_time"));
        return ok("获取成功", Store.page(rows, c, "category_id", "content"));
    }

    /** The article at its detail_url ("/news/{id}.html"): title, source and text as HTML. */
    private static JSONObject article(BackendServer.Call c) {
        JSONObject row = c.store.find("news", "id", c.vars.get("page").replace(".html", ""));
        if (row == null) {
            return null;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + row.getString("title") + "</title></head><body><h1>"
                + row.getString("title") + "</h1><p>" + row.getString("comefrom") + "</p><p>" + row.getString("content") + "</p></body></html>";
        return BackendServer.file("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
