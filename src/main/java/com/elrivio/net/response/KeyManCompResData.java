/*
 * Pairs an int total with the KeyManCompRealm rows of one page; setters assign directly, with no
 * check that the two values agree.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeyManCompRealm;

import java.util.List;

/**
 * One page of KeyManCompRealm rows; count is the server's total.
 */
public class KeyManCompResData {
    private int count;
    private List<KeyManCompRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyManCompRealm> getRows() {
        return rows;
    }

    public void setRows(List<KeyManCompRealm> rows) {
        this.rows = rows;
    }
}
