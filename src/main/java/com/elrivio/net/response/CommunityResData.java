/*
 * Holds one page of a community list reply: a total count, the PosterRealm banners and the
 * CommunityRealm rows.
 */
package com.elrivio.net.response;

import com.elrivio.realm.CommunityRealm;
import com.elrivio.realm.PosterRealm;

import java.util.List;

public class CommunityResData {
    /**
     * count is not derived from rows.size(), so the two need not be equal.
     */
    private int count;
    private List<PosterRealm> poster;
    private List<CommunityRealm> rows;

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

    public List<CommunityRealm> getRows() {
        return rows;
    }

    public void setRows(List<CommunityRealm> rows) {
        this.rows = rows;
    }
}
