package com.elrivio.net.response;

import java.util.List;

/**
 * One page of browsing history, grouped by day in ReserHistoryResRow.
 */
public class ReserHistoryResData {
    private int count;
    private List<ReserHistoryResRow> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ReserHistoryResRow> getRows() {
        return rows;
    }

    public void setRows(List<ReserHistoryResRow> rows) {
        this.rows = rows;
    }
}
