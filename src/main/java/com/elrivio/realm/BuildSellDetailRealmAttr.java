package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * The estate_attr part of an office-for-sale detail.
 */
public class BuildSellDetailRealmAttr extends RealmObject {
    @Getter @Setter private String chanquan;
    @Getter @Setter private String chewei;
}
