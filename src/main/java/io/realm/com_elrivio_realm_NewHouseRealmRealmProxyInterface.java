// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.NewHouseRealm overrides.
package io.realm;

/**
 * Declares the realmGet$/realmSet$ pair for each of NewHouseRealm's 14 stored fields. All of them
 * are String or int, with no links to other objects. Each pair's types must match the model's
 * field, so changes to the model are mirrored here.
 */
public interface com_elrivio_realm_NewHouseRealmRealmProxyInterface {
    String realmGet$address();
    String realmGet$area_name();
    int realmGet$average_price();
    String realmGet$biaoqian();
    int realmGet$city_id();
    String realmGet$city_name();
    String realmGet$group_youhui();
    String realmGet$house_status_name();
    int realmGet$id();
    String realmGet$img();
    int realmGet$is_group();
    /**
     * open_time is a String here, while a field with the same name in the PortMenuListRealm
     * interface is an int.
     */
    String realmGet$open_time();
    String realmGet$title();
    String realmGet$youhui();
    void realmSet$address(String value);
    void realmSet$area_name(String value);
    void realmSet$average_price(int value);
    void realmSet$biaoqian(String value);
    void realmSet$city_id(int value);
    void realmSet$city_name(String value);
    void realmSet$group_youhui(String value);
    void realmSet$house_status_name(String value);
    void realmSet$id(int value);
    void realmSet$img(String value);
    void realmSet$is_group(int value);
    void realmSet$open_time(String value);
    void realmSet$title(String value);
    void realmSet$youhui(String value);
}
