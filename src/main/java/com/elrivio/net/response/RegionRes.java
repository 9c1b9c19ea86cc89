package com.elrivio.net.response;

import com.elrivio.realm.RegionRealm;

import java.util.List;

/**
 * A whole reply whose data is the list of a city's regions; code and message as in BaseRes.
 */
public class RegionRes extends BaseRes {
    private List<RegionRealm> data;

    @Override
    public List<RegionRealm> getData() {
        return data;
    }

    public void setData(List<RegionRealm> data) {
        this.data = data;
    }
}
