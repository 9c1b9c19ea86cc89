package com.elrivio.realm;

import io.realm.RealmObject;

/**
 * The estate_attach part of a shop-for-sale detail.
 */
public class ShopSellDetailRealmAttach extends RealmObject {
}
