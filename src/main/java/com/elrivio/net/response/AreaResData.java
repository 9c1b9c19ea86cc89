/*
 * Models one node of a recursive area tree: an int id, alias and name, plus a list of child nodes
 * of the same type.
 */
package com.elrivio.net.response;

import java.util.List;

/**
 * One area of the city tree; areaList holds its children, null at a leaf.
 */
public class AreaResData {
    private int id;
    private String alias;
    private String name;
    /**
     * Walking the tree needs a null check on this list before recursing, or the walk throws at the
     * first leaf.
     */
    private List<AreaResData> areaList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaResData> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaResData> areaList) {
        this.areaList = areaList;
    }
}
