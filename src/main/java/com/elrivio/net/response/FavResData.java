package com.elrivio.net.response;

import com.elrivio.realm.FavRealm;

import java.util.List;

/**
 * One page of FavRealm rows; count is the server's total.
 */
public class FavResData {
    private int count;
    private List<FavRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FavRealm> getRows() {
        return rows;
    }

    public void setRows(List<FavRealm> rows) {
        this.rows = rows;
    }
}
