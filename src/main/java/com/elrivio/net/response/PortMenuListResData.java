/*
 * Holds a String listSign beside a list of PortMenuListRealm rows; the two are set independently
 * and the setters store what they receive without checks.
 */
package com.elrivio.net.response;

import com.elrivio.realm.PortMenuListRealm;

import java.util.List;

public class PortMenuListResData {
    private String listSign;
    private List<PortMenuListRealm> rows;

    public String getListSign() {
        return listSign;
    }

    public void setListSign(String listSign) {
        this.listSign = listSign;
    }

    public List<PortMenuListRealm> getRows() {
        return rows;
    }

    public void setRows(List<PortMenuListRealm> rows) {
        this.rows = rows;
    }
}
