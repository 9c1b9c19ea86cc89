package com.elrivio.net.response;

import com.elrivio.entity.SysInfoEntity;

import java.util.List;

/**
 * One page of SysInfoEntity rows; count is the server's total, sent as text.
 */
public class SysInfoResData {
    private String count;
    private List<SysInfoEntity> rows;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<SysInfoEntity> getRows() {
        return rows;
    }

    public void setRows(List<SysInfoEntity> rows) {
        this.rows = rows;
    }
}
