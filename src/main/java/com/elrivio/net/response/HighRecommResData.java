/*
 * Holds a recommended new-house reply: a count, PosterRealm banners, and NewHouseEntity rows,
 * which are the plain beans from the entity package.
 */
package com.elrivio.net.response;

import com.elrivio.entity.NewHouseEntity;
import com.elrivio.realm.PosterRealm;

import java.util.List;

public class HighRecommResData {
    /**
     * count is stored apart from rows and reads 0 when never set, even if rows hold items.
     */
    private int count;
    private List<PosterRealm> poster;
    private List<NewHouseEntity> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PosterRealm> getPoster() {
        return poster;
    }

    public void setPoster(List<PosterRealm> poster) {
        this.poster = poster;
    }

    public List<NewHouseEntity> getRows() {
        return rows;
    }

    public void setRows(List<NewHouseEntity> rows) {
        this.rows = rows;
    }
}
