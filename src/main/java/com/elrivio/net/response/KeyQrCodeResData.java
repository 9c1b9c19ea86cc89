/*
 * Carries a QR-code state number, an int lending id and four borrower strings, each read and
 * written directly through its accessors.
 */
package com.elrivio.net.response;

/**
 * State of a key QR code (biz_code) and, once scanned, the borrower and the lending id kid.
 */
public class KeyQrCodeResData {
    /**
     * biz_code is a bare int with no named constants here, so its meaning is set by whoever reads
     * it.
     */
    private int biz_code;
    /**
     * kid defaults to 0 when not set, so 0 cannot be told apart from an absent value.
     */
    private int kid;
    private String nickname;
    private String avatar_url;
    private String mobile;
    private String department;

    public int getBiz_code() {
        return biz_code;
    }

    public void setBiz_code(int biz_code) {
        this.biz_code = biz_code;
    }

    public int getKid() {
        return kid;
    }

    public void setKid(int kid) {
        this.kid = kid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
