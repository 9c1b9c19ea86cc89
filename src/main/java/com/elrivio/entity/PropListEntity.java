/*
 * Pairs a property's name with its id, both kept as Strings. The setters assign the capitalised
 * fields without this, because the parameter names differ in case.
 */
package com.elrivio.entity;

public class PropListEntity {
    private String PropertyName;
    private String PropertyID;

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public String getPropertyID() {
        return PropertyID;
    }

    public void setPropertyID(String propertyID) {
        PropertyID = propertyID;
    }
}
