/*
 * Persistable browsing-history row with Lombok accessors; its listing fields mirror the listing
 * part of FavRealm, keyed by houseid and type instead of id and typeid.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A browsed listing of the kind type names; time and first (first row of a day) are set by the screen.
 */
public class ReserHistoryRealm extends RealmObject {
    @Getter @Setter private int houseid;
    @Getter @Setter private int type;
    @Getter @Setter private String title;
    @Getter @Setter private String img;
    @Getter @Setter private String isdujia;
    @Getter @Setter private String label;
    @Getter @Setter private String estate_name;
    @Getter @Setter private String city_name;
    @Getter @Setter private String area_name;
    @Getter @Setter private String road_name;
    /**
     * room, ting and wei default to 0 when absent.
     */
    @Getter @Setter private int room;
    @Getter @Setter private int ting;
    @Getter @Setter private int wei;
    @Getter @Setter private String mianji;
    @Getter @Setter private String price;
    @Getter @Setter private String price_min;
    @Getter @Setter private String price_max;
    @Getter @Setter private String total_price;
    @Getter @Setter private String look_num;
    @Getter @Setter private String report_rule;
    @Getter @Setter private String report_time;
    /**
     * Has the same String type as ReserHistoryResRow.time.
     */
    @Getter @Setter private String time;
    /**
     * Starts false, so only rows set to true count as the first of their day.
     */
    @Getter @Setter private boolean first;
}
