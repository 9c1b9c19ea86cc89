/*
 * Holds one page of the user's own bookings (ReserUserRealm) with their total, each field set
 * separately.
 */
package com.elrivio.net.response;

import com.elrivio.realm.ReserUserRealm;

import java.util.List;

/**
 * One page of ReserUserRealm rows; count is the server's total.
 */
public class ReserUserResData {
    /**
     * Stays 0 if never set, the same as a true total of zero.
     */
    private int count;
    private List<ReserUserRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ReserUserRealm> getRows() {
        return rows;
    }

    public void setRows(List<ReserUserRealm> rows) {
        this.rows = rows;
    }
}
