package com.elrivio.net.response;

import com.elrivio.realm.RentHouseDetailRealm;

/**
 * A whole reply whose data is one RentHouseDetailRealm; code and message as in BaseRes.
 */
public class RentHouseDetailRes extends BaseRes {
    private RentHouseDetailRealm data;

    @Override
    public RentHouseDetailRealm getData() {
        return data;
    }

    public void setData(RentHouseDetailRealm data) {
        this.data = data;
    }
}
