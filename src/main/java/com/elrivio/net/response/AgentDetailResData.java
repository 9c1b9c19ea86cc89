/*
 * Carries one agent's detail reply as a Realm object keyed by mobile number. It holds the agent's
 * name, the invitation avatar and WeChat QR code addresses, the shop name, a comment count, and a
 * RealmList of AgentDetailRealm rows, so the whole reply can be stored and read back locally.
 */
package com.elrivio.net.response;

import com.elrivio.realm.AgentDetailRealm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AgentDetailResData extends RealmObject {
    @PrimaryKey
    private String mobile;
    private String truename;   //用户名字
    private String asavatar_url;       //邀约头像
    private String shopname;        //门店名字
    private String wxcode_url;  //微信二维码
    /**
     * count is sent separately from rows and is not derived from rows.size(), so the two need not
     * agree.
     */
    private int count;  //评论数量
    private RealmList<AgentDetailRealm> rows;

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAsavatar_url() {
        return asavatar_url;
    }

    public void setAsavatar_url(String asavatar_url) {
        this.asavatar_url = asavatar_url;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getWxcode_url() {
        return wxcode_url;
    }

    public void setWxcode_url(String wxcode_url) {
        this.wxcode_url = wxcode_url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public RealmList<AgentDetailRealm> getRows() {
        return rows;
    }

    public void setRows(RealmList<AgentDetailRealm> rows) {
        this.rows = rows;
    }
}
