package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * A region of the whole region tree, keyed by region_code. RealmHelper queries the fields
 * Parent (the parent's region_code) and LevelNumber (1 = top level) by these exact names.
 */
public class AllRegionRealm extends RealmObject {
    @PrimaryKey @Getter @Setter private String region_code;
    @Getter @Setter private String region_name;
    @Getter @Setter private String parentName;
    @Setter private String Parent;
    @Setter private int LevelNumber;
}
