// Backend stand-in (the real backend can't be had): the user's favourites (listings of every kind, new houses and agents) and browse history.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Rows of "favorite" and "history" are {id, user_id, type_id, house_id, time}, type_id in the
 * app's codes (1 new house, 2 second-hand, 3 rent, 4 office sale, 5 office rent, 6 shop sale,
 * 7 shop rent, 8 agent); the history screen numbers its kinds otherwise (HISTORY_TITLES).
 */
final class FavouriteApi {
    /** The history screen's kinds, by its type (1 second-hand ... 7 new house; 0 all). */
    private static final String[] HISTORY_TITLES = {"全部", "二手房", "出租房", "写字楼出售", "写字楼出租", "商铺出售", "商铺出租", "新房"};

    static void register(BackendServer server) {
        server.userRoute("POST", "/v1/user/attention", FavouriteApi::attention);
        server.userRoute("GET", "/v1/user/favorite", FavouriteApi::favourites);
        server.userRoute("GET", "/v1/user/history", FavouriteApi::history);
        server.userRoute("GET", "/v1/user/history/select", FavouriteApi::historyKinds);
    }

    /** {id, type_id, type: 1}: follows the listing or agent, or stops following it. */
    private static JSONObject attention(BackendServer.Call c) {
        int type = c.num("type_id", 0);
        int id = c.num("id", 0);
        if (card(c.store, type, id) == null) {
            return fail(FAIL, "关注对象不存在");
        }
        JSONObject row = mine(c, "favorite", type, id);
        if (row != null) {
            c.store.rows("favorite").remove(row);
            return ok("已取消关注", null);
        }
        c.store.insert("favorite", entry(c, type, id));
        return ok("关注成功", null);
    }

    /** {count, rows}: the user's favourites, newest first, as FavRealm (typeid and the card). */
    private static JSONObject favourites(BackendServer.Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : newestFirst(c, "favorite", 0)) {
            JSONObject card = card(c.store, row.getIntValue("type_id"), row.getIntValue("house_id"));
            if (card != null) {
                card.put("typeid", row.getIntValue("type_id"));
                rows.add(card);
            }
        }
        return ok("获取成功", Store.page(rows, c));
    }

    /** {page_no, page_num, type}: {count, rows: [{time: day, rows}]}, a page of views, newest first, grouped by day. */
    private static JSONObject history(BackendServer.Call c) {
        int kind = c.num("type", 0);
        JSONObject page = Store.page(newestFirst(c, "history", kind == 0 ? 0 : typeOf(kind)), c);
        JSONArray days = new JSONArray();
        JSONObject day = null;
        for (Object o : page.getJSONArray("rows")) {
            JSONObject row = (JSONObject) o;
            JSONObject card = card(c.store, row.getIntValue("type_id"), row.getIntValue("house_id"));
            if (card == null) {
                continue;
            }
            card.put("houseid", row.getIntValue("house_id"));
            card.put("type", kindOf(row.getIntValue("type_id")));
            String date = row.getString("time").substring(0, 10);
            if (day == null || !date.equals(day.getString("time"))) {
                day = new JSONObject(true);
                day.put("time", date);
                day.put("rows", new JSONArray());
                days.add(day);
            }
            day.getJSONArray("rows").add(card);
        }
        page.put("rows", days);
        return ok("获取成功", page);
    }

    /** [{type, title, count}]: the history screen's kinds with the user's count of each. */
    private static JSONObject historyKinds(BackendServer.Call c) {
        JSONArray out = new JSONArray();
        for (int kind = 0; kind < HISTORY_TITLES.length; kind++) {
            JSONObject item = new JSONObject(true);
            item.put("type", kind);
            item.put("title", HISTORY_TITLES[kind]);
            item.put("count", String.valueOf(newestFirst(c, "history", kind == 0 ? 0 : typeOf(kind)).size()));
            out.add(item);
        }
        return ok("获取成功", out);
    }

    /** The history screen's kind of a type code: 2 → 1 ... 7 → 6, new houses (1) → 7. */
    private static int kindOf(int type) {
        return type == 1 ? 7 : type - 1;
    }

    private static int typeOf(int kind) {
        return kind == 7 ? 1 : kind + 1;
    }

    /** Records the logged-in caller's view of a listing (type code, id), replacing an earlier view of it. */
    static void viewed(BackendServer.Call c, int type, int id) {
        JSONObject row = mine(c, "history", type, id);
        if (row != null) {
            c.store.rows("history").remove(row);
        }
        c.store.insert("history", entry(c, type, id));
    }

    /** Whether the caller (if logged in) follows it. */
    static boolean follows(BackendServer.Call c, int type, int id) {
        return c.user != null && mine(c, "favorite", type, id) != null;
    }

    /** How many users follow it. */
    static int followers(Store store, int type, int id) {
        int count = 0;
        for (JSONObject row : store.rows("favorite")) {
            if (row.getIntValue("type_id") == type && row.getIntValue("house_id") == id) {
                count++;
            }
        }
        return count;
    }

    /**
     * What a favourite or history row shows of its target, or null when there is none: the
     * listing's or new house's row with label (its tags) and, for a new house, price (its
     * average); for an agent (8) a user with a staff position: img, truename, mobile, shopname,
     * position_txt, dpf and total (listings on the market).
     */
    static JSONObject card(Store store, int type, int id) {
        if (type == 8) {
            JSONObject user = store.find("users", "id", id);
            int position = user == null ? 0 : user.getIntValue("position");
            if (position < 1 || position > 10) {
                return null;
            }
            JSONObject agent = ListingApi.agent(store, id);
            JSONObject card = new JSONObject(true);
            card.put("id", id);
            card.put("img", agent.get("agent_img"));
            card.put("truename", agent.get("truename"));
            card.put("mobile", agent.get("mobile"));
            card.put("shopname", agent.get("shopname"));
            card.put("position_txt", user.getString("agent_zhiwei"));
            card.put("dpf", ListingApi.score(ListingApi.comments(store, "agent_id", String.valueOf(id))));
            int total = 0;
            for (ListingApi.Kind kind : ListingApi.KINDS) {
                for (JSONObject row : store.rows(kind.table)) {
                    if (row.getIntValue("user_id") == id && "1".equals(row.getString("status"))) {
                        total++;
                    }
                }
            }
            card.put("total", total);
            return card;
        }
        ListingApi.Kind kind = ListingApi.kind(type);
        JSONObject row = type == 1 ? store.find("new_house", "id", id) : kind == null ? null : store.find(kind.table, "id", id);
        if (row == null) {
            return null;
        }
        JSONObject card = Store.view(row);
        card.put("label", row.getString("biaoqian"));
        if (type == 1) {
            card.put("price", row.getString("average_price"));
        }
        return card;
    }

    private static JSONObject mine(BackendServer.Call c, String table, int type, int id) {
        for (JSONObject row : c.store.rows(table)) {
            if (row.getIntValue("user_id") == c.user.getIntValue("id") && row.getIntValue("type_id") == type
                    && row.getIntValue("house_id") == id) {
                return row;
            }
        }
        return null;
    }

    /** The caller's rows of the table (of one type code, or all for 0), newest first. */
    private static List<JSONObject> newestFirst(BackendServer.Call c, String table, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : c.store.rows(table)) {
            if (row.getIntValue("user_id") == c.user.getIntValue("id") && (type == 0 || row.getIntValue("type_id") == type)) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static JSONObject entry(BackendServer.Call c, int type, int id) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", c.user.getIntValue("id"));
        row.put("type_id", type);
        row.put("house_id", id);
        row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return row;
    }
}
