/*
 * Turns a parameter map into a query string: httpBuildQuery walks the top-level entries in the
 * map's own iteration order, and append recurses through nested maps and lists, growing the key by
 * each sub key or index, until a plain value is encoded and written as key=value.
 */
package com.elrivio.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Builds a query string from params the way PHP's http_build_query does: key=value pairs joined
 * by '&', values url-encoded, nested maps and lists as key[sub]=value, null values left out,
 * booleans as 1 and 0.
 */
public class URLBuilder {

    public static String httpBuildQuery(Map<String, Object> params, String charset) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            append(sb, entry.getKey(), entry.getValue(), charset);
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, Object value, String charset) {
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                append(sb, key + "[" + entry.getKey() + "]", entry.getValue(), charset);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                append(sb, key + "[" + i + "]", list.get(i), charset);
            }
        } else {
            String text = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
            // A '&' goes before every pair but the first; e.g. {a: [x, y], b: true} gives
            // a%5B0%5D=x&a%5B1%5D=y&b=1, and an empty map gives "".
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(key, charset)).append('=').append(encode(text, charset));
        }
    }

    private static String encode(String s, String charset) {
        try {
            return URLEncoder.encode(s, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as an unchecked exception, so callers need no try.
            throw new IllegalArgumentException(e);
        }
    }
}
