package com.elrivio.net.response;

import com.elrivio.realm.ShopSellDetailRealm;

/**
 * A whole reply whose data is one ShopSellDetailRealm; code and message as in BaseRes.
 */
public class ShopSellDetailRes extends BaseRes {
    private ShopSellDetailRealm data;

    @Override
    public ShopSellDetailRealm getData() {
        return data;
    }

    public void setData(ShopSellDetailRealm data) {
        this.data = data;
    }
}
