/*
 * Plain holder of one project row: a getter and setter per field, no checks, every String null
 * until set.
 */
package com.elrivio.entity;

/**
 * A project that can be reported to; check is its selection on screen.
 */
public class ReportAddPropEntity {
    private String id;
    private String title;
    /**
     * describe, report_rule and report_protect are plain text stored as given.
     */
    private String describe;
    private String report_rule;
    /**
     * report_time and protect_day are kept as Strings, so numeric use needs parsing by the caller.
     */
    private String report_time;
    private String report_protect;
    private String protect_day;
    /**
     * check starts false, so a new project shows as not selected; nothing here clears other
     * instances, so more than one can be checked.
     */
    private boolean check;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getReport_rule() {
        return report_rule;
    }

    public void setReport_rule(String report_rule) {
        this.report_rule = report_rule;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getReport_protect() {
        return report_protect;
    }

    public void setReport_protect(String report_protect) {
        this.report_protect = report_protect;
    }

    public String getProtect_day() {
        return protect_day;
    }

    public void setProtect_day(String protect_day) {
        this.protect_day = protect_day;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
