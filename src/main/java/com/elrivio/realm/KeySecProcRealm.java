/*
 * Realm-persisted key record with the same fields and types as KeySecCompRealm, but as a separate
 * class it gets its own Realm table, so the two sets of rows never mix.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class KeySecProcRealm extends RealmObject {
    /**
     * Primary key on the int id, unlike KeyManShopRealm, which keys on key_id; two objects with
     * the same id cannot both be stored.
     */
    @PrimaryKey @Getter @Setter private int id;
    @Getter @Setter private String username;
    @Getter @Setter private String mobile;
    @Getter @Setter private String shopname;
    @Getter @Setter private String key_num;
    @Getter @Setter private String key_id;
    @Getter @Setter private String com;
    @Getter @Setter private String house_no;
    @Getter @Setter private String fang_num;
    @Getter @Setter private int fang_type;
    @Getter @Setter private String fang_type_des;
    @Getter @Setter private String shop;
    @Getter @Setter private int status;
    @Getter @Setter private int expired_at;
    @Getter @Setter private int first_lend_at;
    @Getter @Setter private int return_at;
}
