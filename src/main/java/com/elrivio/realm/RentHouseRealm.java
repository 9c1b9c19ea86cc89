package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A home to let; status and ly (the reason for a refusal) show in the agent's own list.
 */
public class RentHouseRealm extends RealmObject {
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
    @Getter @Setter private int room;
    @Getter @Setter private int ting;
    @Getter @Setter private int wei;
    @Getter @Setter private String look_type;
    @Getter @Setter private String status;
    @Getter @Setter private String ly;
}
