package com.elrivio.net.response;

import com.elrivio.entity.UserComEntity;

import java.util.List;

/**
 * Comments on a listing or agent; only rows is read.
 */
public class UserComResData {
    private List<UserComEntity> rows;

    public List<UserComEntity> getRows() {
        return rows;
    }

    public void setRows(List<UserComEntity> rows) {
        this.rows = rows;
    }
}
