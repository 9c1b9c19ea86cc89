/*
 * Holds an int total and the list of rows in this page; the list is kept by reference, so edits
 * through getRows change this object.
 */
package com.elrivio.net.response;

import com.elrivio.realm.ApplyListRealm;

import java.util.List;

/**
 * One page of ApplyListRealm rows; count is the server's total.
 */
public class ApplyListResData {
    private int count;
    private List<ApplyListRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ApplyListRealm> getRows() {
        return rows;
    }

    public void setRows(List<ApplyListRealm> rows) {
        this.rows = rows;
    }
}
