/*
 * Holds one key record for Realm storage, keyed by the key_id string. It has district and store
 * text, company, store id and number, a contact's mobile and username, key number, listing number,
 * key type and its text, and an int status. Public accessors forward to realmGet$/realmSet$
 * methods; these touch the Java fields on an unmanaged instance and are overridden by Realm's
 * generated proxy to work on the stored row. Only setKey_num takes an Object and turns it into
 * text before storing; every other setter passes its argument through unchanged.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_KeyListShopRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class KeyListShopRealm extends RealmObject implements com_elrivio_realm_KeyListShopRealmRealmProxyInterface {
    /**
     * The primary key is a string here, not an int id as in the other key records, so uniqueness
     * is per exact key_id text: "12" and "012" are two different rows. A second copyToRealm with
     * the same key_id fails.
     */
    @PrimaryKey
    private String key_id ; // 钥匙id
    /**
     * shop_id and shop_num are independent string columns; neither is derived from the other or
     * from shop.
     */
    private String shop_id ;
    private String key_num ; // 钥匙编号
    private String shop ; // 商圈
    private String com ; // 公司
    private String house_no ; // 门店
    /**
     * mobile and username are stored exactly as given, with no format or null check.
     */
    private String mobile ; // 手机号
    private String username ; // 用户名
    /**
     * An unset status reads 0; this record has no substatus or time column.
     */
    private int status ; // 钥匙状态
    private String fang_num ; // 房源编号
    private int fang_type ; // 钥匙类型
    private String fang_type_des ; // 钥匙类型描述
    private String shop_num ; // 门店编号


    /**
     * Realm's generated subclass implements RealmObjectProxy and has its context injected here. An
     * instance made with new skips this and stays unmanaged until it is copied into a Realm.
     */
    public KeyListShopRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey_id() {
        return realmGet$key_id();
    }

    /**
     * Realm refuses to change the primary key of an object already stored, so set key_id before
     * copying the object into a Realm.
     */
    public void setKey_id(String key_id) {
        realmSet$key_id( key_id);
    }

    public String getKey_num() {
        return realmGet$key_num();
    }

    /**
     * Accepts any object and stores the text String.valueOf gives it. An Integer 1024 becomes
     * "1024", and a null argument becomes the four-letter text "null" rather than a null column.
     * As long as this setter made the last write, getKey_num therefore does not return null.
     */
    public void setKey_num(Object key_num) {
        realmSet$key_num( String.valueOf(key_num)  );
    }

    public String getCom() {
        return realmGet$com();
    }

    public void setCom(String com) {
        realmSet$com( com);
    }

    public String getHouse_no() {
        return realmGet$house_no();
    }

    public void setHouse_no(String house_no) {
        realmSet$house_no( house_no);
    }

    public String getShop() {
        return realmGet$shop();
    }

    public void setShop(String shop) {
        realmSet$shop( shop);
    }

    public String getFang_num() {
        return realmGet$fang_num();
    }

    public void setFang_num(String fang_num) {
        realmSet$fang_num( fang_num);
    }

    public int getFang_type() {
        return realmGet$fang_type();
    }

    public void setFang_type(int fang_type) {
        realmSet$fang_type( fang_type);
    }

    public String getShop_num() {
        return realmGet$shop_num();
    }

    public void setShop_num(String shop_num) {
        realmSet$shop_num( shop_num);
    }

    public String getShop_id() {
        return realmGet$shop_id();
    }

    public void setShop_id(String shop_id) {
        realmSet$shop_id( shop_id);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status( status);
    }

    public String getFang_type_des() {
        return realmGet$fang_type_des();
    }

    public void setFang_type_des(String fang_type_des) {
        realmSet$fang_type_des( fang_type_des);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username( username);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    /**
     * The proxy-interface accessors follow. The generated managed subclass overrides each one, so
     * the public getters and setters above route through them rather than touching the fields.
     */
    @Override
    public String realmGet$com() {
        return com;
    }

    @Override
    public String realmGet$fang_num() {
        return fang_num;
    }

    @Override
    public int realmGet$fang_type() {
        return fang_type;
    }

    @Override
    public String realmGet$fang_type_des() {
        return fang_type_des;
    }

    @Override
    public String realmGet$house_no() {
        return house_no;
    }

    @Override
    public String realmGet$key_id() {
        return key_id;
    }

    @Override
    public String realmGet$key_num() {
        return key_num;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$shop() {
        return shop;
    }

    @Override
    public String realmGet$shop_id() {
        return shop_id;
    }

    @Override
    public String realmGet$shop_num() {
        return shop_num;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$com(String com) {
        this.com = com;
    }

    @Override
    public void realmSet$fang_num(String fang_num) {
        this.fang_num = fang_num;
    }

    @Override
    public void realmSet$fang_type(int fang_type) {
        this.fang_type = fang_type;
    }

    @Override
    public void realmSet$fang_type_des(String fang_type_des) {
        this.fang_type_des = fang_type_des;
    }

    @Override
    public void realmSet$house_no(String house_no) {
        this.house_no = house_no;
    }

    @Override
    public void realmSet$key_id(String key_id) {
        this.key_id = key_id;
    }

    @Override
    public void realmSet$key_num(String key_num) {
        this.key_num = key_num;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$shop(String shop) {
        this.shop = shop;
    }

    @Override
    public void realmSet$shop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    @Override
    public void realmSet$shop_num(String shop_num) {
        this.shop_num = shop_num;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
