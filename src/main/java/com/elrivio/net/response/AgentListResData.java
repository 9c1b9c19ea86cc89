/*
 * Pairs an int total with a list of rows for the current page, so rows.size() can be smaller than
 * count; rows is null until set.
 */
package com.elrivio.net.response;

import com.elrivio.realm.AgentListRealm;

import java.util.List;

/**
 * One page of AgentListRealm rows; count is the server's total.
 */
public class AgentListResData {
    private int count;
    private List<AgentListRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AgentListRealm> getRows() {
        return rows;
    }

    public void setRows(List<AgentListRealm> rows) {
        this.rows = rows;
    }
}
