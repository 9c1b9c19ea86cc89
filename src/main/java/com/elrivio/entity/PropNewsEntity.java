/*
 * Plain holder of a news title, description and time, each with a getter and setter.
 */
package com.elrivio.entity;

/**
 * A news item of a project; add_time is in seconds.
 */
public class PropNewsEntity {
    private String title;
    private String description;
    /**
     * An int of seconds; multiply by 1000L for milliseconds, e.g. 3600 becomes 3600000.
     */
    private int add_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }
}
