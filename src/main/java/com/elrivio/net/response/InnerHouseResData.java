/*
 * Holds an int total and one page of InnerHouseEntity rows taken from the realm package; getters
 * return the stored values with no copying.
 */
package com.elrivio.net.response;

import com.elrivio.realm.InnerHouseEntity;

import java.util.List;

/**
 * One page of InnerHouseEntity rows; count is the server's total.
 */
public class InnerHouseResData {
    private int count;
    private List<InnerHouseEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InnerHouseEntity> getRows() {
        return rows;
    }

    public void setRows(List<InnerHouseEntity> rows) {
        this.rows = rows;
    }
}
