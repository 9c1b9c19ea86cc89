/*
 * Carries a single int biz_code, which reads 0 until setBiz_code stores one.
 */
package com.elrivio.net.response;

public class KeyQrCodeReturnResData {
    private int biz_code;

    public int getBiz_code() {
        return biz_code;
    }

    public void setBiz_code(int biz_code) {
        this.biz_code = biz_code;
    }
}
