/*
 * Pairs a Realm record with a row type so a multi-type list adapter can pick a layout per item.
 * getItemType returns the type fixed at construction, while the record can be swapped through the
 * setter.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.realm.RealmObject;

/**
 * 下面这个子类是自定义的，里面维护着一个realmObject
 *    realmObject有很多子类，引入通用基类
 */

public class MultipleItem implements MultiItemEntity {

    public static final int NEW_HOUSE = 1; //新房
    public static final int SEC_HOUSE = 2; //二手房
    public static final int RENT_HOUSE = 3; //出租
    public static final int BUILD_SELL = 4; //写字楼出售
    public static final int BUILD_RENT = 5; //写字楼出租

    /**
     * The history constants reuse the numbers of the listing constants; HISTORY_SEC_HOUSE and
     * NEW_HOUSE are both 1. One list must draw all its types from a single group for getItemType
     * to tell its rows apart.
     */
    public static final int HISTORY_SEC_HOUSE = 1; //历史浏览二手房
    public static final int HISTORY_RENT_HOUSE = 2; //历史浏览出租房
    public static final int HISTORY_BUILD_SELL = 3; //历史浏览写字楼出售
    public static final int HISTORY_BUILD_RENT = 4; //历史浏览写字楼出租

    public static final int SHOP_SELL = 6; //商铺出售
    public static final int SHOP_RENT = 7; //商铺出租

    public static final int HISTORY_SHOP_SELL = 5; //历史浏览商铺出售
    public static final int HISTORY_SHOP_RENT = 6; //历史浏览商铺出租
    public static final int HISTORY_NEW_HOUSE = 7; //历史浏览新房

    public static final int AGENT = 8; //经纪人

    private int itemType;
    /**
     * The record is stored as the common RealmObject base, so reading it as a concrete record
     * takes a cast matching itemType.
     */
    private RealmObject realmObject;

    public void setRealmObject(RealmObject realmObject) {
        this.realmObject = realmObject;
    }

    public RealmObject getRealmObject() {
        return realmObject;
    }

    public MultipleItem(int itemType, RealmObject realmObject) {
        this.itemType = itemType;
        this.realmObject = realmObject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
