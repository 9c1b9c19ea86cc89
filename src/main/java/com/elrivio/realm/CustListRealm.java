/*
 * Persistable customer row whose fields are all text, with Lombok accessors and no primary key.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * One customer of the customer lists; number opens the customer's details.
 */
public class CustListRealm extends RealmObject {
    @Getter @Setter private String number;
    @Getter @Setter private String name;
    @Getter @Setter private String level;
    @Getter @Setter private String intent;
    @Getter @Setter private String intent_region;
    @Getter @Setter private String area;
    @Getter @Setter private String price;
    @Getter @Setter private String stage;
    /**
     * Kept as text and not parsed into a time here.
     */
    @Getter @Setter private String update_time;
}
