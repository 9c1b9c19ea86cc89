/*
 * Bundles a PosterRealm list, an int count and a SecHouseRealm rows list; count is set apart from
 * rows and never derived from it, so it reads 0 unless setCount runs.
 */
package com.elrivio.net.response;

import com.elrivio.realm.PosterRealm;
import com.elrivio.realm.SecHouseRealm;

import java.util.List;

public class SecHouseResData {
    private List<PosterRealm> poster;
    private int count;
    private List<SecHouseRealm> rows;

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

    public List<SecHouseRealm> getRows() {
        return rows;
    }

    public void setRows(List<SecHouseRealm> rows) {
        this.rows = rows;
    }
}
