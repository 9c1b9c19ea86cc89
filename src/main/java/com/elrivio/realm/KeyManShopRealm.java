/*
 * Realm-persisted record of one key with owner contact, house and shop details, keyed by the
 * string key_id. Lombok supplies the accessors, but shop_num's setters are written by hand so
 * callers can pass any object.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class KeyManShopRealm extends RealmObject {
    @Getter @Setter private int id;
    @Setter @Getter private String username;
    @Setter @Getter private String mobile;
    @Getter private String shop_num;
    @Setter @Getter private String key_num;
    @PrimaryKey @Setter @Getter private String key_id;
    @Setter @Getter private String com;
    @Setter @Getter private String house_no;
    @Setter @Getter private String fang_num;
    @Setter @Getter private int fang_type;
    @Setter @Getter private String fang_type_des;
    @Setter @Getter private String shop;
    @Setter @Getter private int status;
    @Getter @Setter private String shop_id;

    public void setShop_num(String shop_num) {
        this.shop_num = shop_num;
    }

    // Stores any value by its string form.
    public void setShop_num(Object shop_num) {
        // String.valueOf turns a null Object variable into the text "null", so setShop_num(12)
        // stores "12". A literal null argument instead goes to the String overload, which stores
        // null.
        this.shop_num = String.valueOf(shop_num);
    }
}
