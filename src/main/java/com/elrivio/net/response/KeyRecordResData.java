/*
 * Groups four text fields with a list of KeyRecordEntity logs through plain getters and setters;
 * nothing is validated, and each field stays null until its setter runs.
 */
package com.elrivio.net.response;

import com.elrivio.entity.KeyRecordEntity;

import java.util.List;

public class KeyRecordResData {
    private String com;
    private String house_no;
    private String shop;
    private String key_num;
    private List<KeyRecordEntity> logs;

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

    public String getKey_num() {
        return key_num;
    }

    public void setKey_num(String key_num) {
        this.key_num = key_num;
    }

    public List<KeyRecordEntity> getLogs() {
        return logs;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getLogs.
     */
    public void setLogs(List<KeyRecordEntity> logs) {
        this.logs = logs;
    }
}
