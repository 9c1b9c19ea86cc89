/*
 * Bundles a PosterEntity list, an int count and a NewHouseEntity rows list; count is stored
 * independently of rows, so nothing stops count reading 40 while rows holds 10.
 */
package com.elrivio.net.response;

import com.elrivio.entity.NewHouseEntity;
import com.elrivio.entity.PosterEntity;

import java.util.List;

public class NewHouseResData {
    private List<PosterEntity> poster;
    private int count;
    private List<NewHouseEntity> rows;

    public List<PosterEntity> getPoster() {
        return poster;
    }

    public void setPoster(List<PosterEntity> poster) {
        this.poster = poster;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NewHouseEntity> getRows() {
        return rows;
    }

    public void setRows(List<NewHouseEntity> rows) {
        this.rows = rows;
    }
}
