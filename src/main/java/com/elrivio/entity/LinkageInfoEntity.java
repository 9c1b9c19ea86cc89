/*
 * Holds one linked contact's id, name, mobile and avatar, all as Strings, with a getter and setter
 * for each field.
 */
package com.elrivio.entity;

/**
 * 栋联人信息
 */

public class LinkageInfoEntity {
    private String linkage_mobile;
    private String linkage_name;
    private String linkage_avatar;
    /**
     * The id is a String, not an int, so ids must be compared with equals; every field is null
     * until set.
     */
    private String linkage_id;

    public String getLinkage_id() {
        return linkage_id;
    }

    public void setLinkage_id(String linkage_id) {
        this.linkage_id = linkage_id;
    }

    public String getLinkage_name() {
        return linkage_name;
    }

    public void setLinkage_name(String linkage_name) {
        this.linkage_name = linkage_name;
    }

    public String getLinkage_mobile() {
        return linkage_mobile;
    }

    public void setLinkage_mobile(String linkage_mobile) {
        this.linkage_mobile = linkage_mobile;
    }

    public String getLinkage_avatar() {
        return linkage_avatar;
    }

    public void setLinkage_avatar(String linkage_avatar) {
        this.linkage_avatar = linkage_avatar;
    }
}
