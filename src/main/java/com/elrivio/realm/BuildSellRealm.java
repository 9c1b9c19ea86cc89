package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * An office for sale; status and ly (the reason for a refusal) show in the agent's own list.
 */
public class BuildSellRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private String title;
    @Getter @Setter private String img;
    @Getter @Setter private String isdujia;
    @Getter @Setter private String biaoqian;
    @Getter @Setter private String city_name;
    @Getter @Setter private String area_name;
    @Getter @Setter private String road_name;
    @Getter @Setter private String mianji;
    @Getter @Setter private String price;
    @Getter @Setter private String total_price;
    @Getter @Setter private String look_type;
    @Getter @Setter private String status;
    @Getter @Setter private String ly;
}
