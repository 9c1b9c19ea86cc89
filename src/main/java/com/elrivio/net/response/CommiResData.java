package com.elrivio.net.response;

import com.elrivio.realm.CommiRealm;

import java.util.List;

/**
 * One page of CommiRealm rows; count is the server's total.
 */
public class CommiResData {
    private int count;
    private List<CommiRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommiRealm> getRows() {
        return rows;
    }

    public void setRows(List<CommiRealm> rows) {
        this.rows = rows;
    }
}
