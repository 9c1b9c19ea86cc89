package com.elrivio.net.response;

import com.elrivio.realm.ShopRentRealm;

import java.util.List;

/**
 * One page of ShopRentRealm rows; count is the server's total.
 */
public class ShopRentResData {
    private int count;
    private List<ShopRentRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ShopRentRealm> getRows() {
        return rows;
    }

    public void setRows(List<ShopRentRealm> rows) {
        this.rows = rows;
    }
}
