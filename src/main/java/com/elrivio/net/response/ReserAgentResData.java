/*
 * Holds one page of agent bookings (ReserAgentRealm) with their total, and neither field is
 * checked against the other.
 */
package com.elrivio.net.response;

import com.elrivio.realm.ReserAgentRealm;

import java.util.List;

/**
 * One page of ReserAgentRealm rows; count is the server's total.
 */
public class ReserAgentResData {
    private int count;
    /**
     * getRows returns this very list, so changes a caller makes to it show here too.
     */
    private List<ReserAgentRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ReserAgentRealm> getRows() {
        return rows;
    }

    public void setRows(List<ReserAgentRealm> rows) {
        this.rows = rows;
    }
}
