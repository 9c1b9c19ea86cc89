/*
 * Pairs an int total with one page of JiangLaiFangTypeEntity rows; the list passed to setRows is
 * the same one getRows returns, and it may be null.
 */
package com.elrivio.net.response;

import com.elrivio.entity.JiangLaiFangTypeEntity;

import java.util.List;

/**
 * One page of JiangLaiFangTypeEntity rows; count is the server's total.
 */
public class JiangLaiFangTypeResData {
    private int count;
    private List<JiangLaiFangTypeEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<JiangLaiFangTypeEntity> getRows() {
        return rows;
    }

    public void setRows(List<JiangLaiFangTypeEntity> rows) {
        this.rows = rows;
    }
}
