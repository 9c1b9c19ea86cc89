/*
 * Plain holder of one plan's fields, each behind a getter and setter that store and return the
 * value as given; every String is null until set.
 */
package com.elrivio.entity;

/**
 * A floor plan of a new-house project.
 */
public class JiangLaiFangTypeEntity {
    private String title;
    private String img;
    /**
     * room, ting, wei and chu are ints, so an unset count reads 0 rather than null.
     */
    private int room;
    private int ting;
    private int wei;
    private int chu;
    /**
     * special and sale_status are plain text with no fixed set of values here.
     */
    private String special;
    private String sale_status;
    /**
     * The price bounds are text; nothing here checks that price_min is not above price_max.
     */
    private String price_min;
    private String price_max;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getTing() {
        return ting;
    }

    public void setTing(int ting) {
        this.ting = ting;
    }

    public int getWei() {
        return wei;
    }

    public void setWei(int wei) {
        this.wei = wei;
    }

    public int getChu() {
        return chu;
    }

    public void setChu(int chu) {
        this.chu = chu;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSale_status() {
        return sale_status;
    }

    public void setSale_status(String sale_status) {
        this.sale_status = sale_status;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }
}
