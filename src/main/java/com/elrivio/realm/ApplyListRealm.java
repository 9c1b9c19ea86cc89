/*
 * Persistable application record with a Lombok getter and setter for each field, and no field
 * marked as primary key.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * One listing-port application; add_time is in seconds.
 */
public class ApplyListRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private int s_type;
    @Getter @Setter private String type_name;
    @Getter @Setter private String name;
    @Getter @Setter private String mobile;
    @Getter @Setter private String branch;
    @Getter @Setter private String username;
    @Getter @Setter private String password;
    @Getter @Setter private String s_txt;
    /**
     * Held as text, unlike the int fields s_type, autit_status and add_time.
     */
    @Getter @Setter private String price;
    @Getter @Setter private int autit_status;
    /**
     * An int count of seconds, so multiply by 1000 before building a java.util.Date, which takes
     * milliseconds.
     */
    @Getter @Setter private int add_time;
}
