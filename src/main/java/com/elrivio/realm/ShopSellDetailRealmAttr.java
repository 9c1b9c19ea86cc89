package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * The estate_attr part of a shop-for-sale detail.
 */
public class ShopSellDetailRealmAttr extends RealmObject {
    @Getter @Setter private String chanquan;
    @Getter @Setter private String chewei;
}
