/*
 * Plain holder with a getter and setter per field; all fields are Strings or an int, which keeps
 * the object serializable for the list extra.
 */
package com.elrivio.entity;

import java.io.Serializable;

/**
 * A customer being reported; sex 1 is male, 2 female, 0 not chosen. Passed between screens in a list extra.
 */
public class ReportAddCustEntity implements Serializable {
    private String name;
    private String mobile;
    /**
     * hideMobile is set separately and not derived from mobile here, so the caller keeps the two
     * in step.
     */
    private String hideMobile;
    private String idNum;
    /**
     * A new instance has sex 0, so it starts as not chosen.
     */
    private int sex;
    private String error;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHideMobile() {
        return hideMobile;
    }

    public void setHideMobile(String hideMobile) {
        this.hideMobile = hideMobile;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
