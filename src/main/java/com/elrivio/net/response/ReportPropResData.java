/*
 * Holds one page of ReportAddPropEntity rows with their total, and each field is set on its own by
 * its setter.
 */
package com.elrivio.net.response;

import com.elrivio.entity.ReportAddPropEntity;

import java.util.List;

/**
 * One page of ReportAddPropEntity rows; count is the server's total.
 */
public class ReportPropResData {
    private int count;
    /**
     * Stays null, not empty, if setRows is never called.
     */
    private List<ReportAddPropEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ReportAddPropEntity> getRows() {
        return rows;
    }

    public void setRows(List<ReportAddPropEntity> rows) {
        this.rows = rows;
    }
}
