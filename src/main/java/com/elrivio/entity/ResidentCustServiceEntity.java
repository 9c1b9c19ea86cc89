/*
 * Holds a shop name and an avatar url as plain strings; each getter returns its field unchanged,
 * and both stay null until their setters run.
 */
package com.elrivio.entity;

/**
 * The service part of a resident agent's details.
 */
public class ResidentCustServiceEntity {
    private String shopname;
    private String avatar_url;

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
