/*
 * Holds one page of PropNewsEntity rows with their total; the two fields are set separately and
 * never compared.
 */
package com.elrivio.net.response;

import com.elrivio.entity.PropNewsEntity;

import java.util.List;

/**
 * One page of PropNewsEntity rows; count is the server's total.
 */
public class PropNewsResData {
    /**
     * Defaults to 0 when never set, which reads the same as a true total of zero.
     */
    private int count;
    private List<PropNewsEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PropNewsEntity> getRows() {
        return rows;
    }

    public void setRows(List<PropNewsEntity> rows) {
        this.rows = rows;
    }
}
