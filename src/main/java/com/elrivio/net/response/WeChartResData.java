/*
 * Carries a single String weixin, null until setWeixin stores a value.
 */
package com.elrivio.net.response;

public class WeChartResData {
    private String weixin;

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
