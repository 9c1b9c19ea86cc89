package com.elrivio.net.response;

import com.elrivio.realm.NewsRealm;

import java.util.List;

/**
 * One page of NewsRealm rows; count is the server's total.
 */
public class NewsResData {
    private int count;
    private List<NewsRealm> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NewsRealm> getRows() {
        return rows;
    }

    public void setRows(List<NewsRealm> rows) {
        this.rows = rows;
    }
}
