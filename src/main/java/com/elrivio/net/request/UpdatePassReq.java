/*
 * Holds the old password, the new one and its repeat as plain strings; the class does no checks,
 * so any rule that newpass equals repass lives outside it.
 */
package com.elrivio.net.request;

/**
 * Body of POST /v1/user/updatePassword.
 */
public class UpdatePassReq {
    private String oldpass;
    private String newpass;
    private String repass;

    public String getOldpass() {
        return oldpass;
    }

    public void setOldpass(String oldpass) {
        this.oldpass = oldpass;
    }

    public String getNewpass() {
        return newpass;
    }

    public void setNewpass(String newpass) {
        this.newpass = newpass;
    }

    public String getRepass() {
        return repass;
    }

    public void setRepass(String repass) {
        this.repass = repass;
    }
}
