// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.PeitaoRealm overrides.
package io.realm;

public interface com_elrivio_realm_PeitaoRealmRealmProxyInterface {
    String realmGet$icon();
    int realmGet$id();
    String realmGet$name();
    void realmSet$icon(String value);
    void realmSet$id(int value);
    void realmSet$name(String value);
}
