/*
 * Persistable followed item that holds the listing fields and the agent fields side by side in one
 * flat object, with Lombok accessors. typeid decides which group carries data, and any field left
 * unset stays null or 0.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A followed item: a listing of the kind typeid names, or an agent (then truename, shopname, total).
 */
public class FavRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private int typeid;
    @Getter @Setter private String title;
    @Getter @Setter private String img;
    @Getter @Setter private String isdujia;
    @Getter @Setter private String label;
    @Getter @Setter private String estate_name;
    @Getter @Setter private String city_name;
    @Getter @Setter private String area_name;
    @Getter @Setter private String road_name;
    /**
     * room, ting and wei are ints, so 0 is both the default and a possible real count.
     */
    @Getter @Setter private int room;
    @Getter @Setter private int ting;
    @Getter @Setter private int wei;
    @Getter @Setter private String mianji;
    @Getter @Setter private String price;
    /**
     * price_min and price_max are text kept beside price, and nothing here checks that the minimum
     * is not above the maximum.
     */
    @Getter @Setter private String price_min;
    @Getter @Setter private String price_max;
    @Getter @Setter private String total_price;
    @Getter @Setter private String look_num;
    @Getter @Setter private String report_rule;
    @Getter @Setter private String report_time;
    @Getter @Setter private String truename;
    @Getter @Setter private String mobile;
    @Getter @Setter private String shopname;
    @Getter @Setter private String position_txt;
    @Getter @Setter private String dpf;
    @Getter @Setter private int total;
}
