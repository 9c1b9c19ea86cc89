package com.elrivio.entity;

/**
 * One kind of listing in a community and how many there are.
 */
public class CommunityDetailEntity {
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
