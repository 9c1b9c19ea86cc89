package com.elrivio.net.response;

import com.elrivio.realm.NewHouseDetailRealm;

/**
 * A whole reply whose data is one NewHouseDetailRealm; code and message as in BaseRes.
 */
public class NewHouseDetailRes extends BaseRes {
    private NewHouseDetailRealm data;

    @Override
    public NewHouseDetailRealm getData() {
        return data;
    }

    public void setData(NewHouseDetailRealm data) {
        this.data = data;
    }
}
