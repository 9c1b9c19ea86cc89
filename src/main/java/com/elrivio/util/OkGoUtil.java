/*
 * Builds OkGo GET and POST requests against MyApplication.HTTPS_HOST, each carrying the stored
 * login token as an Access-Token header and tagged with the caller's id. The overloads that take a
 * body or a query object add a Params-Sign header from KeyUtil.getSign. cancel aborts every
 * pending request that shares a tag.
 */
package com.elrivio.util;

import com.alibaba.fastjson.JSONObject;
import com.elrivio.MyApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * request工具类
 */
public class OkGoUtil {

    public static PostRequest post(Object id, String relativeUrl) {
        // The token is read from preferences on each call; before one is stored,
        // PrefUtils.getString returns null and that null is passed as the header value.
        return OkGo.<String>post(MyApplication.HTTPS_HOST + relativeUrl)
                .headers("Access-Token", PrefUtils.getString(MyApplication.getContext(), "token"))
                .tag(id);
    }

    public static PostRequest post(Object id, String relativeUrl, String params) {
        // The sign is taken over the same string sent as the JSON body, so the two must stay
        // identical.
        return OkGo.<String>post(MyApplication.HTTPS_HOST + relativeUrl)
                .headers("Access-Token", PrefUtils.getString(MyApplication.getContext(), "token"))
                .headers("Params-Sign", KeyUtil.getSign(params))
                .upJson(params)
                .tag(id);
    }

    public static GetRequest get(Object id, String relativeUrl) {
        return OkGo.<String>get(MyApplication.HTTPS_HOST + relativeUrl)
                .headers("Access-Token", PrefUtils.getString(MyApplication.getContext(), "token"))
                .tag(id);
    }

    public static GetRequest get(Object id, String url, HttpParams httpParams, JSONObject params) {
        // params is only signed, while httpParams is what goes on the query string; params must
        // not be null or toJSONString throws.
        return OkGo.<String>get(MyApplication.HTTPS_HOST + url)
                .params(httpParams)
                .headers("Access-Token", PrefUtils.getString(MyApplication.getContext(), "token"))
                .headers("Params-Sign", KeyUtil.getSign(params.toJSONString()))
                .tag(id);
    }

    public static void cancel(Object id) {
        OkGo.getInstance().cancelTag(id);
    }
}
