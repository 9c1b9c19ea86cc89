package com.elrivio.net.response;

import com.elrivio.realm.ShopSellRealm;

import java.util.List;

/**
 * One page of ShopSellRealm rows; count is the server's total.
 */
public class ShopSellResData {
    private int count;
    private List<ShopSellRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ShopSellRealm> getRows() {
        return rows;
    }

    public void setRows(List<ShopSellRealm> rows) {
        this.rows = rows;
    }
}
