// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.KeyListShopRealm overrides.
package io.realm;

/**
 * Holds the 13 getter and setter pairs for KeyListShopRealm, each matching its field's name and
 * type. Unlike the Comp and Proc interfaces it has no id, expired_at, return_at or substatus, and
 * adds mobile, shop_id, shop_num and username, all String; fang_type and status are its only int
 * fields.
 */
public interface com_elrivio_realm_KeyListShopRealmRealmProxyInterface {
    String realmGet$com();
    String realmGet$fang_num();
    int realmGet$fang_type();
    String realmGet$fang_type_des();
    String realmGet$house_no();
    String realmGet$key_id();
    String realmGet$key_num();
    String realmGet$mobile();
    String realmGet$shop();
    String realmGet$shop_id();
    String realmGet$shop_num();
    int realmGet$status();
    String realmGet$username();
    void realmSet$com(String value);
    void realmSet$fang_num(String value);
    void realmSet$fang_type(int value);
    void realmSet$fang_type_des(String value);
    void realmSet$house_no(String value);
    void realmSet$key_id(String value);
    void realmSet$key_num(String value);
    void realmSet$mobile(String value);
    void realmSet$shop(String value);
    void realmSet$shop_id(String value);
    void realmSet$shop_num(String value);
    void realmSet$status(int value);
    void realmSet$username(String value);
}
