package com.elrivio.net.response;

import com.elrivio.realm.BuildSellDetailRealm;

/**
 * A whole reply whose data is one BuildSellDetailRealm; code and message as in BaseRes.
 */
public class BuildSellDetailRes extends BaseRes {
    private BuildSellDetailRealm data;

    @Override
    public BuildSellDetailRealm getData() {
        return data;
    }

    public void setData(BuildSellDetailRealm data) {
        this.data = data;
    }
}
