package com.elrivio.net.response;

import com.elrivio.entity.MyWatchEntity;

import java.util.List;

/**
 * One page of MyWatchEntity rows; count is the server's total, sent as text.
 */
public class MyWatchResData {
    private String count;
    private List<MyWatchEntity> rows;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<MyWatchEntity> getRows() {
        return rows;
    }

    public void setRows(List<MyWatchEntity> rows) {
        this.rows = rows;
    }
}
