package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Setter;

/**
 * A region of a city, tagged with the city id by RegionService.
 */
public class RegionRealm extends RealmObject {
    @PrimaryKey @Setter private int id;
    @Setter private int city_id;
}
