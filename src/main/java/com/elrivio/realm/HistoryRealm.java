package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * A search keyword of one city; RealmHelper matches "keyword" and "city_id".
 */
public class HistoryRealm extends RealmObject {
    @PrimaryKey @Setter private String uuid;
    @Setter private int city_id;
    @Getter @Setter private String keyword;
}
