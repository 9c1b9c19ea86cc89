/*
 * Holds one page of PropListEntity rows and a separate total, and nothing here ties count to the
 * size of rows.
 */
package com.elrivio.net.response;

import com.elrivio.entity.PropListEntity;

import java.util.List;

/**
 * One page of PropListEntity rows; count is the server's total.
 */
public class PropListResData {
    private int count;
    /**
     * Null until setRows runs, and getRows returns this same list.
     */
    private List<PropListEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PropListEntity> getRows() {
        return rows;
    }

    public void setRows(List<PropListEntity> rows) {
        this.rows = rows;
    }
}
