/*
 * Plain holder of one customer's details: sixteen String fields, each read and written through a
 * getter and setter that store and return the value unchanged, with no checks.
 */
package com.elrivio.entity;

/**
 * Details of a customer.
 */
public class CustDetailEntity {
    /**
     * clientID is the one camelCase field; the others use underscores, and the accessors copy each
     * spelling, e.g. getIntent_region.
     */
    private String clientID;
    private String name;
    private String phone;
    private String level;
    private String intent;
    private String intent_region;
    private String area;
    /**
     * area, price and floor are held as text, so callers must parse them before any arithmetic.
     */
    private String price;
    private String floor;
    /**
     * purcha_type, decora and house_type are stored exactly as given, like every other field.
     */
    private String purcha_type;
    private String decora;
    private String stage;
    private String src;
    private String prop;
    private String house_type;
    /**
     * update_time is kept as text; no format is imposed here.
     */
    private String update_time;

    /**
     * Every getter returns null for a field that was never set.
     */
    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * level, intent and stage are free text here; no allowed values are enforced.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getIntent_region() {
        return intent_region;
    }

    public void setIntent_region(String intent_region) {
        this.intent_region = intent_region;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getPurcha_type() {
        return purcha_type;
    }

    public void setPurcha_type(String purcha_type) {
        this.purcha_type = purcha_type;
    }

    public String getDecora() {
        return decora;
    }

    public void setDecora(String decora) {
        this.decora = decora;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
