package com.elrivio.entity;

/**
 * A listing port: its Constant.PORT_* id and its name.
 */
public class PortTypeEntity {
    private int id;
    private String name;

    public PortTypeEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
