// Backend stand-in (the real backend can't be had): listings of six kinds (second-hand, rentals, shops and offices for sale or rent): lists filtered and paged, details with their agent, the shop and office hubs, and the comments list.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Every listing row belongs to an agent (user_id, a row of "users") and is shown in lists only
 * while its status is "1" (on the market); a detail of another status comes without its agent,
 * which the screens show as taken off the market.
 */
final class ListingApi {

    /** One kind of listing: its type code (the app's 1 new house ... 8 agent), table and path. */
    static final class Kind {
        final int type;
        final String table;
        final String path;

        Kind(int type, String table, String path) {
            this.type = type;
            this.table = table;
            this.path = path;
        }
    }

    static final Kind[] KINDS = {
            new Kind(2, "sec_house", "/v1/secondHouse"),
            new Kind(3, "rent_house", "/v1/rental"),
            new Kind(4, "office_sell", "/v1/offices/sell"),
            new Kind(5, "office_rent", "/v1/offices/rent"),
            new Kind(6, "shop_sell", "/v1/shops/sell"),
            new Kind(7, "shop_rent", "/v1/shops/rent")};

    /** Bucket bounds of the filter menus (FangTypeEntity): bucket i is [B[i-1], B[i]). */
    private static final double[] SALE_PRICE = {0, 50, 80, 100, 120, 150, 200, Double.MAX_VALUE};
    private static final double[] RENT_PRICE = {0, 500, 1000, 1500, 2000, 2500, 3000, Double.MAX_VALUE};
    static final double[] AREA = {0, 50, 70, 90, 110, 130, 150, Double.MAX_VALUE};
    private static final double[] AGE = {0, 2, 5, 10, Double.MAX_VALUE};

    static void register(BackendServer server) {
        for (Kind kind : KINDS) {
            server.route("GET", kind.path, c -> ok("获取成功", list(c, kind)));
            server.route("GET", kind.path + "/{id}", c -> detail(c, kind));
        }
        server.route("GET", "/v1/shops", c -> hub(c, kind(6), kind(7)));
        server.route("GET", "/v1/offices", c -> hub(c, kind(4), kind(5)));
        server.route("GET", "/v1/evaluate", ListingApi::comments);
    }

    /** The kind of this type code, or null (new houses and agents are not listings here). */
    static Kind kind(int type) {
        for (Kind kind : KINDS) {
            if (kind.type == type) {
                return kind;
            }
        }
        return null;
    }

    /** {poster, count, rows}: a page of the listed rows that fit the call's filters. */
    private static JSONObject list(BackendServer.Call c, Kind kind) {
        JSONObject data = Store.page(listed(c.store, kind.table, c), c);
        data.put("poster", c.store.rows("poster"));
        return data;
    }

    /** The table's rows on the market (status "1") in the call's city (and estate) that fit its filters. */
    static List<JSONObject> listed(Store store, String table, BackendServer.Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.where(table, c, "city_id", "estate_id")) {
            if ("1".equals(row.getString("status")) && fits(row, c)) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * Whether the row fits the filter params of the list screens (util/FilterParams): keyword,
     * area (region id), total_price or price (a bucket), min/max or min_p/max_p, room, house_type,
     * mianji and niandai (buckets), zhuangxiu and fwyt (ids); lists are comma-separated choices.
     * An absent or empty param doesn't filter.
     */
    static boolean fits(JSONObject row, BackendServer.Call c) {
        int age = Calendar.getInstance().get(Calendar.YEAR) - row.getIntValue("niandai");
        return oneOf(row.getString("area_id"), c.str("area"))
                && keyword(row, c.str("keyword"))
                && inBuckets(row.getDoubleValue("total_price"), c.str("total_price"), SALE_PRICE)
                && inRange(row.getDoubleValue("total_price"), c.str("min"), c.str("max"))
                && inBuckets(row.getDoubleValue("price"), c.str("price"), RENT_PRICE)
                && inRange(row.getDoubleValue("price"), c.str("min_p"), c.str("max_p"))
                && oneOf(String.valueOf(Math.min(row.getIntValue("room"), 6)), c.str("room"))
                && oneOf(row.getString("house_type"), c.str("house_type"))
                && inBuckets(row.getDoubleValue("mianji"), c.str("mianji"), AREA)
                && inBuckets(age, c.str("niandai"), AGE)
                && oneOf(row.getString("zhuangxiu_id"), c.str("zhuangxiu"))
                && oneOf(row.getString("fwyt_id"), c.str("fwyt"));
    }

    private static boolean empty(String param) {
        return param == null || param.isEmpty();
    }

    static boolean oneOf(String value, String choices) {
        if (empty(choices)) {
            return true;
        }
        for (String choice : choices.split(",")) {
            if (choice.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean keyword(JSONObject row, String keyword) {
        if (empty(keyword)) {
            return true;
        }
        for (String field : new String[]{"title", "estate_name", "address", "area_name", "road_name"}) {
            String value = row.getString(field);
            if (value != null && value.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static boolean inBuckets(double value, String buckets, double[] bounds) {
        if (empty(buckets)) {
            return true;
        }
        for (String bucket : buckets.split(",")) {
            int i = Integer.parseInt(bucket);
            if (i > 0 && i < bounds.length && value >= bounds[i - 1] && value < bounds[i]) {
                return true;
            }
        }
        return false;
    }

    static boolean inRange(double value, String min, String max) {
        return (empty(min) || value >= Double.parseDouble(min)) && (empty(max) || value <= Double.parseDouble(max));
    }

    /**
     * One listing with its images (file: [{url}]), its agent, its favourite count and whether the
     * caller follows it, the comments' mean score (dpf); a logged-in caller's view goes into the
     * browse history and every view counts in hits.
     */
    private static JSONObject detail(BackendServer.Call c, Kind kind) {
        JSONObject row = c.store.find(kind.table, "id", c.str("id"));
        if (row == null) {
            return fail(FAIL, "该房源不存在");
        }
        row.put("hits", row.getIntValue("hits") + 1);
        JSONObject data = Store.view(row);
        JSONArray files = new JSONArray();
        for (Object url : row.getJSONArray("file")) {
            JSONObject file = new JSONObject();
            file.put("url", url);
            files.add(file);
        }
        data.put("file", files);
        EstateApi.secondNum(c.store, row, data);
        if (!data.containsKey("peitao")) {
            data.put("peitao", new JSONArray());
        }
        data.putAll(agent(c.store, "1".equals(row.getString("status")) ? row.getIntValue("user_id") : 0));
        data.put("dpf", score(comments(c.store, "houseid", row.getString("id"))));
        data.put("collection_count", FavouriteApi.followers(c.store, kind.type, row.getIntValue("id")));
        data.put("is_collection", FavouriteApi.follows(c, kind.type, row.getIntValue("id")) ? 1 : 0);
        if (c.user != null) {
            FavouriteApi.viewed(c, kind.type, row.getIntValue("id"));
        }
        return ok("获取成功", data);
    }

    /** The agent facts a detail shows, from the agent's user row; all empty (agent_id 0) for none. */
    static JSONObject agent(Store store, int userId) {
        JSONObject user = store.find("users", "id", userId);
        JSONObject agent = new JSONObject(true);
        agent.put("agent_id", user == null ? 0 : userId);
        agent.put("truename", user == null ? "" : user.getString("nickname"));
        agent.put("mobile", user == null ? "" : user.getString("mobile"));
        agent.put("weixin", user == null ? "" : user.getString("weixin"));
        agent.put("agent_img", user == null ? "" : user.getString("avatar_url"));
        agent.put("agent_city_name", user == null ? "" : user.getString("city"));
        agent.put("agent_area_name", user == null ? "" : user.getString("department"));
        JSONArray shops = user == null ? null : user.getJSONArray("shop_list");
        agent.put("shopname", shops == null || shops.isEmpty() ? "" : shops.getJSONObject(0).getString("shop_name"));
        return agent;
    }

    /** {poster, sell_count, rent_count, recommend}: the hub of shops or offices in the city. */
    private static JSONObject hub(BackendServer.Call c, Kind sell, Kind rent) {
        List<JSONObject> sold = listed(c.store, sell.table, c);
        List<JSONObject> let = listed(c.store, rent.table, c);
        JSONArray recommend = new JSONArray();
        for (List<JSONObject> rows : Arrays.asList(sold, let)) {
            for (JSONObject row : rows) {
                if ("1".equals(row.getString("recommend"))) {
                    recommend.add(row);
                }
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("poster", c.store.rows("poster"));
        data.put("sell_count", sold.size());
        data.put("rent_count", let.size());
        data.put("recommend", recommend);
        return ok("获取成功", data);
    }

    /** A page of comments, newest first: of a listing (houseid) or of an agent (id). */
    private static JSONObject comments(BackendServer.Call c) {
        String houseId = c.str("houseid");
        List<JSONObject> rows = houseId != null ? comments(c.store, "houseid", houseId) : comments(c.store, "agent_id", c.str("id"));
        rows.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("dingping_time")).reversed());
        return ok("获取成功", Store.page(rows, c));
    }

    static List<JSONObject> comments(Store store, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.rows("evaluate")) {
            if (value != null && value.equals(row.getString(field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The mean score of the comments with one decimal ("4.5"), or null when there are none. */
    static String score(List<JSONObject> comments) {
        if (comments.isEmpty()) {
            return null;
        }
        double sum = 0;
        for (JSONObject row : comments) {
            sum += row.getDoubleValue("dpf");
        }
        return String.format(Locale.ROOT, "%.1f", sum / comments.size());
    }
}
