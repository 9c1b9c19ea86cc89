package com.elrivio.net.response;

import com.elrivio.entity.MyReportEntity;

import java.util.List;

/**
 * One page of MyReportEntity rows; count is the server's total, sent as text.
 */
public class MyReportResData {
    private String count;
    private List<MyReportEntity> rows;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MyReportEntity> getRows() {
        return rows;
    }

    public void setRows(List<MyReportEntity> rows) {
        this.rows = rows;
    }
}
