package com.elrivio.net.response;

/**
 * A browsing-history type: its type number, title and count (text, shown as is).
 */
public class BrowserHistoryTypeResData {
    private int type;
    private String title;
    private String count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
