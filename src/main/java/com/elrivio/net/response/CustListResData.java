package com.elrivio.net.response;

import com.elrivio.realm.CustListRealm;

import java.util.List;

/**
 * One page of CustListRealm rows; count is the server's total.
 */
public class CustListResData {
    private int count;
    private List<CustListRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CustListRealm> getRows() {
        return rows;
    }

    public void setRows(List<CustListRealm> rows) {
        this.rows = rows;
    }
}
