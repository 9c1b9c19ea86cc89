/*
 * Persistable community row with Lombok accessors; niandai is an int here, unlike the text niandai
 * of the detail records.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A residential community; niandai is its year of building.
 */
public class CommunityRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private String title;
    @Getter @Setter private String img;
    @Getter @Setter private String address;
    @Getter @Setter private String city_name;
    @Getter @Setter private String area_name;
    /**
     * Reads 0 when never set.
     */
    @Getter @Setter private int niandai;
}
