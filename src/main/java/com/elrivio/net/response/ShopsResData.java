/*
 * Holds a PosterRealm list, two int counts and a ShopRealm recommend list, each set independently
 * through plain accessors.
 */
package com.elrivio.net.response;

import com.elrivio.realm.PosterRealm;
import com.elrivio.realm.ShopRealm;

import java.util.List;

public class ShopsResData {
    private List<PosterRealm> poster;
    /**
     * sell_count and rent_count are separate ints, not derived from recommend, so their sum need
     * not equal recommend.size(); both read 0 until set.
     */
    private int sell_count;
    private int rent_count;
    private List<ShopRealm> recommend;

    public List<PosterRealm> getPoster() {
        return poster;
    }

    public void setPoster(List<PosterRealm> poster) {
        this.poster = poster;
    }

    public int getSell_count() {
        return sell_count;
    }

    public void setSell_count(int sell_count) {
        this.sell_count = sell_count;
    }

    public int getRent_count() {
        return rent_count;
    }

    public void setRent_count(int rent_count) {
        this.rent_count = rent_count;
    }

    public List<ShopRealm> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ShopRealm> recommend) {
        this.recommend = recommend;
    }
}
