package com.elrivio.net.response;

import com.elrivio.entity.MyDealEntity;

import java.util.List;

/**
 * One page of MyDealEntity rows; count is the server's total, sent as text.
 */
public class MyDealResData {
    private String count;
    private List<MyDealEntity> rows;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MyDealEntity> getRows() {
        return rows;
    }

    public void setRows(List<MyDealEntity> rows) {
        this.rows = rows;
    }
}
