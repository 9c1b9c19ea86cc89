/*
 * Holds one review record for a returned key: house and shop identifiers, the int kid alongside
 * the String key_id and key_num, status and substatus codes, times, and a username and mobile. It
 * has no logic, and each accessor only reads or writes its own field.
 */
package com.elrivio.entity;

/**
 * Description: 已归还的钥匙审核记录实体
 */
public class KeyReviewCompEntity {

    /**
     * Int fields read 0 and String fields read null until set, so a status or kid of 0 may mean
     * the value was never filled in.
     */
    private int id;
    private int fang_type;
    private String com;
    private String shop;
    private String fang_num;
    /**
     * 归还时间
     */
    private int return_at;
    /**
     * 过期时间
     */
    private int expired_at;
    private int substatus;
    /**
     * 钥匙状态
     */
    private int status;
    private String key_num;
    /**
     * Unlike return_at and expired_at, which are ints, this time is a String, so code comparing or
     * formatting times must handle it separately.
     */
    private String updated_at;
    /**
     * 钥匙id
     */
    private int kid;
    private String key_id;
    private String mobile;
    private String username;
    private String house_no;

    /**
     * kid is the int key id from the field comment and is kept apart from the String key_id;
     * setting one leaves the other unchanged.
     */
    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public String getKey_num() {
        return key_num;
    }

    public void setKey_num(String key_num) {
        this.key_num = key_num;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getFang_num() {
        return fang_num;
    }

    public void setFang_num(String fang_num) {
        this.fang_num = fang_num;
    }

    public int getFang_type() {
        return fang_type;
    }

    public void setFang_type(int fang_type) {
        this.fang_type = fang_type;
    }

    public int getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(int expired_at) {
        this.expired_at = expired_at;
    }

    /**
     * return_at and expired_at are plain ints, so any unit or epoch is left to the code that sets
     * them.
     */
    public int getReturn_at() {
        return return_at;
    }

    public void setReturn_at(int return_at) {
        this.return_at = return_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubstatus() {
        return substatus;
    }

    public void setSubstatus(int substatus) {
        this.substatus = substatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
