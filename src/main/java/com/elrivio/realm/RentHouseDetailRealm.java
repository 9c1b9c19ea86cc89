/*
 * Holds one property listing's detail record as a Realm-persisted object. Each private field
 * becomes a column in the Realm schema, and the two RealmList fields link to PicFileRealm and
 * PeitaoRealm rows kept in their own tables. There is no logic beyond plain accessors: callers
 * fill an instance through the setters, persist it with Realm, and read it back through the
 * getters, which on a managed object go through Realm's generated proxy rather than the plain
 * field. Any field added, removed, renamed or retyped here changes the stored schema and needs a
 * migration or a reset of the database file.
 */
package com.elrivio.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Because it extends RealmObject, setters on a managed instance must run inside a write
 * transaction, and the instance may only be used on the thread of the Realm that returned it.
 * Realm builds instances through the implicit public no-argument constructor, so adding another
 * constructor also requires declaring a no-argument one.
 */
public class RentHouseDetailRealm extends RealmObject {
    private int id;
    private String housenum;//房源编号
    private String look_type;//看房方式
    private String roomnum;
    private String biaoqian;
    private String chaoxiang;
    private String zhuangxiu;
    private String img;
    private String title;
    private String city_name;
    private String area_name;
    private String road_name;
    private String rental_type;//租赁方式
    /**
     * Both floor values are strings, so comparing floor with total_floor means parsing them first,
     * and a null or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String floor;//楼层
    private String total_floor;//总楼层
    /**
     * Kept as text rather than a number, so Realm sorts and compares it character by character: an
     * ascending sort of "900" and "1200" puts "1200" first because '1' precedes '9', and numeric
     * order needs parsing after reading.
     */
    private String price;//租赁价格
    private String mianji;//面积
    private String rental_pay;//租金支付方式
    private String estate_name;
    private String address;
    /**
     * Primitive int columns like this one are non-nullable in Realm and read as 0 when never set,
     * so a missing value and a real 0 look the same.
     */
    private int user_id;
    private int room;//几室
    private int ting;
    private int wei;
    private int chu;
    private int yang;
    private int hits;
    private String zxms;
    private String jtcx;
    private String tese;
    /**
     * Coordinates are primitive doubles, so a listing saved without a location reads back as 0.0,
     * 0.0 rather than null, and a map cannot tell that from a real point.
     */
    private double lat;
    private double lng;
    private String matching;
    private String floor_des;
    private String mobile;
    /**
     * The field name starts with a capital letter, and Realm uses the field name as the property
     * name, so query strings must spell it "EmployeeID" exactly; the setter's parameter spelling
     * has no effect on this.
     */
    private String EmployeeID;
    private int agent_id;
    private String truename;
    private String agent_city_name;
    private String agent_area_name;
    private String weixin;
    private int shopid;
    private String shopname;
    private double shop_lat;
    private double shop_lng;
    private String agent_img;
    private String housing_resources_id;//存放下架状态  出售/出租
    private String dpf;//正常、投诉、清住、清水
    /**
     * These counters hold whatever the caller last set; nothing in this class increments them, so
     * they only change through their setters.
     */
    private int enlist_count;
    private int collection_count;
    private int is_collection;
    private String floor_type;
    private String unit;
    private String niandai;//建筑年代
    private String yajin;//押金
    private String pedestal;//底座
    /**
     * Contract dates are stored as strings, so Realm range queries and sorts on them follow date
     * order only if every value uses the same fixed-width format.
     */
    private String entrust_start_time;//签约开始日期
    private String entrust_end_time;//签约结束日期
    private String csxz;//出售形式
    private String nei_mianji;//内部面积
    private String wyyt;//物业用途

    /**
     * On a managed object this list is never null and editing it needs a write transaction; on an
     * unmanaged object it stays null until setFile is called.
     */
    private RealmList<PicFileRealm> file;
    /**
     * Follows the same rules as file, for PeitaoRealm rows; Realm does not cascade deletes, so
     * deleting this record leaves the linked rows in place.
     */
    private RealmList<PeitaoRealm> peitao;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCsxz() {
        return csxz;
    }

    public void setCsxz(String csxz) {
        this.csxz = csxz;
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

    public String getPedestal() {
        return pedestal;
    }

    public void setPedestal(String pedestal) {
        this.pedestal = pedestal;
    }

    public String getYajin() {
        return yajin;
    }

    public void setYajin(String yajin) {
        this.yajin = yajin;
    }

    public String getNei_mianji() {
        return nei_mianji;
    }

    public void setNei_mianji(String nei_mianji) {
        this.nei_mianji = nei_mianji;
    }

    public String getNiandai() {
        return niandai;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
    }

    public String getHousing_resources_id() {
        return housing_resources_id;
    }

    public void setHousing_resources_id(String housing_resources_id) {
        this.housing_resources_id = housing_resources_id;
    }

    public String getDpf() {
        return dpf;
    }

    public void setDpf(String dpf) {
        this.dpf = dpf;
    }

    public int getId() {
        return id;
    }

    /**
     * Setting an id that another row already uses succeeds without error, since no uniqueness is
     * checked here or by Realm.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getHousenum() {
        return housenum;
    }

    public void setHousenum(String housenum) {
        this.housenum = housenum;
    }

    public String getLook_type() {
        return look_type;
    }

    public void setLook_type(String look_type) {
        this.look_type = look_type;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getZhuangxiu() {
        return zhuangxiu;
    }

    public void setZhuangxiu(String zhuangxiu) {
        this.zhuangxiu = zhuangxiu;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getRoad_name() {
        return road_name;
    }

    public void setRoad_name(String road_name) {
        this.road_name = road_name;
    }

    public String getRental_type() {
        return rental_type;
    }

    public void setRental_type(String rental_type) {
        this.rental_type = rental_type;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getTotal_floor() {
        return total_floor;
    }

    public void setTotal_floor(String total_floor) {
        this.total_floor = total_floor;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMianji(String mianji) {
        this.mianji = mianji;
    }

    public String getPrice() {
        return price;
    }

    public String getMianji() {
        return mianji;
    }

    public String getRental_pay() {
        return rental_pay;
    }

    public void setRental_pay(String rental_pay) {
        this.rental_pay = rental_pay;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public void setEstate_name(String estate_name) {
        this.estate_name = estate_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getFloor_des() {
        return floor_des;
    }

    public void setFloor_des(String floor_des) {
        this.floor_des = floor_des;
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

    public void setEmployeeID(String employeeID) {
        this.EmployeeID = employeeID;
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

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Returns the list itself, so adding or removing elements through it changes this record's
     * links directly, inside a write transaction when the object is managed.
     */
    public RealmList<PicFileRealm> getFile() {
        return file;
    }

    /**
     * On an unmanaged object the passed list is stored by reference, so the caller's later changes
     * to that list show up here until the object is copied into Realm.
     */
    public void setFile(RealmList<PicFileRealm> file) {
        this.file = file;
    }

    public RealmList<PeitaoRealm> getPeitao() {
        return peitao;
    }

    public void setPeitao(RealmList<PeitaoRealm> peitao) {
        this.peitao = peitao;
    }
}
