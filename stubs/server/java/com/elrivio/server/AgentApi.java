// Backend stand-in (the real backend can't be had): the agents (users with a position 1 to 10): their list, profile and listings of each kind.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An agent is a row of "users" with a position from 1 to 10; its listings are the listing rows
 * whose user_id it is, counted while on the market (status "1"), and its comments the "evaluate"
 * rows of its agent_id. An agent works in the areas of its listings on the market.
 */
final class AgentApi {
    /** The profile's counts of each kind, in ListingApi.KINDS' order. */
    private static final String[] TOTALS = {"second_total", "rental_total", "xiezilou_buy_total", "xiezilou_zu_total",
            "shangpu_buy_total", "shangpu_zu_total"};

    static void register(BackendServer server) {
        server.route("POST", "/v1/agentList", AgentApi::agents);
        server.route("GET", "/v1/agentInfo/{id}", AgentApi::profile);
        for (ListingApi.Kind kind : ListingApi.KINDS) {
            server.route("GET", kind.path.replace("/v1/", "/v1/agent/{agent}/"), c -> listings(c, kind));
        }
    }

    /**
     * {page_no, page_num, city_id, keyword?, area_id?} → {count, rows} of AgentListRealm: the
     * city's agents, by keyword (name, shop or mobile) and by area (0: all).
     */
    private static JSONObject agents(BackendServer.Call c) {
        int area = c.num("area_id", 0);
        String keyword = c.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject user : c.store.where("users", c, "city_id")) {
            int id = user.getIntValue("id");
            JSONObject card = FavouriteApi.card(c.store, 8, id);
            if (card == null || area != 0 && !worksIn(c.store, id, area) || !matches(card, keyword)) {
                continue;
            }
            card.put("avatar_url", card.remove("img"));
            if (card.get("dpf") == null) {
                card.put("dpf", "0");
            }
            rows.add(card);
        }
        return ok("获取成功", Store.page(rows, c));
    }

    private static boolean matches(JSONObject card, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String field : new String[]{"truename", "shopname", "mobile"}) {
            if (card.getString(field).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean worksIn(Store store, int agent, int area) {
        for (ListingApi.Kind kind : ListingApi.KINDS) {
            for (JSONObject row : onMarket(store, kind, agent)) {
                if (row.getIntValue("area_id") == area) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The agent's listings of this kind on the market, in every city. */
    private static List<JSONObject> onMarket(Store store, ListingApi.Kind kind, int agent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.rows(kind.table)) {
            if (row.getIntValue("user_id") == agent && "1".equals(row.getString("status"))) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * AgentDetailRealm of the agent of this id (or of the param user_id for id 0, as a scanned
     * code gives it): contact, shop, WeChat code, score, comment count, whether the caller
     * follows it, and its listings on the market, in all and of each kind.
     */
    private static JSONObject profile(BackendServer.Call c) {
        int id = c.num("id", 0) == 0 ? c.num("user_id", 0) : c.num("id", 0);
        JSONObject card = FavouriteApi.card(c.store, 8, id);
        if (card == null) {
            return fail(FAIL, "该经纪人不存在");
        }
        JSONObject agent = ListingApi.agent(c.store, id);
        JSONObject data = new JSONObject(true);
        data.put("id", id);
        data.put("truename", card.get("truename"));
        data.put("mobile", card.get("mobile"));
        data.put("avatar_url", card.get("img"));
        data.put("shopname", card.get("shopname"));
        data.put("wxcode_url", agent.get("weixin"));
        data.put("dpf", card.get("dpf"));
        data.put("dp_total", ListingApi.comments(c.store, "agent_id", String.valueOf(id)).size());
        data.put("is_collection", FavouriteApi.follows(c, 8, id) ? 1 : 0);
        data.put("agent_total", card.get("total"));
        for (int i = 0; i < TOTALS.length; i++) {
            data.put(TOTALS[i], onMarket(c.store, ListingApi.KINDS[i], id).size());
        }
        return ok("获取成功", data);
    }

    /** {page_no, page_num, city_id} → {count, rows}: the agent's listings of the kind on the market in the city. */
    private static JSONObject listings(BackendServer.Call c, ListingApi.Kind kind) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : ListingApi.listed(c.store, kind.table, c)) {
            if (row.getIntValue("user_id") == c.num("agent", 0)) {
                rows.add(row);
            }
        }
        return ok("获取成功", Store.page(rows, c));
    }
}
