/*
 * Turns the filter screen's selections, a map of string values, into request parameters for one
 * listing category. Blank entries are left out, and many selections go under a key chosen by
 * category. Price buckets become average_price, total_price, price or niandai, or explicit min and
 * max bounds for the two inner categories. The price, type and more sections are read only when
 * their id key is present, and later puts can replace keys written earlier in the same map.
 */
package com.elrivio.util;

import android.text.TextUtils;

import com.elrivio.entity.FangTypeEntity;

import java.util.HashMap;
import java.util.Map;

public class FilterParams {
    /**
     * category must match a FangTypeEntity constant for category-specific keys to be added; any
     * other value skips those switches.
     */
    public static Map<String, Object> getParams(Map<String, String> data, int category) {
        Map<String, Object> m = new HashMap<>();

        String keyword = data.get("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            m.put("keyword", keyword);
        }

        String keywords = data.get("keywords");
        if (!TextUtils.isEmpty(keywords)) {
            m.put("keywords", keywords);
        }

        // The select_time entry is sent under the key dates.
        String date = data.get("select_time");
        if (!TextUtils.isEmpty(date)) {
            m.put("dates", date);
        }

        String property_name = data.get("property_name");
        if (!TextUtils.isEmpty(property_name)) {
            m.put("property_name", property_name);
        }

        String flag = data.get("flag");
        if (!TextUtils.isEmpty(flag)) {
            m.put("flag", flag);
        }

        // region_id must be numeric, since Integer.valueOf throws on other text; 0 means no region
        // and adds nothing.
        String region_id = data.get("region_id");
        if (region_id != null) {
            int id = Integer.valueOf(region_id);
            if (id != 0) {
                m.put("area", id);
            }
        }

        // all_region_id is passed through as text under area_id when it is non-empty.
        String region_id_all = data.get("all_region_id");
        LogUtil.e("tag", "all_region_id = " + region_id_all);
        if (region_id_all != null) {
            if (!region_id_all.equals("")) {
                m.put("area_id", region_id_all);
            }
        }

        // price_id must be numeric; both -1 and 0 mean that no bucket is chosen.
        String price_id = data.get("price_id");
        if (price_id != null) {
            int id = Integer.valueOf(price_id);
            LogUtil.e("tag", "id = " + id);
            if (id != -1 && id != 0) {
                // For the first four groups the bucket id itself is sent, under a key that depends
                // on category.
                switch (category) {
                    case FangTypeEntity.NEW_HOUSE: {
                        m.put("average_price", id);
                        break;
                    }
                    case FangTypeEntity.SEC_HOUSE:
                    case FangTypeEntity.BUILD_SELL:
                    case FangTypeEntity.SHOP_SELL: {
                        m.put("total_price", id);
                        break;
                    }
                    case FangTypeEntity.RENT_HOUSE:
                    case FangTypeEntity.BUILD_RENT:
                    case FangTypeEntity.SHOP_RENT: {
                        m.put("price", id);
                        break;
                    }
                    case FangTypeEntity.COMMNUNITY:
                        m.put("niandai", id);
                        break;
                    case FangTypeEntity.INNER_SALE:
                        // Bucket ids map to fixed bounds: 3 gives 80 to 100, 1 sets only a maximum
                        // of 50, and 7 sets only a minimum of 200; any other id adds nothing.
                        switch (id) {
                            case 1:
                                m.put("max_all_price", 50);
                                break;
                            case 2:
                                m.put("min_all_price", 50);
                                m.put("max_all_price", 80);
                                break;
                            case 3:
                                m.put("min_all_price", 80);
                                m.put("max_all_price", 100);
                                break;
                            case 4:
                                m.put("min_all_price", 100);
                                m.put("max_all_price", 120);
                                break;
                            case 5:
                                m.put("min_all_price", 120);
                                m.put("max_all_price", 150);
                                break;
                            case 6:
                                m.put("min_all_price", 150);
                                m.put("max_all_price", 200);
                                break;
                            case 7:
                                m.put("min_all_price", 200);
                                break;
                        }
                        break;
                    case FangTypeEntity.INNER_RENT:
                        // Rent buckets follow the same scheme with larger bounds, for example 4
                        // gives 1500 to 2000.
                        switch (id) {
                            case 1:
                                m.put("max_all_price", 500);
                                break;
                            case 2:
                                m.put("min_all_price", 500);
                                m.put("max_all_price", 1000);
                                break;
                            case 3:
                                m.put("min_all_price", 1000);
                                m.put("max_all_price", 1500);
                                break;
                            case 4:
                                m.put("min_all_price", 1500);
                                m.put("max_all_price", 2000);
                                break;
                            case 5:
                                m.put("min_all_price", 2000);
                                m.put("max_all_price", 2500);
                                break;
                            case 6:
                                m.put("min_all_price", 2500);
                                m.put("max_all_price", 3000);
                                break;
                            case 7:
                                m.put("min_all_price", 3000);
                                break;
                        }
                        break;
                }
            }
            // Custom prices are read whenever price_id is present, even when it is -1 or 0. The
            // text must be two comma-separated integers, so 80,120 gives min 80 and max 120. For
            // the inner categories these puts replace the bucket bounds written above.
            String prices = data.get("prices");
            if (!TextUtils.isEmpty(prices)) {
                String[] p = prices.split(",");
                int min = Integer.valueOf(p[0]);
                int max = Integer.valueOf(p[1]);

                switch (category) {
                    case FangTypeEntity.NEW_HOUSE: {
                        m.put("min_ap", min);
                        m.put("max_ap", max);
                        break;
                    }
                    case FangTypeEntity.SEC_HOUSE:
                    case FangTypeEntity.BUILD_SELL:
                    case FangTypeEntity.SHOP_SELL: {
                        m.put("min", min);
                        m.put("max", max);
                        break;
                    }
                    case FangTypeEntity.RENT_HOUSE:
                    case FangTypeEntity.BUILD_RENT:
                    case FangTypeEntity.SHOP_RENT: {
                        m.put("min_p", min);
                        m.put("max_p", max);
                        break;
                    }
                    case FangTypeEntity.COMMNUNITY:
                        m.put("min_nd", min);
                        m.put("max_nd", max);
                        break;
                    case FangTypeEntity.INNER_SALE:
                    case FangTypeEntity.INNER_RENT:
                        m.put("min_all_price", min);
                        m.put("max_all_price", max);
                        break;
                }
            }
        }

        // Only the presence of type_id matters; its value is not used, and the selection comes
        // from types.
        String type_id = data.get("type_id");
        if (type_id != null) {
            String type = data.get("types");
            if (!TextUtils.isEmpty(type)) {
                // Layout selections go under house_room, room, estate_type or house_type,
                // depending on category.
                switch (category) {
                    case FangTypeEntity.NEW_HOUSE: {
                        m.put("house_room", type);
                        break;
                    }
                    case FangTypeEntity.SEC_HOUSE:
                    case FangTypeEntity.RENT_HOUSE: {
                        m.put("room", type);
                        break;
                    }
                    case FangTypeEntity.BUILD_SELL:
                    case FangTypeEntity.BUILD_RENT:
                    case FangTypeEntity.SHOP_SELL:
                    case FangTypeEntity.SHOP_RENT: {
                        m.put("house_type", type);
                        break;
                    }
                    case FangTypeEntity.COMMNUNITY:
                        m.put("estate_type", type);
                        break;
                    case FangTypeEntity.INNER_SALE:
                    case FangTypeEntity.INNER_RENT:
                        m.put("house_type", type);
                        break;
                }
            }
        }

        // The more section is likewise read only when more_id is present.
        String more_id = data.get("more_id");
        if (more_id != null) {
            String square = data.get("areas");
            String years = data.get("ages");
            String decoration = data.get("decoras");
            String usage = data.get("uses");
            String building_type = data.get("classes");

            String innerHouseArea = data.get("inner_areas");
            String innerLookType = data.get("inner_look_types");
            String innerHouseDecoration = data.get("inner_decoras");
            String innerPropertyRight = data.get("inner_prop_rights");


            // Each non-empty value is added as text, without parsing.
            if (!TextUtils.isEmpty(square)) {
                m.put("mianji", square);
            }
            if (!TextUtils.isEmpty(years)) {
                // For communities this replaces any niandai set from price_id above.
                m.put("niandai", years);
            }
            //装修
            if (!TextUtils.isEmpty(decoration)) {
                // New houses use house_zhuangxiu; every other category uses zhuangxiu.
                if (category == FangTypeEntity.NEW_HOUSE) {
                    m.put("house_zhuangxiu", decoration);
                } else {
                    m.put("zhuangxiu", decoration);
                }

            }
            if (!TextUtils.isEmpty(usage)) {
                m.put("fwyt", usage);
            }
            if (!TextUtils.isEmpty(building_type)) {
                // This replaces any house_type already set from types above.
                m.put("house_type", building_type);
            }
            if (!TextUtils.isEmpty(innerHouseArea)) {
                // This replaces the integer area written from region_id with this text value.
                m.put("area", innerHouseArea);
            }
            if (!TextUtils.isEmpty(innerLookType)) {
                m.put("is_key", innerLookType);
            }
            if (!TextUtils.isEmpty(innerHouseDecoration)) {
                m.put("decora", innerHouseDecoration);
            }
            if (!TextUtils.isEmpty(innerPropertyRight)) {
                m.put("propertyright", innerPropertyRight);
            }
        }

        // Input with no usable entries yields an empty map.
        return m;
    }
}
