// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.KeyManCompRealm overrides.
package io.realm;

/**
 * Declares one realmGet$/realmSet$ pair for each of KeyManCompRealm's 13 stored fields. A getter's
 * return type and a setter's parameter type must match that field's Java type, so a field that is
 * added, renamed or retyped in the model needs the same change here.
 */
public interface com_elrivio_realm_KeyManCompRealmRealmProxyInterface {
    String realmGet$com();
    int realmGet$expired_at();
    String realmGet$fang_num();
    int realmGet$fang_type();
    String realmGet$fang_type_des();
    String realmGet$house_no();
    int realmGet$id();
    String realmGet$key_id();
    String realmGet$key_num();
    int realmGet$return_at();
    String realmGet$shop();
    int realmGet$status();
    /**
     * substatus is the one pair this interface has beyond the twelve in the KeyManProcRealm
     * interface.
     */
    int realmGet$substatus();
    void realmSet$com(String value);
    void realmSet$expired_at(int value);
    void realmSet$fang_num(String value);
    void realmSet$fang_type(int value);
    void realmSet$fang_type_des(String value);
    void realmSet$house_no(String value);
    void realmSet$id(int value);
    void realmSet$key_id(String value);
    void realmSet$key_num(String value);
    void realmSet$return_at(int value);
    void realmSet$shop(String value);
    void realmSet$status(int value);
    void realmSet$substatus(int value);
}
