/*
 * Plain holder pairing a mobile with its message text; both are null until set and stored
 * unchanged.
 */
package com.elrivio.entity;

/**
 * The protection check result for one customer mobile.
 */
public class ProtectCustEntity {
    private String mobile;
    private String msg;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
