package com.elrivio.entity;

import java.io.Serializable;

/**
 * A project chosen for a report. Passed between screens in a list extra.
 */
public class ReportSelectPropEntity implements Serializable {
    private String id;
    private String title;
    private String report_rule;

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

    public String getReport_rule() {
        return report_rule;
    }

    public void setReport_rule(String report_rule) {
        this.report_rule = report_rule;
    }
}
