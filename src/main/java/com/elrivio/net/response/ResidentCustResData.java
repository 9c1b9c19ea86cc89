package com.elrivio.net.response;

import com.elrivio.entity.ResidentCustEntity;

import java.util.List;

/**
 * One page of ResidentCustEntity rows; count is the server's total, sent as text.
 */
public class ResidentCustResData {
    private String count;
    private List<ResidentCustEntity> rows;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ResidentCustEntity> getRows() {
        return rows;
    }

    public void setRows(List<ResidentCustEntity> rows) {
        this.rows = rows;
    }
}
