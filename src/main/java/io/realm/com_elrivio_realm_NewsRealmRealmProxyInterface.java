// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.NewsRealm overrides.
package io.realm;

public interface com_elrivio_realm_NewsRealmRealmProxyInterface {
    String realmGet$comefrom();
    int realmGet$create_time();
    String realmGet$description();
    String realmGet$detail_url();
    int realmGet$id();
    String realmGet$img();
    String realmGet$title();
    void realmSet$comefrom(String value);
    void realmSet$create_time(int value);
    void realmSet$description(String value);
    void realmSet$detail_url(String value);
    void realmSet$id(int value);
    void realmSet$img(String value);
    void realmSet$title(String value);
}
