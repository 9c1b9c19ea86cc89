// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.PortMenuListRealm overrides.
package io.realm;

/**
 * Declares the realmGet$/realmSet$ pair for each of PortMenuListRealm's ten stored fields, and
 * each pair's types must match the model's field.
 */
public interface com_elrivio_realm_PortMenuListRealmRealmProxyInterface {
    boolean realmGet$click();
    int realmGet$discount_price();
    int realmGet$id();
    String realmGet$name();
    int realmGet$num();
    int realmGet$open_time();
    /**
     * price is a String while discount_price is an int, so any code that compares the two has to
     * convert one of them.
     */
    String realmGet$price();
    String realmGet$remark();
    int realmGet$status();
    int realmGet$type();
    void realmSet$click(boolean value);
    void realmSet$discount_price(int value);
    void realmSet$id(int value);
    void realmSet$name(String value);
    void realmSet$num(int value);
    void realmSet$open_time(int value);
    void realmSet$price(String value);
    void realmSet$remark(String value);
    void realmSet$status(int value);
    void realmSet$type(int value);
}
