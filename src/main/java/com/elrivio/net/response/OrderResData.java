/*
 * Holds five independent String fields behind plain getters and setters, with no validation, so
 * any of them may be null or empty.
 */
package com.elrivio.net.response;

public class OrderResData {
    private String danhao;
    private String kehu;
    private String bandan;
    private String dizhi;
    /**
     * Kept as text like the others; no value set is enforced, so any string, null included, is
     * accepted by setJindu.
     */
    private String jindu;

    public String getDanhao() {
        return danhao;
    }

    public void setDanhao(String danhao) {
        this.danhao = danhao;
    }

    public String getKehu() {
        return kehu;
    }

    public void setKehu(String kehu) {
        this.kehu = kehu;
    }

    public String getBandan() {
        return bandan;
    }

    public void setBandan(String bandan) {
        this.bandan = bandan;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getJindu() {
        return jindu;
    }

    public void setJindu(String jindu) {
        this.jindu = jindu;
    }
}
