/*
 * Plain holder of four String fields with a getter and setter each.
 */
package com.elrivio.entity;

/**
 * A customer of a report.
 */
public class ReportDetailCustEntity {
    private String name;
    /**
     * sex is a String here, unlike the int in ReportAddCustEntity, so it is compared as text.
     */
    private String sex;
    private String phone;
    private String identity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
