package com.elrivio.realm;

import io.realm.RealmObject;

/**
 * The estate_attach part of an office-for-sale detail.
 */
public class BuildSellDetailRealmAttach extends RealmObject {
}
