/*
 * Persistable shop row with Lombok accessors; its fields are those of BuildRealm plus road_name,
 * and every field but id is text.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A recommended shop listing.
 */
public class ShopRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private String title;
    @Getter @Setter private String img;
    @Getter @Setter private String isdujia;
    @Getter @Setter private String city_name;
    @Getter @Setter private String area_name;
    @Getter @Setter private String road_name;
    @Getter @Setter private String mianji;
    @Getter @Setter private String price;
    /**
     * Stored as text beside price, and neither value is derived from the other here.
     */
    @Getter @Setter private String total_price;
}
