/*
 * Holds one page of KeyListCompRealm rows alongside an int total; both start at their Java
 * defaults, 0 and null, until set.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeyListCompRealm;

import java.util.List;

/**
 * One page of KeyListCompRealm rows; count is the server's total.
 */
public class KeyListCompResData {
    private int count;
    private List<KeyListCompRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyListCompRealm> getRows() {
        return rows;
    }

    public void setRows(List<KeyListCompRealm> rows) {
        this.rows = rows;
    }
}
