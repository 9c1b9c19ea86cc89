// Written in place of the Realm annotation processor's output: the realmGet$/realmSet$ pairs that com.elrivio.realm.NewHouseDetailRealm overrides.
package io.realm;

import com.elrivio.realm.FilePicRealm;

/**
 * Declares the realmGet$/realmSet$ pair for each stored field of NewHouseDetailRealm, and each
 * pair's types must match the model's field. A change to a field in the model needs the same
 * change here. Unlike the NewHouseRealm interface, this one also carries a list of linked objects.
 */
public interface com_elrivio_realm_NewHouseDetailRealmRealmProxyInterface {
    String realmGet$address();
    int realmGet$average_price();
    String realmGet$biaoqian();
    String realmGet$chanquan();
    String realmGet$chewei();
    /**
     * file is a RealmList of FilePicRealm, a to-many link rather than a plain value. Its setter
     * replaces the whole RealmList, and FilePicRealm must itself be a Realm model class for the
     * list to be stored.
     */
    RealmList<FilePicRealm> realmGet$file();
    int realmGet$hits();
    String realmGet$house_status_name();
    String realmGet$hushu();
    String realmGet$hxmj();
    int realmGet$id();
    String realmGet$info();
    int realmGet$is_collection();
    String realmGet$jzlb();
    String realmGet$jzmj();
    String realmGet$kfs();
    /**
     * lat, lng and rjl are the only double fields in this interface, while average_price is an
     * int.
     */
    double realmGet$lat();
    String realmGet$lhl();
    double realmGet$lng();
    String realmGet$open_time();
    double realmGet$rjl();
    String realmGet$title();
    String realmGet$wuyefee();
    String realmGet$wygs();
    String realmGet$wylx();
    String realmGet$zxqk();
    void realmSet$address(String value);
    void realmSet$average_price(int value);
    void realmSet$biaoqian(String value);
    void realmSet$chanquan(String value);
    void realmSet$chewei(String value);
    void realmSet$file(RealmList<FilePicRealm> value);
    void realmSet$hits(int value);
    void realmSet$house_status_name(String value);
    void realmSet$hushu(String value);
    void realmSet$hxmj(String value);
    void realmSet$id(int value);
    void realmSet$info(String value);
    void realmSet$is_collection(int value);
    void realmSet$jzlb(String value);
    void realmSet$jzmj(String value);
    void realmSet$kfs(String value);
    void realmSet$lat(double value);
    void realmSet$lhl(String value);
    void realmSet$lng(double value);
    void realmSet$open_time(String value);
    void realmSet$rjl(double value);
    void realmSet$title(String value);
    void realmSet$wuyefee(String value);
    void realmSet$wygs(String value);
    void realmSet$wylx(String value);
    void realmSet$zxqk(String value);
}
