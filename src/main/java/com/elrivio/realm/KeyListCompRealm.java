/*
 * Holds one key record for Realm storage, keyed by an int id, with its area, store, district,
 * listing number, key type and type text, status, substatus and two int times. Each public getter
 * and setter only forwards to a realmGet$ or realmSet$ method. On an object made with new, these
 * read and write the Java fields. On a managed object, the proxy subclass Realm generates
 * overrides them to work on the stored row. Callers should therefore always go through the
 * accessors, and the constructor lets a proxy attach its context before any of them run.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_KeyListCompRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * key首页钥匙列表在公司实体
 */
public class KeyListCompRealm extends RealmObject implements com_elrivio_realm_KeyListCompRealmRealmProxyInterface {

    /**
     * Primary key: Realm keeps one row per id, so a second copyToRealm with id 7 fails, while
     * copyToRealmOrUpdate overwrites that row instead. An unset id reads 0, so every object that
     * skips setId lands on key 0.
     */
    @PrimaryKey
    private int id ;
    /**
     * key_num and key_id carry the same label but are separate columns; nothing in this class ties
     * one to the other or checks for null.
     */
    private String key_num ; // 编号
    private String key_id ; // 编号
    private String com ; // 区域
    private String house_no ; // 门店
    private String shop ; // 商圈
    private String fang_num ; // 房源编号
    private int fang_type ; // 类型id
    /**
     * Both times are bare ints with no unit or conversion applied here, and they read 0 until set.
     */
    private int expired_at ; // 申请时间
    private int return_at ; // 归还时间
    private int status ; // 当前状态
    private String fang_type_des ; // 钥匙类型描述
    /**
     * Unset, substatus reads 0, so a missing value cannot be told apart from an explicit 0.
     */
    private int substatus; // 子状态


    /**
     * When Realm builds a managed object, it instantiates its generated subclass, which implements
     * RealmObjectProxy, so this check injects that object's context. An instance created with new
     * fails the check and stays unmanaged until it is copied into a Realm.
     */
    public KeyListCompRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public int getSubstatus() {
        return realmGet$substatus();
    }

    public void setSubstatus(int substatus) {
        realmSet$substatus(substatus);
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Realm rejects changing the primary key of an object that is already stored, so set the id
     * before the object is copied into a Realm.
     */
    public void setId(int id) {
         realmSet$id( id);
    }



    public String getKey_num() {
        return realmGet$key_num();
    }

    public void setKey_num(String key_num) {
        realmSet$key_num( key_num);
    }


    public String getKey_id() {
        return realmGet$key_id();
    }

    public void setKey_id(String key_id) {
        realmSet$key_id( key_id);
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
        realmSet$shop(shop);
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


    public int getExpired_at() {
        return realmGet$expired_at();
    }

    public void setExpired_at(int expired_at) {
        realmSet$expired_at( expired_at);
    }

    public int getReturn_at() {
        return realmGet$return_at();
    }

    public void setReturn_at(int return_at) {
        realmSet$return_at( return_at);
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
        realmSet$fang_type_des(fang_type_des);
    }


    /**
     * The realmGet$/realmSet$ methods below implement the generated proxy interface and are the
     * only code that touches the fields. The proxy overrides each one, so a new field needs its
     * own pair here as well as a public accessor.
     */
    @Override
    public String realmGet$com() {
        return com;
    }

    @Override
    public int realmGet$expired_at() {
        return expired_at;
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
    public int realmGet$id() {
        return id;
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
    public int realmGet$return_at() {
        return return_at;
    }

    @Override
    public String realmGet$shop() {
        return shop;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$substatus() {
        return substatus;
    }

    @Override
    public void realmSet$com(String com) {
        this.com = com;
    }

    @Override
    public void realmSet$expired_at(int expired_at) {
        this.expired_at = expired_at;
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
    public void realmSet$id(int id) {
        this.id = id;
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
    public void realmSet$return_at(int return_at) {
        this.return_at = return_at;
    }

    @Override
    public void realmSet$shop(String shop) {
        this.shop = shop;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$substatus(int substatus) {
        this.substatus = substatus;
    }
}
