/*
 * Persistable agent record, since it extends RealmObject; Lombok generates a getter and setter for
 * every field, and no field is a primary key.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

/**
 * One agent's card: contact, shop, score (dpf) and how many listings of each kind they hold.
 */
public class AgentDetailRealm extends RealmObject {
    @Getter @Setter private int id;
    @Getter @Setter private String truename;
    @Getter @Setter private String mobile;
    @Getter @Setter private String avatar_url;
    @Getter @Setter private String shopname;
    @Getter @Setter private String wxcode_url;
    /**
     * Kept as text, not a number, so any arithmetic on the score must parse it first.
     */
    @Getter @Setter private String dpf;
    /**
     * An int rather than a boolean, so callers compare it against a number.
     */
    @Getter @Setter private int is_collection;
    @Getter @Setter private int agent_total;
    @Getter @Setter private int dp_total;
    @Getter @Setter private int second_total;
    @Getter @Setter private int rental_total;
    @Getter @Setter private int xiezilou_buy_total;
    @Getter @Setter private int xiezilou_zu_total;
    @Getter @Setter private int shangpu_buy_total;
    @Getter @Setter private int shangpu_zu_total;
}
