/*
 * Holds one user's review summary as plain fields: a score, a dingping text and its time, the
 * user's own phone and a biaoqian text. Each is read and written unchanged.
 */
package com.elrivio.entity;

public class UserComEntity {
    private String dpf;  //点评分
    private String dingping;
    /**
     * dingping_time is the only int here and reads 0 when never set, while the score stays a
     * String.
     */
    private int dingping_time;
    private String phone;    //自己的电话
    private String biaoqian;

    public String getDpf() {
        return dpf;
    }

    public void setDpf(String dpf) {
        this.dpf = dpf;
    }

    public String getDingping() {
        return dingping;
    }

    public void setDingping(String dingping) {
        this.dingping = dingping;
    }

    public int getDingping_time() {
        return dingping_time;
    }

    public void setDingping_time(int dingping_time) {
        this.dingping_time = dingping_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }
}
