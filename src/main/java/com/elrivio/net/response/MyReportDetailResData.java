/*
 * Carries one report record as flat fields: client list, reporter details, add and sign times,
 * remark, status, audit name and time, and protect_time_end. It mirrors the arrival detail but
 * swaps affirm_time for audit_time and adds the protection end time. All values but the client
 * list are strings, set and read directly with no checks.
 */
package com.elrivio.net.response;

import com.elrivio.entity.ReportDetailCustEntity;

import java.util.List;

/**
 * Detail of one report: clients, times and audit. Times are Unix seconds as text.
 */
public class MyReportDetailResData {
    /**
     * Each ReportDetailCustEntity is one client on the report; the list is null until
     * setClient_list runs.
     */
    private List<ReportDetailCustEntity> client_list;
    private String is_encore;
    private String title;
    private String name;
    private String phone;
    private String branch;
    /**
     * add_time, sign_time and audit_time are all seconds as text and need parsing before any
     * comparison, since string order differs from numeric order when lengths differ, for example
     * "999" sorts after "1000".
     */
    private String add_time;
    private String sign_time;
    private String remark;
    private String status;
    private String audit_name;
    private String audit_time;
    /**
     * protect_time_end is also seconds as text; comparing it with the current time needs
     * System.currentTimeMillis() / 1000 on the other side.
     */
    private String protect_time_end;
    /**
     * disable is a string flag left uninterpreted here.
     */
    private String disable;

    public List<ReportDetailCustEntity> getClient_list() {
        return client_list;
    }

    public void setClient_list(List<ReportDetailCustEntity> client_list) {
        this.client_list = client_list;
    }

    public String getIs_encore() {
        return is_encore;
    }

    public void setIs_encore(String is_encore) {
        this.is_encore = is_encore;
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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAudit_name() {
        return audit_name;
    }

    public void setAudit_name(String audit_name) {
        this.audit_name = audit_name;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getProtect_time_end() {
        return protect_time_end;
    }

    public void setProtect_time_end(String protect_time_end) {
        this.protect_time_end = protect_time_end;
    }

    public String getDisable() {
        return disable;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }
}
