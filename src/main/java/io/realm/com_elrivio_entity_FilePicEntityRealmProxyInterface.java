// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.entity.FilePicEntity overrides.
package io.realm;

public interface com_elrivio_entity_FilePicEntityRealmProxyInterface {
    int realmGet$cate_id();
    String realmGet$cate_name();
    String realmGet$img();
    int realmGet$total();
    void realmSet$cate_id(int value);
    void realmSet$cate_name(String value);
    void realmSet$img(String value);
    void realmSet$total(int value);
}
