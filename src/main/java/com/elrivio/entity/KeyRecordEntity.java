/*
 * Plain holder of a status text, remarks and a time, each with a getter and setter.
 */
package com.elrivio.entity;

/**
 * One entry of a key's log; timestamp is in seconds.
 */
public class KeyRecordEntity {
    private String status_des;
    private String remarks;
    /**
     * To use as milliseconds, multiply by 1000L so the product is a long and does not overflow
     * int.
     */
    private int timestamp;

    public String getStatus_des() {
        return status_des;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
