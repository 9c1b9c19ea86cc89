/*
 * Holds one detailed house listing as a Realm-persisted record: plain listing attributes,
 * coordinates for the house and for a shop, contact and agent fields, counters, and a list of
 * linked PicFileRealm records. Callers either fill an unmanaged instance through the setters and
 * hand it to Realm, or read a managed instance whose accessors Realm routes to the database. Once
 * managed, the object is tied to its Realm's thread, and every setter must run inside a write
 * transaction. Nothing here parses, validates or derives values; each accessor only reads or
 * writes its own field.
 */
package com.elrivio.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes each non-static field a column of this class's table. The int id
 * marked as primary key identifies a row, so storing a second object whose id is already present
 * either updates that row (insertOrUpdate, copyToRealmOrUpdate) or fails with a primary key
 * violation (plain copyToRealm). Adding, removing, renaming or retyping any field changes the
 * schema, which an existing on-disk database accepts only after a migration or under a
 * configuration that deletes it.
 */
public class SecHouseDetailRealm extends RealmObject {
    /**
     * collection_count : 收藏数
     * enlist_count : 报名数
     * agent_area_name :经纪人所属地区
     * agent_city_name :经纪人所属城市
     * agent_id :经纪人ID
     */

    @PrimaryKey
    private int id;
    /**
     * String columns are nullable in Realm, so any text field left unset before saving is stored
     * as null and read back as null; callers must check before using these values.
     */
    private String img;
    private String city_name;
    private String area_name;
    private String biaoqian;
    private String zhuangxiu;
    private String chaoxiang;
    private String title;
    private String estate_name;
    /**
     * Every int and double field is a primitive column and cannot hold null. A missing value is
     * therefore indistinguishable from an explicit 0: a listing saved without calling setUser_id
     * reads back user_id == 0.
     */
    private int user_id;
    /**
     * room, ting, wei, chu and yang are five separate int columns. No field here combines them, so
     * any combined display is built by callers from the five values.
     */
    private int room;
    private int ting;
    private int wei;
    private int chu;
    private int yang;
    /**
     * floor and total_floor further down are both text, so comparing them numerically needs
     * parsing plus a fallback for content that is not a number.
     */
    private String floor;
    private String elevator;
    private String csxz;
    private String fwyt;
    /**
     * create_time is a 32-bit int, so values above 2147483647 cannot be stored and would have to
     * be narrowed before calling setCreate_time.
     */
    private int create_time;
    private int hits;
    private String zxms;
    private String jtcx;
    private String tese;
    /**
     * lat and lng default to 0.0 when never set, and 0.0 is itself a valid coordinate. Code that
     * places the house on a map cannot tell an unset position from one at 0,0 by value alone.
     */
    private double lat;
    private double lng;
    private String matching;
    private String housenum;
    private String pedestal;
    private String unit;
    private String floor_type;
    private String wyyt;
    private String housing_resources_id;
    private String status;
    private String residentialareas;
    private String detailssales;
    private String mortgage;
    /**
     * certificate_time and certificatestime further down are distinct columns. Setting one leaves
     * the other unchanged, and the same holds for mortgage and whethermortgage.
     */
    private String certificate_time;
    private String wyxz;
    private String look_type;
    private String floor_des;
    /**
     * second_num is a plain stored int; nothing in this class ties it to the size of any list.
     */
    private int second_num;//near_sc 猜你喜欢数量
    private String address;
    private String mobile;
    /**
     * EmployeeID's column and accessor names follow the field exactly as written, capital letters
     * included, so renaming it changes the schema and every caller of getEmployeeID and
     * setEmployeeID.
     */
    private String EmployeeID;
    private int agent_id;
    private String truename;
    private String agent_city_name;
    private String agent_area_name;
    private String weixin;
    private int shopid;
    private String shopname;
    /**
     * shop_lat and shop_lng are stored independently of lat and lng, so the house and the shop can
     * carry different positions. Any distance between the two is computed by callers.
     */
    private double shop_lat;
    private double shop_lng;
    private String agent_img;
    /**
     * dpf is text while dp_total is an int, so the two cannot be combined arithmetically without
     * first parsing dpf.
     */
    private String dpf;
    private int dp_total;
    /**
     * These counts are stored exactly as given and no method here increments them. A local change
     * must be written back through the matching setter inside a write transaction.
     */
    private int enlist_count;
    private int collection_count;
    /**
     * is_collection is an int, not a boolean, and this class does not restrict it to 0 and 1.
     * Callers testing it should decide how any other number is treated.
     */
    private int is_collection;

    private String zdmj;
    private String zxqk;
    private String wuyefee;
    private String wygs;
    private String chewei;
    private String kfs;
    private String housesituation;
    /**
     * price, total_price and mianji are text, so a Realm query sorting or filtering on them
     * compares lexicographically: "900" sorts after "1000".
     */
    private String price;
    private String total_price;
    private String mianji;
    private String injacke;
    private String total_floor;
    /**
     * roomnum is text and separate from the int room above; setting one does not update the other.
     */
    private String roomnum;
    private String certificatestime;
    private String whethermortgage;
    /**
     * The exclusive and entrust start and end values are strings, and nothing here checks that a
     * start precedes its end.
     */
    private String exclusivestarttime;
    private String exclusiveendtime;
    private String propertystatus;
    private String niandai;
    private String isdujia;
    private String estate_type_name;
    private String nei_mianji;
    private String entrust_start_time;
    private String entrust_end_time;
    private String hushu;
    private String chanquan;
    private String lhl;
    private String rjl;

    /**
     * file links to rows in the PicFileRealm table rather than embedding copies. On a managed
     * object this list is not null, and edits write through to the database. On an unmanaged
     * object it stays null until setFile is called.
     */
    private RealmList<PicFileRealm> file;

    /**
     * Realm needs a public no-argument constructor to create instances, including the proxy
     * subclasses it returns for managed objects, so this constructor must remain even if others
     * are added.
     */
    public SecHouseDetailRealm() {
    }

    public int getId() {
        return id;
    }

    /**
     * Realm rejects a change to the primary key of an object that is already managed, so setId can
     * only take effect on an unmanaged instance before it is stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getZhuangxiu() {
        return zhuangxiu;
    }

    public void setZhuangxiu(String zhuangxiu) {
        this.zhuangxiu = zhuangxiu;
    }

    public String getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public void setEstate_name(String estate_name) {
        this.estate_name = estate_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getTing() {
        return ting;
    }

    public void setTing(int ting) {
        this.ting = ting;
    }

    public int getWei() {
        return wei;
    }

    public void setWei(int wei) {
        this.wei = wei;
    }

    public int getChu() {
        return chu;
    }

    public void setChu(int chu) {
        this.chu = chu;
    }

    public int getYang() {
        return yang;
    }

    public void setYang(int yang) {
        this.yang = yang;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getCsxz() {
        return csxz;
    }

    public void setCsxz(String csxz) {
        this.csxz = csxz;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getZxms() {
        return zxms;
    }

    public void setZxms(String zxms) {
        this.zxms = zxms;
    }

    public String getJtcx() {
        return jtcx;
    }

    public void setJtcx(String jtcx) {
        this.jtcx = jtcx;
    }

    public String getTese() {
        return tese;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    public double getLat() {
        return lat;
    }

    /**
     * The setter accepts any double. Out-of-range latitudes are stored unchanged, because nothing
     * here checks them.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getHousenum() {
        return housenum;
    }

    public void setHousenum(String housenum) {
        this.housenum = housenum;
    }

    public String getPedestal() {
        return pedestal;
    }

    public void setPedestal(String pedestal) {
        this.pedestal = pedestal;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFloor_type() {
        return floor_type;
    }

    public void setFloor_type(String floor_type) {
        this.floor_type = floor_type;
    }

    public String getWyyt() {
        return wyyt;
    }

    public void setWyyt(String wyyt) {
        this.wyyt = wyyt;
    }

    public String getHousing_resources_id() {
        return housing_resources_id;
    }

    public void setHousing_resources_id(String housing_resources_id) {
        this.housing_resources_id = housing_resources_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResidentialareas() {
        return residentialareas;
    }

    public void setResidentialareas(String residentialareas) {
        this.residentialareas = residentialareas;
    }

    public String getDetailssales() {
        return detailssales;
    }

    public void setDetailssales(String detailssales) {
        this.detailssales = detailssales;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getCertificate_time() {
        return certificate_time;
    }

    public void setCertificate_time(String certificate_time) {
        this.certificate_time = certificate_time;
    }

    public String getWyxz() {
        return wyxz;
    }

    public void setWyxz(String wyxz) {
        this.wyxz = wyxz;
    }

    public String getLook_type() {
        return look_type;
    }

    public void setLook_type(String look_type) {
        this.look_type = look_type;
    }

    public String getFloor_des() {
        return floor_des;
    }

    public void setFloor_des(String floor_des) {
        this.floor_des = floor_des;
    }

    public int getSecond_num() {
        return second_num;
    }

    public void setSecond_num(int second_num) {
        this.second_num = second_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getAgent_city_name() {
        return agent_city_name;
    }

    public void setAgent_city_name(String agent_city_name) {
        this.agent_city_name = agent_city_name;
    }

    public String getAgent_area_name() {
        return agent_area_name;
    }

    public void setAgent_area_name(String agent_area_name) {
        this.agent_area_name = agent_area_name;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public double getShop_lat() {
        return shop_lat;
    }

    public void setShop_lat(double shop_lat) {
        this.shop_lat = shop_lat;
    }

    public double getShop_lng() {
        return shop_lng;
    }

    public void setShop_lng(double shop_lng) {
        this.shop_lng = shop_lng;
    }

    public String getAgent_img() {
        return agent_img;
    }

    public void setAgent_img(String agent_img) {
        this.agent_img = agent_img;
    }

    public String getDpf() {
        return dpf;
    }

    public void setDpf(String dpf) {
        this.dpf = dpf;
    }

    public int getDp_total() {
        return dp_total;
    }

    public void setDp_total(int dp_total) {
        this.dp_total = dp_total;
    }

    public int getEnlist_count() {
        return enlist_count;
    }

    public void setEnlist_count(int enlist_count) {
        this.enlist_count = enlist_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    /**
     * For an unmanaged instance that has never been set, this returns the Java default 0.
     */
    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getZdmj() {
        return zdmj;
    }

    public void setZdmj(String zdmj) {
        this.zdmj = zdmj;
    }

    public String getZxqk() {
        return zxqk;
    }

    public void setZxqk(String zxqk) {
        this.zxqk = zxqk;
    }

    public String getWuyefee() {
        return wuyefee;
    }

    public void setWuyefee(String wuyefee) {
        this.wuyefee = wuyefee;
    }

    public String getWygs() {
        return wygs;
    }

    public void setWygs(String wygs) {
        this.wygs = wygs;
    }

    public String getChewei() {
        return chewei;
    }

    public void setChewei(String chewei) {
        this.chewei = chewei;
    }

    public String getKfs() {
        return kfs;
    }

    public void setKfs(String kfs) {
        this.kfs = kfs;
    }

    public String getHousesituation() {
        return housesituation;
    }

    public void setHousesituation(String housesituation) {
        this.housesituation = housesituation;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getMianji() {
        return mianji;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getInjacke() {
        return injacke;
    }

    public void setInjacke(String injacke) {
        this.injacke = injacke;
    }

    public String getTotal_floor() {
        return total_floor;
    }

    public void setTotal_floor(String total_floor) {
        this.total_floor = total_floor;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getCertificatestime() {
        return certificatestime;
    }

    public void setCertificatestime(String certificatestime) {
        this.certificatestime = certificatestime;
    }

    public String getWhethermortgage() {
        return whethermortgage;
    }

    public void setWhethermortgage(String whethermortgage) {
        this.whethermortgage = whethermortgage;
    }

    public String getExclusivestarttime() {
        return exclusivestarttime;
    }

    public void setExclusivestarttime(String exclusivestarttime) {
        this.exclusivestarttime = exclusivestarttime;
    }

    public String getExclusiveendtime() {
        return exclusiveendtime;
    }

    public void setExclusiveendtime(String exclusiveendtime) {
        this.exclusiveendtime = exclusiveendtime;
    }

    public String getPropertystatus() {
        return propertystatus;
    }

    public void setPropertystatus(String propertystatus) {
        this.propertystatus = propertystatus;
    }

    public String getNiandai() {
        return niandai;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
    }

    public String getIsdujia() {
        return isdujia;
    }

    public void setIsdujia(String isdujia) {
        this.isdujia = isdujia;
    }

    public String getEstate_type_name() {
        return estate_type_name;
    }

    public void setEstate_type_name(String estate_type_name) {
        this.estate_type_name = estate_type_name;
    }

    public String getNei_mianji() {
        return nei_mianji;
    }

    public void setNei_mianji(String nei_mianji) {
        this.nei_mianji = nei_mianji;
    }

    public String getEntrust_start_time() {
        return entrust_start_time;
    }

    public void setEntrust_start_time(String entrust_start_time) {
        this.entrust_start_time = entrust_start_time;
    }

    public String getEntrust_end_time() {
        return entrust_end_time;
    }

    public void setEntrust_end_time(String entrust_end_time) {
        this.entrust_end_time = entrust_end_time;
    }

    public String getHushu() {
        return hushu;
    }

    public void setHushu(String hushu) {
        this.hushu = hushu;
    }

    public String getChanquan() {
        return chanquan;
    }

    public void setChanquan(String chanquan) {
        this.chanquan = chanquan;
    }

    public String getLhl() {
        return lhl;
    }

    public void setLhl(String lhl) {
        this.lhl = lhl;
    }

    public String getRjl() {
        return rjl;
    }

    public void setRjl(String rjl) {
        this.rjl = rjl;
    }

    /**
     * On a managed object this returns the live Realm list. Adding or removing items then needs a
     * write transaction, and the list stops being usable once its Realm is closed.
     */
    public RealmList<PicFileRealm> getFile() {
        return file;
    }

    /**
     * On a managed object, the assignment replaces the stored links with the given elements and
     * copies any unmanaged PicFileRealm instances into Realm. On an unmanaged object, it only
     * keeps the reference that was passed in.
     */
    public void setFile(RealmList<PicFileRealm> file) {
        this.file = file;
    }

}
