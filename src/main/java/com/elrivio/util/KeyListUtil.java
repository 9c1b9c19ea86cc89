/*
 * Thin wrappers that send GET and POST requests through OkGoUtil, each with a tag and callback
 * supplied by the caller.
 */
package com.elrivio.util;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;
import java.util.Set;

//用于平台管理中，共同路由的请求
public class KeyListUtil {
    public static void get(Object tag, String url, StringCallback stringCallback){
        OkGoUtil.get(tag,url).execute(stringCallback);
    }

    public static void get(Object tag, String url, Map<String,Object> params, StringCallback stringCallback){
        // Each entry goes into both a JSON object and the query params. Query values pass through
        // String.valueOf, so a null value becomes the text "null".
        Set<Map.Entry<String, Object>> entries = params.entrySet();
        JSONObject paramsOrder = new JSONObject();
        HttpParams httpParams = new HttpParams();
        for (Map.Entry<String, Object> entry : entries) {
            paramsOrder.put(entry.getKey(),entry.getValue());
            httpParams.put(entry.getKey(),String.valueOf(entry.getValue()));
        }
        OkGoUtil.get(tag,url,httpParams,paramsOrder).execute(stringCallback);
    }

    public static void post(Object tag, String url, JSONObject jsonObject, StringCallback stringCallback){
        // The JSON object is sent as its serialized string.
        OkGoUtil.post(tag,url, jsonObject.toJSONString()).execute(stringCallback);
    }

}
