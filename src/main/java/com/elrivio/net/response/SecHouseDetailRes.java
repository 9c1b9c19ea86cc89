package com.elrivio.net.response;

import com.elrivio.realm.SecHouseDetailRealm;

/**
 * A whole reply whose data is one SecHouseDetailRealm; code and message as in BaseRes.
 */
public class SecHouseDetailRes extends BaseRes {
    private SecHouseDetailRealm data;

    @Override
    public SecHouseDetailRealm getData() {
        return data;
    }

    public void setData(SecHouseDetailRealm data) {
        this.data = data;
    }
}
