/*
 * Carries a message's title, status, add time and a list of client info strings, each read and
 * written directly through its accessors.
 */
package com.elrivio.entity;

import java.util.List;

/**
 * A system message; add_time is seconds as text.
 */
public class SysInfoEntity {
    private String title;
    private String status;
    private String add_time;
    /**
     * The list is stored and returned as the same reference, so changes made through
     * getClient_info show in this object; it is null until set.
     */
    private List<String> client_info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<String> getClient_info() {
        return client_info;
    }

    public void setClient_info(List<String> client_info) {
        this.client_info = client_info;
    }
}
