/*
 * Holds biz_code as a String, not an int as in the QR-code response bean, alongside a list of
 * ProtectCustEntity rows; neither setter validates its input.
 */
package com.elrivio.net.response;

import com.elrivio.entity.ProtectCustEntity;

import java.util.List;

public class ProtectCustResData {
    private String biz_code;
    private List<ProtectCustEntity> rows;

    public String getBiz_code() {
        return biz_code;
    }

    public void setBiz_code(String biz_code) {
        this.biz_code = biz_code;
    }

    public List<ProtectCustEntity> getRows() {
        return rows;
    }

    public void setRows(List<ProtectCustEntity> rows) {
        this.rows = rows;
    }
}
