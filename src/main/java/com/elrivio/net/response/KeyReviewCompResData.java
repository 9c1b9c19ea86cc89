/*
 * Pairs an int total with one page of KeyReviewCompEntity rows from the entity package; getRows
 * hands back the stored list itself, null until set.
 */
package com.elrivio.net.response;

import com.elrivio.entity.KeyReviewCompEntity;

import java.util.List;

/**
 * One page of KeyReviewCompEntity rows; count is the server's total.
 */
public class KeyReviewCompResData {
    private int count;
    private List<KeyReviewCompEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyReviewCompEntity> getRows() {
        return rows;
    }

    public void setRows(List<KeyReviewCompEntity> rows) {
        this.rows = rows;
    }
}
