/*
 * Holds the summary record of one listing as a Realm-storable object, keyed by an int id, with
 * city and area names, status text, an image string, text for two youhui values, and an int
 * average price. Each public getter and setter forwards to the matching realmGet$/realmSet$
 * method. A Realm proxy subclass can override those to read and write stored rows, while a plainly
 * constructed instance keeps its values in the fields below. Unlike NewHouseDetailRealm, the price
 * setter takes an int, so no conversion happens on the way in.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_NewHouseRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NewHouseRealm extends RealmObject implements com_elrivio_realm_NewHouseRealmRealmProxyInterface {
    /**
     * Realm keeps this key unique per class, so a second object with the same id refers to or
     * conflicts with the stored row instead of adding another.
     */
    @PrimaryKey
    private int id;
    /**
     * Kept next to city_name, but the two are set independently and nothing here keeps them
     * consistent.
     */
    private int city_id;
    private String city_name;
    /**
     * Plain int flag; nothing in this class ties its value to whether group_youhui is filled in.
     */
    private int is_group;
    private String title;
    private String area_name;
    private String house_status_name;
    private String img;
    /**
     * youhui and group_youhui are separate free-text values with no length or null checks.
     */
    private String youhui;
    private String group_youhui;
    private int average_price;
    private String address;
    private String biaoqian;
    private String open_time;

    /**
     * The instanceof test means only Realm's proxy subclasses inject their object context; new
     * NewHouseRealm() skips it and produces an unmanaged object whose accessors use the plain
     * fields.
     */
    public NewHouseRealm(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads go through realmGet$ so that a managed proxy's override supplies the current stored
     * value instead of the field.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getCity_id() {
        return realmGet$city_id();
    }

    public void setCity_id(int city_id) {
        realmSet$city_id(city_id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getImg() {
        return realmGet$img();
    }

    public void setImg(String img) {
        realmSet$img(img);
    }

    public String getHouse_status_name() {
        return realmGet$house_status_name();
    }

    public void setHouse_status_name(String house_status_name) {
        realmSet$house_status_name(house_status_name);
    }

    public String getCity_name() {
        return realmGet$city_name();
    }

    public void setCity_name(String city_name) {
        realmSet$city_name(city_name);
    }

    public String getArea_name() {
        return realmGet$area_name();
    }

    public void setArea_name(String area_name) {
        realmSet$area_name(area_name);
    }

    public int getIs_group() {
        return realmGet$is_group();
    }

    public void setIs_group(int is_group) {
        realmSet$is_group(is_group);
    }

    public String getYouhui() {
        return realmGet$youhui();
    }

    public void setYouhui(String youhui) {
        realmSet$youhui(youhui);
    }

    public String getGroup_youhui() {
        return realmGet$group_youhui();
    }

    public void setGroup_youhui(String group_youhui) {
        realmSet$group_youhui(group_youhui);
    }

    public int getAverage_price() {
        return realmGet$average_price();
    }

    /**
     * Takes an int directly, so values are stored exactly as given, with none of the float
     * truncation used by NewHouseDetailRealm.setAverage_price.
     */
    public void setAverage_price(int average_price) {
        realmSet$average_price(average_price);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getOpen_time() {
        return realmGet$open_time();
    }

    public void setOpen_time(String open_time) {
        realmSet$open_time(open_time);
    }

    public String getBiaoqian() {
        return realmGet$biaoqian();
    }

    public void setBiaoqian(String biaoqian) {
        realmSet$biaoqian(biaoqian);
    }

    /**
     * The realmGet$ methods only return the field on a plain instance; a proxy subclass overriding
     * them takes over where the data comes from.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$area_name() {
        return area_name;
    }

    @Override
    public int realmGet$average_price() {
        return average_price;
    }

    @Override
    public String realmGet$biaoqian() {
        return biaoqian;
    }

    @Override
    public int realmGet$city_id() {
        return city_id;
    }

    @Override
    public String realmGet$city_name() {
        return city_name;
    }

    @Override
    public String realmGet$group_youhui() {
        return group_youhui;
    }

    @Override
    public String realmGet$house_status_name() {
        return house_status_name;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$img() {
        return img;
    }

    @Override
    public int realmGet$is_group() {
        return is_group;
    }

    @Override
    public String realmGet$open_time() {
        return open_time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$youhui() {
        return youhui;
    }

    /**
     * The realmSet$ methods assign without validation, so null strings and any int pass through
     * unchanged on a plain instance.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$area_name(String area_name) {
        this.area_name = area_name;
    }

    @Override
    public void realmSet$average_price(int average_price) {
        this.average_price = average_price;
    }

    @Override
    public void realmSet$biaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    @Override
    public void realmSet$city_id(int city_id) {
        this.city_id = city_id;
    }

    @Override
    public void realmSet$city_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public void realmSet$group_youhui(String group_youhui) {
        this.group_youhui = group_youhui;
    }

    @Override
    public void realmSet$house_status_name(String house_status_name) {
        this.house_status_name = house_status_name;
    }

    /**
     * Only assigns the key field; duplicate ids are not detected here but only when Realm saves
     * the object.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public void realmSet$is_group(int is_group) {
        this.is_group = is_group;
    }

    @Override
    public void realmSet$open_time(String open_time) {
        this.open_time = open_time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$youhui(String youhui) {
        this.youhui = youhui;
    }
}
