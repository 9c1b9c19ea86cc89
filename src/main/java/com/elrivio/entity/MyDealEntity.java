/*
 * Plain holder of one deal row: every field has a getter and setter that store and return it
 * unchanged, with no checks.
 */
package com.elrivio.entity;

import java.util.List;

/**
 * A deal. Times are seconds as text; booExpand is the row's open state on screen.
 */
public class MyDealEntity {
    private String id;
    private String title;
    private String name;
    private String phone;
    private String branch;
    /**
     * client_info, is_encore and status are kept as text; no values are checked here.
     */
    private String client_info;
    private String is_encore;
    private String status;
    /**
     * To turn report_time or sign_time into a date, parse it to a long and multiply by 1000, e.g.
     * "60" gives 60000 ms.
     */
    private String report_time;
    private String sign_time;
    private List<String> name_list;
    /**
     * booExpand starts false, so a new row is shown closed until setBooExpand(true).
     */
    private boolean booExpand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getClient_info() {
        return client_info;
    }

    public void setClient_info(String client_info) {
        this.client_info = client_info;
    }

    public String getIs_encore() {
        return is_encore;
    }

    public void setIs_encore(String is_encore) {
        this.is_encore = is_encore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public List<String> getName_list() {
        return name_list;
    }

    /**
     * The list passed in is stored itself, not copied, so later changes to it show through
     * getName_list.
     */
    public void setName_list(List<String> name_list) {
        this.name_list = name_list;
    }

    public boolean isBooExpand() {
        return booExpand;
    }

    public void setBooExpand(boolean booExpand) {
        this.booExpand = booExpand;
    }
}
