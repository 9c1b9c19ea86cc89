package com.elrivio.entity;

/**
 * One choice of a list filter: its id, its text and whether it is selected.
 */
public class FilterEntity {
    private int id;
    private String desc;
    private boolean click;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
