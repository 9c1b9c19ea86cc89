/*
 * Groups the ReserHistoryRealm rows that share one time label; ReserHistoryResData holds a list of
 * these groups.
 */
package com.elrivio.net.response;

import com.elrivio.realm.ReserHistoryRealm;

import java.util.List;

/**
 * The history rows of one day (time).
 */
public class ReserHistoryResRow {
    /**
     * Kept as the text the server sends and never parsed here.
     */
    private String time;
    private List<ReserHistoryRealm> rows;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ReserHistoryRealm> getRows() {
        return rows;
    }

    public void setRows(List<ReserHistoryRealm> rows) {
        this.rows = rows;
    }
}
