/*
 * Holds the full detail record of one listing as a Realm-storable object, keyed by an int id.
 * Besides scalar text, number and coordinate fields, it holds an ordered RealmList of FilePicRealm
 * children. Each public getter and setter forwards to the matching realmGet$/realmSet$ method
 * instead of touching the field. When the instance is a Realm proxy subclass, those overridden
 * methods decide where values are read and written. On an instance made with plain new, they just
 * read and write the fields declared below.
 */
package com.elrivio.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_NewHouseDetailRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NewHouseDetailRealm extends RealmObject implements com_elrivio_realm_NewHouseDetailRealmRealmProxyInterface {
    /**
     * Realm keeps the primary key unique per class, so saving another object with an id already
     * stored addresses or conflicts with that row rather than adding a second one.
     */
    @PrimaryKey
    private int id;
    private String title;
    /**
     * Stored as an int even though the public setter accepts a float, so any fractional part is
     * gone by the time it reaches this field.
     */
    private int average_price;
    private String house_status_name;//楼盘动态
    private String biaoqian;//楼盘标签
    private String open_time;//开盘时间
    private String address;
    private int hits;//关注量
    private double lat;
    private double lng;
    private String info;//楼盘简介
    /**
     * Kept as a plain int; nothing in this class limits it to particular values or turns it into a
     * boolean.
     */
    private int is_collection;
    private String jzmj;//建筑面积
    private String wylx;//物业类型
    private String hxmj;//户型面积
    private String jzlb;//建筑类别
    private String zxqk;//装修情况
    private String chanquan;//产权年限
    private String hushu;//总户数
    /**
     * The only detail value held as a double; the neighbouring descriptive values are all kept as
     * free text and get no numeric parsing here.
     */
    private double rjl;//容积率
    private String kfs;//开发商
    private String lhl;//绿化率
    private String wygs;//物业公司
    private String chewei;//车位情况
    private String wuyefee;//物业费
    /**
     * Child pictures in insertion order; on a plain instance this stays null until setFile is
     * called, since the constructor does not create a list.
     */
    private RealmList<FilePicRealm> file;

    /**
     * Realm builds managed objects through proxy subclasses that run this constructor, so the
     * instanceof check lets only those attach their object context, while new
     * NewHouseDetailRealm() skips it and stays an unmanaged, in-memory object.
     */
    public NewHouseDetailRealm(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ rather than the field so that a proxy's override, not the
     * possibly stale field, supplies the value on a managed object.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getAverage_price() {
        return realmGet$average_price();
    }

    /**
     * Narrows the float with a Java cast, which truncates toward zero: 12800.75f is stored as
     * 12800 and -3.5f as -3. NaN becomes 0, and values beyond the int range clamp to
     * Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public void setAverage_price(float average_price) {
        realmSet$average_price((int) average_price);
    }

    public String getHouse_status_name() {
        return realmGet$house_status_name();
    }

    public void setHouse_status_name(String house_status_name) {
        realmSet$house_status_name(house_status_name);
    }

    public String getBiaoqian() {
        return realmGet$biaoqian();
    }

    public void setBiaoqian(String biaoqian) {
        realmSet$biaoqian(biaoqian);
    }

    public String getOpen_time() {
        return realmGet$open_time();
    }

    public void setOpen_time(String open_time) {
        realmSet$open_time(open_time);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public int getHits() {
        return realmGet$hits();
    }

    public void setHits(int hits) {
        realmSet$hits(hits);
    }

    public double getLat() {
        return realmGet$lat();
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public double getLng() {
        return realmGet$lng();
    }

    public void setLng(double lng) {
        realmSet$lng(lng);
    }

    public String getInfo() {
        return realmGet$info();
    }

    public void setInfo(String info) {
        realmSet$info(info);
    }

    public int getIs_collection() {
        return realmGet$is_collection();
    }

    public void setIs_collection(int is_collection) {
        realmSet$is_collection(is_collection);
    }

    public String getJzmj() {
        return realmGet$jzmj();
    }

    public void setJzmj(String jzmj) {
        realmSet$jzmj(jzmj);
    }

    public String getWylx() {
        return realmGet$wylx();
    }

    public void setWylx(String wylx) {
        realmSet$wylx(wylx);
    }

    public String getHxmj() {
        return realmGet$hxmj();
    }

    public void setHxmj(String hxmj) {
        realmSet$hxmj(hxmj);
    }

    public String getJzlb() {
        return realmGet$jzlb();
    }

    public void setJzlb(String jzlb) {
        realmSet$jzlb(jzlb);
    }

    public String getZxqk() {
        return realmGet$zxqk();
    }

    public void setZxqk(String zxqk) {
        realmSet$zxqk(zxqk);
    }

    public String getChanquan() {
        return realmGet$chanquan();
    }

    public void setChanquan(String chanquan) {
        realmSet$chanquan(chanquan);
    }

    public String getHushu() {
        return realmGet$hushu();
    }

    public void setHushu(String hushu) {
        realmSet$hushu(hushu);
    }

    public double getRjl() {
        return realmGet$rjl();
    }

    public void setRjl(double rjl) {
        realmSet$rjl(rjl);
    }

    public String getKfs() {
        return realmGet$kfs();
    }

    public void setKfs(String kfs) {
        realmSet$kfs(kfs);
    }

    public String getLhl() {
        return realmGet$lhl();
    }

    public void setLhl(String lhl) {
        realmSet$lhl(lhl);
    }

    public String getWygs() {
        return realmGet$wygs();
    }

    public void setWygs(String wygs) {
        realmSet$wygs(wygs);
    }

    public String getChewei() {
        return realmGet$chewei();
    }

    public void setChewei(String chewei) {
        realmSet$chewei(chewei);
    }

    public String getWuyefee() {
        return realmGet$wuyefee();
    }

    public void setWuyefee(String wuyefee) {
        realmSet$wuyefee(wuyefee);
    }

    /**
     * Returns the list object itself, not a copy, so changes made to it go straight into this
     * record; on a plain instance the result can be null.
     */
    public RealmList<FilePicRealm> getFile() {
        return realmGet$file();
    }

    public void setFile(RealmList<FilePicRealm> file) {
        realmSet$file(file);
    }

    /**
     * The realmGet$/realmSet$ methods below implement the proxy interface. On a plain instance
     * they do nothing but read or assign the field, with no validation, so null strings and any
     * int or double value pass through unchanged.
     */
    @Override
    public String realmGet$address() {
        return address;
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
    public String realmGet$chanquan() {
        return chanquan;
    }

    @Override
    public String realmGet$chewei() {
        return chewei;
    }

    /**
     * Hands back the same RealmList reference that was last assigned, which is why getFile shares
     * state with the caller.
     */
    @Override
    public RealmList<FilePicRealm> realmGet$file() {
        return file;
    }

    @Override
    public int realmGet$hits() {
        return hits;
    }

    @Override
    public String realmGet$house_status_name() {
        return house_status_name;
    }

    @Override
    public String realmGet$hushu() {
        return hushu;
    }

    @Override
    public String realmGet$hxmj() {
        return hxmj;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$info() {
        return info;
    }

    @Override
    public int realmGet$is_collection() {
        return is_collection;
    }

    @Override
    public String realmGet$jzlb() {
        return jzlb;
    }

    @Override
    public String realmGet$jzmj() {
        return jzmj;
    }

    @Override
    public String realmGet$kfs() {
        return kfs;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public String realmGet$lhl() {
        return lhl;
    }

    @Override
    public double realmGet$lng() {
        return lng;
    }

    @Override
    public String realmGet$open_time() {
        return open_time;
    }

    @Override
    public double realmGet$rjl() {
        return rjl;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$wuyefee() {
        return wuyefee;
    }

    @Override
    public String realmGet$wygs() {
        return wygs;
    }

    @Override
    public String realmGet$wylx() {
        return wylx;
    }

    @Override
    public String realmGet$zxqk() {
        return zxqk;
    }

    /**
     * Setters assign directly with no checks or copying; on a managed object a proxy override
     * replaces this plain assignment.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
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
    public void realmSet$chanquan(String chanquan) {
        this.chanquan = chanquan;
    }

    @Override
    public void realmSet$chewei(String chewei) {
        this.chewei = chewei;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up through
     * getFile on a plain instance.
     */
    @Override
    public void realmSet$file(RealmList<FilePicRealm> file) {
        this.file = file;
    }

    @Override
    public void realmSet$hits(int hits) {
        this.hits = hits;
    }

    @Override
    public void realmSet$house_status_name(String house_status_name) {
        this.house_status_name = house_status_name;
    }

    @Override
    public void realmSet$hushu(String hushu) {
        this.hushu = hushu;
    }

    @Override
    public void realmSet$hxmj(String hxmj) {
        this.hxmj = hxmj;
    }

    /**
     * Only assigns the field; no check against ids already stored happens here, so key conflicts
     * surface only when Realm saves the object.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$info(String info) {
        this.info = info;
    }

    @Override
    public void realmSet$is_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    @Override
    public void realmSet$jzlb(String jzlb) {
        this.jzlb = jzlb;
    }

    @Override
    public void realmSet$jzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    @Override
    public void realmSet$kfs(String kfs) {
        this.kfs = kfs;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lhl(String lhl) {
        this.lhl = lhl;
    }

    @Override
    public void realmSet$lng(double lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$open_time(String open_time) {
        this.open_time = open_time;
    }

    @Override
    public void realmSet$rjl(double rjl) {
        this.rjl = rjl;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$wuyefee(String wuyefee) {
        this.wuyefee = wuyefee;
    }

    @Override
    public void realmSet$wygs(String wygs) {
        this.wygs = wygs;
    }

    @Override
    public void realmSet$wylx(String wylx) {
        this.wylx = wylx;
    }

    @Override
    public void realmSet$zxqk(String zxqk) {
        this.zxqk = zxqk;
    }
}
