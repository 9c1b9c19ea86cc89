/*
 * Holds an int total and the current page's sale rows; the two fields are independent, so nothing
 * keeps rows.size() within count.
 */
package com.elrivio.net.response;

import com.elrivio.realm.BuildSellRealm;

import java.util.List;

/**
 * One page of BuildSellRealm rows; count is the server's total.
 */
public class BuildSellResData {
    private int count;
    private List<BuildSellRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BuildSellRealm> getRows() {
        return rows;
    }

    public void setRows(List<BuildSellRealm> rows) {
        this.rows = rows;
    }
}
