/*
 * Pairs a position code with its display text. Both are Strings held as given, with no check that
 * the two match.
 */
package com.elrivio.entity;

public class RolesEntity {
    private String position;
    private String position_txt;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition_txt() {
        return position_txt;
    }

    public void setPosition_txt(String position_txt) {
        this.position_txt = position_txt;
    }
}
