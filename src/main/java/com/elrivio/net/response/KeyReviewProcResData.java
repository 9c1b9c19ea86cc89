/*
 * Holds one page of KeyReviewProcEntity rows plus an int total, the same page shape as the other
 * list replies, with plain field accessors.
 */
package com.elrivio.net.response;

import com.elrivio.entity.KeyReviewProcEntity;

import java.util.List;

/**
 * One page of KeyReviewProcEntity rows; count is the server's total.
 */
public class KeyReviewProcResData {
    private int count;
    private List<KeyReviewProcEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyReviewProcEntity> getRows() {
        return rows;
    }

    public void setRows(List<KeyReviewProcEntity> rows) {
        this.rows = rows;
    }
}
