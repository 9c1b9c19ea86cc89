/*
 * Holds an int total and one page of rental rows as a list; count stays 0 and rows null until the
 * setters run.
 */
package com.elrivio.net.response;

import com.elrivio.realm.BuildRentRealm;

import java.util.List;

/**
 * One page of BuildRentRealm rows; count is the server's total.
 */
public class BuildRentResData {
    private int count;
    private List<BuildRentRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BuildRentRealm> getRows() {
        return rows;
    }

    public void setRows(List<BuildRentRealm> rows) {
        this.rows = rows;
    }
}
