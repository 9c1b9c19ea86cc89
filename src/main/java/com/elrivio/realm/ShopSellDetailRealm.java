/*
 * Holds the details of one for-sale property listing as a record persisted by Realm. It covers the
 * listing itself (prices, areas, floors, layout counts, location, tags), the broker and store that
 * carry it, review and favourite counts, and links to an attach record, an attr record and a
 * picture list. Every field is private and is reached only through a plain getter and setter pair
 * with no logic in between. On a managed instance, Realm routes these accessors to the stored row,
 * so setters must run inside a write transaction and the object stays tied to its Realm's thread.
 * On an unmanaged instance they just read and write the Java fields.
 */
package com.elrivio.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm derives the stored schema from the field names and types below. Renaming, retyping, adding
 * or removing a field therefore changes the schema, and existing databases then need a migration.
 */
public class ShopSellDetailRealm extends RealmObject {
    /**
     * The primary key makes id the row's identity. Saving another object with the same id through
     * an update-style copy replaces the stored row instead of adding a second one. An id that is
     * never set stays 0, so all such objects share that one key.
     */
    @PrimaryKey
    private int id;				//房屋ID
    private String title;			//标题
    private String img;			//房源图片
    /**
     * Prices, areas and floors are kept as strings exactly as supplied. Nothing here parses or
     * checks them, so arithmetic and formatting fall to callers, and a null or non-numeric value
     * passes through untouched.
     */
    private String price;			//出售单价
    private String total_price;		//总价
    private String mianji;			//建筑面积
    private String injacke;			//套内面积
    private String floor;			//楼层
    private String total_floor;		//总楼层
    private String housesituation;		//户型
    private String niandai;			//建筑年代
    private String certificatestime;		//证件状态
    private String whethermortgage;		//是否抵押
    private String exclusivestarttime;		//独家委托开始时间
    private String exclusiveendtime;		//独家委托结束时间
    private String propertystatus;		//上单状态
    private String nei_mianji;
    private String matching;			//配置
    /**
     * Stored as a link to a separate Realm object rather than copied into this row, and null until
     * set. The same holds for estate_attr on the next line.
     */
    private ShopSellDetailRealmAttach estate_attach;		//小区简介
    private ShopSellDetailRealmAttr estate_attr;			//详细介绍
    private String entrust_start_time;		//委托开始时间
    private String entrust_end_time;		//委托结束时间
    /**
     * user_id, agent_id, shopid and agentid are independent int columns. Setting one never changes
     * another, and each reads 0 when never set.
     */
    private int user_id;			//经济人id
    private String mobile;			//经济人手机
    /**
     * The field starts with a capital letter, so its column name is also EmployeeID. Its accessors
     * are getEmployeeID and setEmployeeID.
     */
    private String EmployeeID;			//经济人编号
    private int agent_id;			//门店id
    private String truename;			//经济人名字
    private String agent_city_name;		//城市名字
    private String agent_area_name;		//区域名字
    private String weixin;			//经纪人微信
    private int shopid;				//门店id
    private String shopname;			//商家名称
    /**
     * Coordinates default to 0.0, so these fields alone cannot tell an unset position from a real
     * point at 0,0. The same applies to lat and lng further down.
     */
    private double shop_lat;		//纬度
    private double shop_lng;		//经度
    private String agent_img;		//经纪人头像
    /**
     * The score is a string while the counts below are ints. The class neither converts between
     * them nor checks that a score has any reviews behind it.
     */
    private String dpf;				//点评分
    private int dp_total;		//点评总数
    private int enlist_count;	//委托数
    private int collection_count;		//收藏数
    /**
     * Stored as an int exactly as given. No values are defined or enforced here, so callers decide
     * what counts as favourited.
     */
    private int is_collection;			//是否收藏
    /**
     * Null on a fresh instance until setFile is called, so callers must guard against null before
     * iterating.
     */
    private RealmList<PicFileRealm> file;			//图片
    private String chaoxiang;//朝向
    private String zhuangxiu;//装修
    private String peitao;//配套设施
    private String tese;//特色
    private String mortgage;
    private String jtcx;//交通出行
    private String address;//地址
    private double lat;
    private double lng;
    /**
     * Room, hall, bathroom, balcony and kitchen counts are plain ints with no range check. Any
     * value, including a negative one, is stored as given, and an unset count reads 0.
     */
    private int room;//卧室数量
    private int ting;//厅数量
    private int wei;//卫数量
    private int yang;//阳台数量
    private int chu;//厨房数量
    /**
     * floor_type, floor and floor_des are three separate string columns. Writing one leaves the
     * others unchanged.
     */
    private String floor_type;//楼层
    private int estate_id;//小区id
    private String roomnum;
    private String floor_des;//楼栋
    private String estate_name;//小区
    private String city_name;//城市
    private String area_name;//区域
    private String road_name;//街道
    private int hits;//浏览数
    private String zxms;
    private String detailssales;//详情
    private int agentid;//发布经纪人id
    private String housenum;//房源编号
    private String wyxz;//物业性质
    private String wyyt;//物业用途
    private String fwyt;//房屋用途
    private String biaoqian;//标签
    private String residentialareas;//商圈
    private String csxz;//出售形式
    /**
     * A string identifier held apart from the int primary key id. Nothing here keeps the two
     * consistent.
     */
    private String housing_resources_id;//id
    private String elevator;//电梯
    private String certificate_time;//产证
    private String look_type;//看房形式
    private String unit;//单元
    private String pedestal;//楼座
    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows and
     * builds its proxies. Removing it, or leaving only constructors that take parameters, breaks
     * that.
     */
    public ShopSellDetailRealm() {
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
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

    public String getHousing_resources_id() {
        return housing_resources_id;
    }

    public void setHousing_resources_id(String housing_resources_id) {
        this.housing_resources_id = housing_resources_id;
    }

    /**
     * Returns 0 for an object whose id was never assigned, the same value every other unassigned
     * object reports.
     */
    public int getId() {
        return id;
    }

    /**
     * On an unmanaged object this only sets the field. The key takes effect when the object is
     * copied into Realm, where the duplicate-key rule on the field applies.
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getAgentid() {
        return agentid;
    }

    public void setAgentid(int agentid) {
        this.agentid = agentid;
    }

    public int getEstate_id() {
        return estate_id;
    }

    public void setEstate_id(int estate_id) {
        this.estate_id = estate_id;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public void setEstate_name(String estate_name) {
        this.estate_name = estate_name;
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

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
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

    public String getPeitao() {
        return peitao;
    }

    public void setPeitao(String peitao) {
        this.peitao = peitao;
    }

    public String getTese() {
        return tese;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Reads the listing's own position, which is kept separate from the store position in shop_lat
     * and shop_lng.
     */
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

    public String getJtcx() {
        return jtcx;
    }

    public void setJtcx(String jtcx) {
        this.jtcx = jtcx;
    }

    public String getZxms() {
        return zxms;
    }

    public void setZxms(String zxms) {
        this.zxms = zxms;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public String getCsxz() {
        return csxz;
    }

    public void setCsxz(String csxz) {
        this.csxz = csxz;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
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

    public String getLook_type() {
        return look_type;
    }

    public void setLook_type(String look_type) {
        this.look_type = look_type;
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

    public String getFloor_des() {
        return floor_des;
    }

    public void setFloor_des(String floor_des) {
        this.floor_des = floor_des;
    }

    /**
     * On a managed object this returns the linked Realm object, or null when no link was stored.
     */
    public ShopSellDetailRealmAttr getEstate_attr() {
        return estate_attr;
    }

    public void setEstate_attr(ShopSellDetailRealmAttr estate_attr) {
        this.estate_attr = estate_attr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the unit price text unchanged. Deriving a total from it and an area is not done
     * here; total_price is stored on its own.
     */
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

    public String getHousesituation() {
        return housesituation;
    }

    public void setHousesituation(String housesituation) {
        this.housesituation = housesituation;
    }

    public String getNiandai() {
        return niandai;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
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

    /**
     * On a managed object, changes made through the returned object write to the linked row, not
     * to this one, and still require a write transaction.
     */
    public ShopSellDetailRealmAttach getEstate_attach() {
        return estate_attach;
    }

    public void setEstate_attach(ShopSellDetailRealmAttach estate_attach) {
        this.estate_attach = estate_attach;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Writes only user_id. It does not touch agentid or agent_id, which callers must set
     * separately if they should match.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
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
     * Returns the raw stored int. Any nonzero test or other mapping to a favourited state happens
     * in the caller.
     */
    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * On a managed object this returns Realm's live list: adding or removing items writes to the
     * database and must happen inside a write transaction. On an unmanaged object it is the plain
     * field, or null if never set.
     */
    public RealmList<PicFileRealm> getFile() {
        return file;
    }

    /**
     * Replaces the whole list. On a managed object the stored list is rewritten to match the given
     * items.
     */
    public void setFile(RealmList<PicFileRealm> file) {
        this.file = file;
    }


}
