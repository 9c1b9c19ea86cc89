/*
 * Holds paging, city, keyword and area filters for one agent list request; every accessor reads or
 * writes its field directly with no checks.
 */
package com.elrivio.net.request;

/**
 * Body of POST /v1/agentList; area_id and keyword stay out of the JSON while null.
 */
public class AgentListReq {
    private int page_no;
    private int page_num;
    private int city_id;
    private String keyword;
    /**
     * area_id is an Integer rather than int so it can be null when no area is chosen, while the
     * int fields always hold a number and default to 0.
     */
    private Integer area_id;

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getArea_id() {
        return area_id;
    }

    public void setArea_id(Integer area_id) {
        this.area_id = area_id;
    }
}
