package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * A user's request to sell (types 1) or let a home; create_time is in seconds.
 */
public class CommiRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private int types;
    @Getter @Setter private String title;
    @Getter @Setter private String address;
    @Getter @Setter private String mianji;
    @Getter @Setter private String price;
    @Getter @Setter private String contact_phone;
    @Getter @Setter private int create_time;
}
