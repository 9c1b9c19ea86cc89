package com.elrivio.net.response;

import com.elrivio.realm.ShopRentDetailRealm;

/**
 * A whole reply whose data is one ShopRentDetailRealm; code and message as in BaseRes.
 */
public class ShopRentDetailRes extends BaseRes {
    private ShopRentDetailRealm data;

    @Override
    public ShopRentDetailRealm getData() {
        return data;
    }

    public void setData(ShopRentDetailRealm data) {
        this.data = data;
    }
}
