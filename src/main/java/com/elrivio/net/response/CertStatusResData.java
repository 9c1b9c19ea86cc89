/*
 * Wraps a certification status reply: a biz_code string beside a CertInfoEntity holding the
 * details. Both are null until set.
 */
package com.elrivio.net.response;

import com.elrivio.entity.CertInfoEntity;

public class CertStatusResData {
    private String biz_code;
    private CertInfoEntity info;

    public String getBiz_code() {
        return biz_code;
    }

    public void setBiz_code(String biz_code) {
        this.biz_code = biz_code;
    }

    public CertInfoEntity getInfo() {
        return info;
    }

    public void setInfo(CertInfoEntity info) {
        this.info = info;
    }
}
