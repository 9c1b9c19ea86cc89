/*
 * Holds a reply with a total count, ConsulIntRealm rows and PosterRealm banners. Each passes
 * through its setter and getter unchanged.
 */
package com.elrivio.net.response;

import com.elrivio.realm.ConsulIntRealm;
import com.elrivio.realm.PosterRealm;

import java.util.List;

public class ConsulIntResData {
    /**
     * count is a separate value, not computed from rows, so the two need not match. A null rows
     * list still leaves count as set.
     */
    private int count;
    private List<ConsulIntRealm> rows;
    private List<PosterRealm> poster;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ConsulIntRealm> getRows() {
        return rows;
    }

    public void setRows(List<ConsulIntRealm> rows) {
        this.rows = rows;
    }

    public List<PosterRealm> getPoster() {
        return poster;
    }

    public void setPoster(List<PosterRealm> poster) {
        this.poster = poster;
    }
}
