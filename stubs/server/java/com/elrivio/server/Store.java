// Backend stand-in (the real backend can't be had): in-memory tables and settings seeded from the data file, tokens and SMS codes.
package com.elrivio.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file is one JSON object: each array is a table of rows (JSON objects, most with an
 * "id"), each object a setting. Callers hold the store's lock (BackendServer does).
 */
public class Store {
    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    /** token → user id */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** mobile + "/" + type → code */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** mobile → last code sent */
    final Map<String, String> lastSms = new HashMap<>();
    /** The server's base URL ("https://localhost:port"), which "{host}" in the data file stands for. */
    String host;

    Store(String seed) {
        data = JSON.parseObject(seed, Feature.OrderedField);
    }

    public JSONObject setting(String name) {
        return data.getJSONObject(name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<JSONObject> rows(String table) {
        JSONArray rows = data.getJSONArray(table);
        if (rows == null) {
            rows = new JSONArray();
            data.put(table, rows);
        }
        return (List) rows;
    }

    /** The first row whose field, as text, equals value; null if none. */
    public JSONObject find(String table, String field, Object value) {
        for (JSONObject row : rows(table)) {
            if (String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /**
     * Adds the row with the next free id and returns it. Listing ids are unique across the listing
     * kinds, as the comments (/v1/evaluate) know a listing by its id alone.
     */
    public JSONObject insert(String table, JSONObject row) {
        List<String> tables = new ArrayList<>();
        for (ListingApi.Kind kind : ListingApi.KINDS) {
            tables.add(kind.table);
        }
        int max = 0;
        for (String each : tables.contains(table) ? tables : Collections.singletonList(table)) {
            for (JSONObject r : rows(each)) {
                max = Math.max(max, r.getIntValue("id"));
            }
        }
        row.put("id", max + 1);
        rows(table).add(row);
        return row;
    }

    /** Rows whose fields equal the call's params of the same names; empty or absent params don't filter. */
    public List<JSONObject> where(String table, BackendServer.Call call, String... fields) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            boolean keep = true;
            for (String field : fields) {
                String want = call.str(field);
                if (want != null && !want.isEmpty() && !want.equals(row.getString(field))) {
                    keep = false;
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * {"count": all rows, "rows": the page} by the params page_no (from 1, default 1) and page_num
     * (default 20); each row copied without the hidden fields.
     */
    public static JSONObject page(List<JSONObject> rows, BackendServer.Call call, String... hidden) {
        int size = call.num("page_num", 20);
        int from = Math.min(rows.size(), Math.max(0, (call.num("page_no", 1) - 1) * size));
        JSONArray page = new JSONArray();
        for (JSONObject row : rows.subList(from, Math.min(rows.size(), from + size))) {
            page.add(view(row, hidden));
        }
        JSONObject out = new JSONObject(true);
        out.put("count", rows.size());
        out.put("rows", page);
        return out;
    }

    /** A copy of the row without the hidden fields. */
    public static JSONObject view(JSONObject row, String... hidden) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(row);
        for (String field : hidden) {
            copy.remove(field);
        }
        return copy;
    }

    /** A new random token (32 hex chars) bound to the user. */
    public String issueToken(JSONObject user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = String.format("%032x", new BigInteger(1, bytes));
        tokens.put(token, user.getIntValue("id"));
        return token;
    }

    public JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    /** Ends the user's sessions: each of its tokens is unknown from then on. */
    public void forgetTokens(JSONObject user) {
        tokens.values().removeIf(id -> id == user.getIntValue("id"));
    }

    /** A new 6-digit code for this mobile and purpose (type 1 sign-up, 2 password reset). */
    public String newSmsCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + type, code);
        lastSms.put(mobile, code);
        return code;
    }

    /** True (and the code used up) when it is the last code sent for this mobile and purpose. */
    public boolean useSmsCode(String mobile, String type, String code) {
        String key = mobile + "/" + type;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }
}
