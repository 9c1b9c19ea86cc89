/*
 * Bundles a PosterRealm list, an int count and a RentHouseRealm rows list with plain accessors.
 */
package com.elrivio.net.response;

import com.elrivio.realm.PosterRealm;
import com.elrivio.realm.RentHouseRealm;

import java.util.List;

/**
 * 出租房源搜索：返回的对象
 */
public class RentalHouseResData {
    private List<PosterRealm> poster;
    /**
     * Set independently of rows, so count and rows.size() need not match; an unset count reads 0.
     */
    private int count;
    private List<RentHouseRealm> rows;

    public List<PosterRealm> getPoster() {
        return poster;
    }

    public void setPoster(List<PosterRealm> poster) {
        this.poster = poster;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RentHouseRealm> getRows() {
        return rows;
    }

    public void setRows(List<RentHouseRealm> rows) {
        this.rows = rows;
    }
}
