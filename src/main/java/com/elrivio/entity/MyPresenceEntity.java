package com.elrivio.entity;

/**
 * A report read from an arrival QR code.
 */
public class MyPresenceEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
