/*
 * Holds a listing home reply: the sale and rent counts, a list of BuildRealm recommendations, and
 * a list of PosterRealm banner images. The class is not a RealmObject, unlike ShopListEntity, so
 * it is only a carrier for these values.
 */
package com.elrivio.net.response;

import com.elrivio.realm.BuildRealm;
import com.elrivio.realm.PosterRealm;

import java.util.List;

public class BuildResData {
    /**
     * Both counts read 0 when never set and are independent of the size of recommend.
     */
    private int sell_count;  //推广二手房源数量
    private int rent_count;  //推广出租房源数量
    private List<BuildRealm> recommend;   //推广推荐列表
    private List<PosterRealm> poster;    //广告图片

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

    public List<BuildRealm> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<BuildRealm> recommend) {
        this.recommend = recommend;
    }
}
