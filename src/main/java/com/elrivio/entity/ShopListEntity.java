/*
 * Stores one shop of a list as a Realm object, so instances can be persisted in the local Realm
 * database. The id, the main-shop flag, the shop name and the shop number are all Strings.
 */
package com.elrivio.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShopListEntity extends RealmObject{
    /**
     * This is the Realm primary key, so each stored id is unique in its table.
     */
    @PrimaryKey
    private String id;
    /**
     * is_main is text, so the states in its comment are compared as strings such as "1", not as
     * ints.
     */
    private String is_main;  //0 正在审核 1 主门店 2 门店
    private String shop_name;   //门店名称
    private String shopnum;    //门店编号

    public String getIs_main() {
        return is_main;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShopnum() {
        return shopnum;
    }

    public void setShopnum(String shopnum) {
        this.shopnum = shopnum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
