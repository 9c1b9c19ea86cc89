package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * A city or district; parentId is 0 for a city and the city's id for its districts
 * (RealmHelper.queryAllByParent matches "parentId").
 */
public class AreaRealm extends RealmObject {
    @PrimaryKey @Getter @Setter private int id;
    @Getter @Setter private String name;
    @Setter private int parentId;
    @Setter private String alias;
}
