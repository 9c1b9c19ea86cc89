/*
 * Plain holder of five String fields, each with a getter and setter that store and return the
 * value unchanged.
 */
package com.elrivio.entity;

/**
 * A resident service agent and the project they serve.
 */
public class ResidentCustEntity {
    /**
     * id is text; the agent's name is in truename and the project's in title.
     */
    private String id;
    private String truename;
    private String mobile;
    /**
     * avatar_url is a String stored as given, so loading the image is up to the caller.
     */
    private String avatar_url;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
