// Backend stand-in (the real backend can't be had): the staff's views of the six listing tables: the company stock, my listings, publishing, editing and withdrawing a listing.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Every row of ListingApi's tables is a house of the company's stock, known by its house number
 * (housenum) and its id in the company's system (housing_resources_id). Its status says where it
 * stands on the public site: "0" not published (or withdrawn), "1" on the market (the public
 * lists), "2" waiting for review, "3" returned by the review (ly: the reason). Publishing a house
 * of the stock makes it its agent's listing (user_id), waiting for review; an edit sends it back
 * to review.
 */
final class HousingApi {

    /** The stock's use types and their codes (usetype), in the order of the kinds 2/3, 4/5, 6/7. */
    private static final String[] USE_TYPES = {"住宅", "写字楼", "商铺"};
    private static final Integer[] USE_CODES = {191, 193, 192};
    /** What the stock filters' ids (FangTypeEntity) stand for. */
    private static final String[] LOOK_TYPES = {"收钥匙", "借钥匙", "预约业主", "托人开门"};
    private static final String[] DECORATIONS = {"75:毛坯", "76:简装", "77:中等装修", "78:精装", "79:豪装", "14:婚装"};
    private static final String[] PROPERTY_RIGHTS = {"12023:私产", "12024:公产", "12025:预售", "12026:商品房",
            "12027:房改房", "12028:经济适用房", "12029:集体房", "12030:军产房"};
    /** The status texts that the My* lists show, by status. */
    private static final String[] STATUS_TEXTS = {"未发布", "已发布", "待审核", "退回"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(BackendServer server) {
        server.userRoute("GET", "/v1/housing/interior", HousingApi::stock);
        server.userRoute("GET", "/v1/housing/interiorDetail/{no}", HousingApi::stockDetail);
        server.userRoute("GET", "/v1/housing/myHouse", HousingApi::mine);
        server.userRoute("POST", "/v1/housing/uploadHouse", HousingApi::publish);
        server.userRoute("POST", "/v1/housing/editHouse", HousingApi::edit);
        server.userRoute("POST", "/v1/housing/deleteHouse", HousingApi::withdraw);
    }

    /**
     * A page of the stock of one kind (types 171 sale or 172 rent, usetype), whatever the status:
     * flag "1" keeps the caller's own; area_id (a region code, any level), min/max_all_price,
     * house_type (rooms), area (area buckets), is_key, decora and propertyright (ids) and
     * property_name (a word of the estate, the title or the house number) narrow it.
     */
    private static JSONObject stock(BackendServer.Call c) {
        int use = Arrays.asList(USE_CODES).indexOf(c.num("usetype", 0));
        ListingApi.Kind kind = use < 0 ? null : ListingApi.kind(2 + 2 * use + (c.num("types", 0) == 172 ? 1 : 0));
        if (kind == null) {
            return fail(FAIL, "房源类型不正确");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.rows(kind.table)) {
            if ((!"1".equals(c.str("flag")) || c.user.getIntValue("id") == row.getIntValue("user_id"))
                    && inRegion(c.store, row.getString("area_name"), c.str("area_id"))
                    && ListingApi.inRange(price(kind, row), c.str("min_all_price"), c.str("max_all_price"))
                    && ListingApi.oneOf(String.valueOf(Math.min(row.getIntValue("room"), 6)), c.str("house_type"))
                    && ListingApi.inBuckets(row.getDoubleValue("mianji"), c.str("area"), ListingApi.AREA)
                    && ListingApi.oneOf(row.getString("look_type"), names(c.str("is_key"), LOOK_TYPES))
                    && ListingApi.oneOf(row.getString("zhuangxiu"), names(c.str("decora"), DECORATIONS))
                    && ListingApi.oneOf(row.getString("csxz"), names(c.str("propertyright"), PROPERTY_RIGHTS))
                    && contains(row, c.str("property_name"), "estate_name", "title", "housenum")) {
                rows.add(row);
            }
        }
        JSONObject page = Store.page(rows, c);
        JSONArray out = new JSONArray();
        for (int i = 0; i < page.getJSONArray("rows").size(); i++) {
            out.add(stockView(c.store, kind, page.getJSONArray("rows").getJSONObject(i)));
        }
        page.put("rows", out);
        return ok("获取成功", page);
    }

    /** The stock house of this number, of any kind, in the company system's field names. */
    private static JSONObject stockDetail(BackendServer.Call c) {
        for (ListingApi.Kind kind : ListingApi.KINDS) {
            JSONObject row = c.store.find(kind.table, "housenum", c.str("no").trim());
            if (row != null) {
                return ok("获取成功", stockView(c.store, kind, row));
            }
        }
        return fail(FAIL, "未找到该编号的房源");
    }

    private static JSONObject stockView(Store store, ListingApi.Kind kind, JSONObject row) {
        boolean sale = kind.type % 2 == 0;
        JSONObject out = new JSONObject(true);
        out.put("HousingResourcesID", row.getString("housing_resources_id"));
        out.put("HousingResourcesNo", row.getString("housenum"));
        out.put("TransactionType", sale ? "出售" : "出租");
        out.put("UseType", USE_TYPES[(kind.type - 2) / 2]);
        out.put("title", row.getString("title"));
        out.put("PropertyName", row.getString("estate_name"));
        out.put("PropertyAddress", row.getString("address"));
        out.put("City", row.getString("city_name"));
        out.put("BuildingName", row.getString("pedestal"));
        out.put("UnitName", row.getString("unit"));
        out.put("DoorName", row.getString("roomnum"));
        out.put("Aspect", row.getString("chaoxiang"));
        out.put("BuildingTime", row.getString("niandai"));
        out.put("Layer", row.getString("floor"));
        out.put("FloorCount", row.getString("total_floor"));
        out.put("Structure", row.getString("floor_type"));
        out.put("Buildarea", row.getString("mianji"));
        out.put("Sleevearea", row.getString("nei_mianji"));
        out.put("AllPrice", sale ? row.getString("total_price") : row.getString("price"));
        out.put("Price", sale ? row.getString("price") : "");
        out.put("RentWay", row.getString("rental_type"));
        out.put("PayRentWay", row.getString("rental_pay"));
        out.put("LeaseCashPledge", row.getString("yajin"));
        out.put("RoomNum", row.getIntValue("room"));
        out.put("ParlorNum", row.getIntValue("ting"));
        out.put("WashroomNum", row.getIntValue("wei"));
        out.put("Kitchen", row.getIntValue("chu"));
        out.put("BalconyNum", row.getIntValue("yang"));
        out.put("elevator", "有".equals(row.getString("elevator")) ? 1 : 0);
        out.put("IsKey", row.getString("look_type"));
        out.put("Decoration", row.getString("zhuangxiu"));
        out.put("PropertyRight", row.getString("csxz"));
        out.put("Actuality", row.getString("wyxz"));
        out.put("IsMortgage", row.getString("mortgage"));
        out.put("SellTag", row.getString("certificate_time"));
        out.put("RecordTime", time(row.getLongValue("create_time")));
        out.put("StartingTime", time(row.getLongValue("entrust_start_time")));
        out.put("ExpirationTime", time(row.getLongValue("entrust_end_time")));
        out.put("lat", row.getDoubleValue("lat"));
        out.put("lng", row.getDoubleValue("lng"));
        out.put("ImageUrl", row.getJSONArray("file"));
        for (String field : new String[]{"zxms", "jtcx", "second_num", "chewei", "lhl", "rjl", "hushu", "chanquan", "wuyefee", "wygs"}) {
            out.put(field, row.getString(field));
        }
        EstateApi.secondNum(store, row, out);
        out.put("hxmd", row.getString("tese"));
        out.put("zbpt", row.getString("matching"));
        out.put("xqjs", row.getString("residentialareas"));
        out.put("sfyy", row.getString("detailssales"));
        JSONObject agent = ListingApi.agent(store, row.getIntValue("user_id"));
        out.put("RegistrationTrueName", agent.getString("truename"));
        out.put("RegistrationDepartmentName", agent.getString("shopname"));
        out.put("agent_img", agent.getString("agent_img"));
        return out;
    }

    /**
     * A page of the caller's listings of one kind (types 2 to 7) that are on the site (status
     * "1" to "3", shown as text), newest first: the public lists' filters, keywords and dates
     * (the day it was published, "2026-01-05") narrow it.
     */
    private static JSONObject mine(BackendServer.Call c) {
        ListingApi.Kind kind = ListingApi.kind(c.num("types", 0));
        if (kind == null) {
            return fail(FAIL, "房源类型不正确");
        }
        c.params.put("keyword", c.str("keywords"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : c.store.rows(kind.table)) {
            if (c.user.getIntValue("id") == row.getIntValue("user_id") && row.getIntValue("status") > 0
                    && ListingApi.fits(row, c) && onDay(row.getLongValue("create_time"), c.str("dates"))) {
                JSONObject view = Store.view(row);
                view.put("status", STATUS_TEXTS[row.getIntValue("status")]);
                view.put("look_type", row.getString("look_type") == null ? "" : row.getString("look_type"));
                rows.add(view);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("create_time")).reversed());
        return ok("获取成功", Store.page(rows, c));
    }

    /** Publishes the stock house of this number (housenum) as the caller's listing of its kind (types), for review. */
    private static JSONObject publish(BackendServer.Call c) {
        ListingApi.Kind kind = ListingApi.kind(c.num("types", 0));
        JSONObject row = kind == null ? null : c.store.find(kind.table, "housenum", c.str("housenum").trim());
        if (row == null) {
            return fail(FAIL, "未找到该编号的房源");
        }
        if (row.getIntValue("status") > 0) {
            return fail(FAIL, "该房源已发布，请勿重复发布");
        }
        String refused = write(c, row);
        if (refused != null) {
            return fail(FAIL, refused);
        }
        row.put("user_id", c.user.getIntValue("id"));
        row.put("create_time", System.currentTimeMillis() / 1000);
        return ok("发布成功，请等待审核", null);
    }

    /** Changes the caller's listing (id, types) as sent and sends it to review again. */
    private static JSONObject edit(BackendServer.Call c) {
        JSONObject row = own(c);
        if (row == null) {
            return fail(FAIL, "该房源不存在");
        }
        String refused = write(c, row);
        return refused == null ? ok("修改成功，请等待审核", null) : fail(FAIL, refused);
    }

    /** Takes the caller's listing (id, types) off the site; the house stays in the stock. */
    private static JSONObject withdraw(BackendServer.Call c) {
        JSONObject row = own(c);
        if (row == null) {
            return fail(FAIL, "该房源不存在");
        }
        row.put("status", "0");
        return ok("删除成功", null);
    }

    /** The caller's listing on the site of this id and kind, or null. */
    private static JSONObject own(BackendServer.Call c) {
        ListingApi.Kind kind = ListingApi.kind(c.num("types", 0));
        JSONObject row = kind == null ? null : c.store.find(kind.table, "id", c.str("id"));
        return row != null && row.getIntValue("user_id") == c.user.getIntValue("id") && row.getIntValue("status") > 0 ? row : null;
    }

    /**
     * Writes the form's fields into the row, as the listings keep them: tags and facilities by
     * name, the elevator as 有/无, dates as seconds, the uploaded photos (file, comma-separated
     * relative paths) as their addresses; the row then waits for review. Returns the refusal, or
     * null.
     */
    private static String write(BackendServer.Call c, JSONObject row) {
        List<String> urls = new ArrayList<>();
        for (String path : c.str("file") == null ? new String[0] : c.str("file").split(",")) {
            String url = UploadApi.url(c.store, path);
            if (url == null) {
                return "图片不存在，请重新上传";
            }
            urls.add(url);
        }
        if (urls.size() < 4) {
            return "房源照片至少上传4张";
        }
        for (String field : c.params.keySet()) {
            if (!Arrays.asList("id", "types", "housenum", "file", "biaoqian", "peitao", "elevator", "contact", "pay_type").contains(field)) {
                row.put(field, c.params.get(field));
            }
        }
        row.put("injacke", c.str("nei_mianji"));
        row.put("floor_des", c.str("floor_type"));
        row.put("entrust_start_time", seconds(c.str("entrust_start_time")));
        row.put("entrust_end_time", seconds(c.str("entrust_end_time")));
        if (c.str("elevator") != null) {
            row.put("elevator", c.num("elevator", 0) == 1 ? "有" : "无");
        }
        List<String> marks = new ArrayList<>();
        for (String id : c.str("biaoqian").split(",")) {
            JSONObject mark = c.store.find("house_marks", "id", id);
            marks.add(mark == null ? id : mark.getString("name"));
        }
        row.put("biaoqian", String.join("|", marks));
        if (c.str("peitao") != null) {
            JSONArray facilities = new JSONArray();
            for (String id : c.str("peitao").split(",")) {
                JSONObject facility = c.store.find("house_facilities", "id", id);
                if (facility != null) {
                    facilities.add(facility);
                }
            }
            row.put("peitao", facilities);
        }
        row.put("file", urls);
        row.put("img", urls.get(0));
        row.put("status", "2");
        row.put("ly", "");
        return null;
    }

    private static double price(ListingApi.Kind kind, JSONObject row) {
        return row.getDoubleValue(kind.type % 2 == 0 ? "total_price" : "price");
    }

    /** Whether the region named (a district) is the region of this code or lies in it; no code: yes. */
    private static boolean inRegion(Store store, String name, String code) {
        if (code == null || code.isEmpty()) {
            return true;
        }
        for (JSONObject region = store.find("regions", "region_name", name); region != null;
             region = store.find("regions", "region_code", region.getString("Parent"))) {
            if (code.equals(region.getString("region_code"))) {
                return true;
            }
        }
        return false;
    }

    /** The names of the chosen ids ("0,2" of LOOK_TYPES by index; "76,78" of "id:name" entries), comma-separated. */
    private static String names(String ids, String[] table) {
        if (ids == null || ids.isEmpty()) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (int i = 0; i < table.length; i++) {
                if (table[i].startsWith(id + ":") || !table[i].contains(":") && id.equals(String.valueOf(i))) {
                    out.add(table[i].substring(table[i].indexOf(':') + 1));
                }
            }
        }
        return String.join(",", out);
    }

    private static boolean contains(JSONObject row, String word, String... fields) {
        if (word == null || word.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (row.getString(field) != null && row.getString(field).contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static boolean onDay(long seconds, String day) {
        return day == null || day.isEmpty() || LocalDate.parse(day, DateTimeFormatter.ofPattern("yyyy-M-d"))
                .equals(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    /** "2026-01-05 00:00:00" of seconds since 1970, or "" for none (0). */
    private static String time(long seconds) {
        return seconds == 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).format(TIME);
    }

    /** Seconds since 1970 of a date ("2026-01-05") or of seconds as sent back by an edit; "0" for none. */
    private static String seconds(String date) {
        if (date == null || date.trim().isEmpty()) {
            return "0";
        }
        if (date.trim().matches("\\d+")) {
            return date.trim();
        }
        return String.valueOf(LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern("yyyy-M-d"))
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }
}
