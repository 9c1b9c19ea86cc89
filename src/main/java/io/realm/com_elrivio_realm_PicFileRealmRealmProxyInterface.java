// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.PicFileRealm overrides.
package io.realm;

public interface com_elrivio_realm_PicFileRealmRealmProxyInterface {
    String realmGet$title();
    String realmGet$url();
    void realmSet$title(String value);
    void realmSet$url(String value);
}
