/*
 * Keeps one listing record as a Realm model object so it can be stored in a local Realm database,
 * queried and read back. Each value sits in a private field. Each public getX/setX pair forwards
 * to the matching realmGet$/realmSet$ accessor of the proxy interface and never touches the field
 * directly. On a plain instance made with new, those accessors read and write the Java fields, so
 * the object acts as an ordinary bean; on a managed instance Realm's proxy subclass overrides them
 * to read and write the database row. The int id is the primary key of the row, and estate_attr,
 * estate_attach and file link the record to other Realm objects.
 */
package com.elrivio.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_BuildSellDetailRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extending RealmObject lets Realm treat each declared field as a column, and the implemented
 * interface declares the realmGet$ and realmSet$ pairs that the proxy subclass replaces. Adding,
 * removing or retyping a field changes the stored schema. Realm accepts that only with a schema
 * version bump and a migration; without them, opening an existing database fails.
 */
public class BuildSellDetailRealm extends RealmObject
    implements com_elrivio_realm_BuildSellDetailRealmRealmProxyInterface {
  /**
   * String columns like this one start as null on an unmanaged instance and are nullable in the
   * database, so callers must expect null whenever no value was set.
   */
  private String biaoqian;
  private String residentialareas;
  private String detailssales;
  private String pedestal;
  private String unit;
  /**
   * Every time-named field in this class, including this one, entrust_end_time, the certificate
   * times and the exclusive times, is a String, so Realm cannot compare them as dates; ordering or
   * range checks need the caller to parse them first.
   */
  private String entrust_start_time;
  private String entrust_end_time;
  private String housing_resources_id;
  private String title;
  /**
   * Held as text rather than a number, so arithmetic needs parsing by the caller. A Realm sort on
   * this column compares strings, so "95" sorts after "120" because the character 9 is greater
   * than 1.
   */
  private String price;
  private String mianji;
  private String nei_mianji;
  private String roomnum;
  private String floor;
  private String total_floor;
  private String niandai;
  private String certificatestime;
  private String whethermortgage;
  private String exclusivestarttime;
  private String exclusiveendtime;
  private String floor_type;
  private String propertystatus;
  private String injacke;
  /**
   * Primary key: Realm indexes it and allows one row per value. Copying a second object with id 7
   * through copyToRealm throws, while copyToRealmOrUpdate overwrites the existing row with id 7.
   * An id that is never set stays 0, so several such records would all collide on key 0.
   */
  @PrimaryKey private int id;
  private String housenum;
  private String img;
  /**
   * Primitive int, so a missing value reads back as 0 rather than null. The same holds for every
   * int and double field in this class, including the shop and count fields declared at the
   * bottom.
   */
  private int agent_id;
  private int estate_id;
  private String estate_name;
  private String city_name;
  private String area_name;
  private String road_name;
  private String zhuangxiu;
  private String chaoxiang;
  private String tese;
  private String address;
  /**
   * With lng this forms a coordinate pair stored as two separate double columns. An unset pair
   * reads as 0.0, 0.0, which cannot be told apart from a real point at those coordinates.
   */
  private double lat;
  private double lng;
  private String jtcx;
  private String zxms;
  private String matching;
  private String elevator;
  private String fwyt;
  private String csxz;
  private int hits;
  private int room;
  private int ting;
  private int wei;
  private int chu;
  private int yang;
  private String wyyt;
  private String look_type;
  private String mortgage;
  private String certificate_time;
  private String wyxz;
  private String floor_des;
  /**
   * To-one link to another Realm object. Setting it to null removes the link but leaves the linked
   * object in the database, and deleting this record with deleteFromRealm does not delete the
   * object it points to either.
   */
  private BuildSellDetailRealmAttr estate_attr;
  private BuildSellDetailRealmAttach estate_attach;
  /**
   * To-many list of PicFileRealm objects. On an unmanaged instance it stays null until setFile is
   * called. On a managed instance Realm supplies a live list bound to this row, and any change to
   * that list must happen inside a write transaction.
   */
  private RealmList<PicFileRealm> file;
  private int user_id;
  private String mobile;
  private String EmployeeID;
  private String truename;
  private String agent_city_name;
  private String agent_area_name;
  private String total_price;
  private String housesituation;

  /**
   * Realm needs a public no-argument constructor to build instances when it reads rows. For an
   * object created with new, the instanceof test is false and nothing else runs, so the object
   * stays unmanaged until it is copied into a Realm.
   */
  public BuildSellDetailRealm() {
    // Managed proxies need their Realm context attached on creation
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads through realmGet$ and not the field, so the same call works on both kinds of instance.
   * The proxy subclass overrides the accessor to read the database row, while the Java field of a
   * managed object is never filled and would return a default. Every public getter below follows
   * this pattern.
   */
  public String getBiaoqian() {
    return realmGet$biaoqian();
  }

  /**
   * Forwards to realmSet$ for the same reason. On a managed instance the value is written to the
   * database, and Realm throws IllegalStateException if no write transaction is open. On an
   * unmanaged instance the call only changes this object's field.
   */
  public void setBiaoqian(String biaoqian) {
    realmSet$biaoqian(biaoqian);
  }

  public String getResidentialareas() {
    return realmGet$residentialareas();
  }

  public void setResidentialareas(String residentialareas) {
    realmSet$residentialareas(residentialareas);
  }

  public String getDetailssales() {
    return realmGet$detailssales();
  }

  public void setDetailssales(String detailssales) {
    realmSet$detailssales(detailssales);
  }

  public String getPedestal() {
    return realmGet$pedestal();
  }

  public void setPedestal(String pedestal) {
    realmSet$pedestal(pedestal);
  }

  public String getUnit() {
    return realmGet$unit();
  }

  public void setUnit(String unit) {
    realmSet$unit(unit);
  }

  public String getHousing_resources_id() {
    return realmGet$housing_resources_id();
  }

  public void setHousing_resources_id(String housing_resources_id) {
    realmSet$housing_resources_id(housing_resources_id);
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public String getPrice() {
    return realmGet$price();
  }

  public void setPrice(String price) {
    realmSet$price(price);
  }

  /**
   * Reads total_price, a String column stored apart from price. Nothing in this class derives one
   * from the other, so the two must be set separately and can disagree.
   */
  public String getTotal_price() {
    return realmGet$total_price();
  }

  public void setTotal_price(String total_price) {
    realmSet$total_price(total_price);
  }

  public String getMianji() {
    return realmGet$mianji();
  }

  public void setMianji(String mianji) {
    realmSet$mianji(mianji);
  }

  public String getNei_mianji() {
    return realmGet$nei_mianji();
  }

  public void setNei_mianji(String nei_mianji) {
    realmSet$nei_mianji(nei_mianji);
  }

  public String getRoomnum() {
    return realmGet$roomnum();
  }

  public void setRoomnum(String roomnum) {
    realmSet$roomnum(roomnum);
  }

  public String getFloor() {
    return realmGet$floor();
  }

  public void setFloor(String floor) {
    realmSet$floor(floor);
  }

  public String getTotal_floor() {
    return realmGet$total_floor();
  }

  public void setTotal_floor(String total_floor) {
    realmSet$total_floor(total_floor);
  }

  public String getHousesituation() {
    return realmGet$housesituation();
  }

  public void setHousesituation(String housesituation) {
    realmSet$housesituation(housesituation);
  }

  public String getNiandai() {
    return realmGet$niandai();
  }

  public void setNiandai(String niandai) {
    realmSet$niandai(niandai);
  }

  public String getCertificatestime() {
    return realmGet$certificatestime();
  }

  public void setCertificatestime(String certificatestime) {
    realmSet$certificatestime(certificatestime);
  }

  public String getWhethermortgage() {
    return realmGet$whethermortgage();
  }

  public void setWhethermortgage(String whethermortgage) {
    realmSet$whethermortgage(whethermortgage);
  }

  public String getExclusivestarttime() {
    return realmGet$exclusivestarttime();
  }

  public void setExclusivestarttime(String exclusivestarttime) {
    realmSet$exclusivestarttime(exclusivestarttime);
  }

  public String getExclusiveendtime() {
    return realmGet$exclusiveendtime();
  }

  public void setExclusiveendtime(String exclusiveendtime) {
    realmSet$exclusiveendtime(exclusiveendtime);
  }

  public String getFloor_type() {
    return realmGet$floor_type();
  }

  public void setFloor_type(String floor_type) {
    realmSet$floor_type(floor_type);
  }

  public String getPropertystatus() {
    return realmGet$propertystatus();
  }

  public void setPropertystatus(String propertystatus) {
    realmSet$propertystatus(propertystatus);
  }

  public String getInjacke() {
    return realmGet$injacke();
  }

  public void setInjacke(String injacke) {
    realmSet$injacke(injacke);
  }

  public String getEntrust_start_time() {
    return realmGet$entrust_start_time();
  }

  public void setEntrust_start_time(String entrust_start_time) {
    realmSet$entrust_start_time(entrust_start_time);
  }

  public String getEntrust_end_time() {
    return realmGet$entrust_end_time();
  }

  public void setEntrust_end_time(String entrust_end_time) {
    realmSet$entrust_end_time(entrust_end_time);
  }

  /**
   * Reads the primary key. On a managed object whose row was deleted or whose Realm is closed,
   * this and every other getter throws IllegalStateException and returns no stale value; using the
   * object from a thread other than the one that obtained it throws as well.
   */
  public int getId() {
    return realmGet$id();
  }

  /**
   * Meaningful only before the object is copied into a Realm. Once the object is managed, Realm
   * refuses to change a primary key value and throws.
   */
  public void setId(int id) {
    realmSet$id(id);
  }

  public String getHousenum() {
    return realmGet$housenum();
  }

  public void setHousenum(String housenum) {
    realmSet$housenum(housenum);
  }

  public String getImg() {
    return realmGet$img();
  }

  public void setImg(String img) {
    realmSet$img(img);
  }

  public int getAgent_id() {
    return realmGet$agent_id();
  }

  public void setAgent_id(int agent_id) {
    realmSet$agent_id(agent_id);
  }

  public int getEstate_id() {
    return realmGet$estate_id();
  }

  public void setEstate_id(int estate_id) {
    realmSet$estate_id(estate_id);
  }

  public String getEstate_name() {
    return realmGet$estate_name();
  }

  public void setEstate_name(String estate_name) {
    realmSet$estate_name(estate_name);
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

  public String getRoad_name() {
    return realmGet$road_name();
  }

  public void setRoad_name(String road_name) {
    realmSet$road_name(road_name);
  }

  public String getZhuangxiu() {
    return realmGet$zhuangxiu();
  }

  public void setZhuangxiu(String zhuangxiu) {
    realmSet$zhuangxiu(zhuangxiu);
  }

  public String getChaoxiang() {
    return realmGet$chaoxiang();
  }

  public void setChaoxiang(String chaoxiang) {
    realmSet$chaoxiang(chaoxiang);
  }

  public String getTese() {
    return realmGet$tese();
  }

  public void setTese(String tese) {
    realmSet$tese(tese);
  }

  public String getAddress() {
    return realmGet$address();
  }

  public void setAddress(String address) {
    realmSet$address(address);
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

  public String getJtcx() {
    return realmGet$jtcx();
  }

  public void setJtcx(String jtcx) {
    realmSet$jtcx(jtcx);
  }

  public String getZxms() {
    return realmGet$zxms();
  }

  public void setZxms(String zxms) {
    realmSet$zxms(zxms);
  }

  public String getMatching() {
    return realmGet$matching();
  }

  public void setMatching(String matching) {
    realmSet$matching(matching);
  }

  public String getElevator() {
    return realmGet$elevator();
  }

  public void setElevator(String elevator) {
    realmSet$elevator(elevator);
  }

  public String getFwyt() {
    return realmGet$fwyt();
  }

  public void setFwyt(String fwyt) {
    realmSet$fwyt(fwyt);
  }

  public String getCsxz() {
    return realmGet$csxz();
  }

  public void setCsxz(String csxz) {
    realmSet$csxz(csxz);
  }

  public int getHits() {
    return realmGet$hits();
  }

  public void setHits(int hits) {
    realmSet$hits(hits);
  }

  public int getRoom() {
    return realmGet$room();
  }

  public void setRoom(int room) {
    realmSet$room(room);
  }

  public int getTing() {
    return realmGet$ting();
  }

  public void setTing(int ting) {
    realmSet$ting(ting);
  }

  public int getWei() {
    return realmGet$wei();
  }

  public void setWei(int wei) {
    realmSet$wei(wei);
  }

  public int getChu() {
    return realmGet$chu();
  }

  public void setChu(int chu) {
    realmSet$chu(chu);
  }

  public int getYang() {
    return realmGet$yang();
  }

  public void setYang(int yang) {
    realmSet$yang(yang);
  }

  public String getWyyt() {
    return realmGet$wyyt();
  }

  public void setWyyt(String wyyt) {
    realmSet$wyyt(wyyt);
  }

  public String getLook_type() {
    return realmGet$look_type();
  }

  public void setLook_type(String look_type) {
    realmSet$look_type(look_type);
  }

  public String getMortgage() {
    return realmGet$mortgage();
  }

  public void setMortgage(String mortgage) {
    realmSet$mortgage(mortgage);
  }

  public String getCertificate_time() {
    return realmGet$certificate_time();
  }

  public void setCertificate_time(String certificate_time) {
    realmSet$certificate_time(certificate_time);
  }

  public String getWyxz() {
    return realmGet$wyxz();
  }

  public void setWyxz(String wyxz) {
    realmSet$wyxz(wyxz);
  }

  public String getFloor_des() {
    return realmGet$floor_des();
  }

  public void setFloor_des(String floor_des) {
    realmSet$floor_des(floor_des);
  }

  /**
   * Returns null when no linked object was set. On a managed record the result is itself a managed
   * object backed by its own row, so it follows the same transaction and thread rules as this one.
   */
  public BuildSellDetailRealmAttr getEstate_attr() {
    return realmGet$estate_attr();
  }

  public void setEstate_attr(BuildSellDetailRealmAttr estate_attr) {
    realmSet$estate_attr(estate_attr);
  }

  public BuildSellDetailRealmAttach getEstate_attach() {
    return realmGet$estate_attach();
  }

  public void setEstate_attach(BuildSellDetailRealmAttach estate_attach) {
    realmSet$estate_attach(estate_attach);
  }

  public int getUser_id() {
    return realmGet$user_id();
  }

  public void setUser_id(int user_id) {
    realmSet$user_id(user_id);
  }

  public String getMobile() {
    return realmGet$mobile();
  }

  public void setMobile(String mobile) {
    realmSet$mobile(mobile);
  }

  /**
   * The field and its accessors keep the capitalised name EmployeeID, so the database column is
   * EmployeeID while the bean method is getEmployeeID. Realm queries that name the field by string
   * must use the capitalised form.
   */
  public String getEmployeeID() {
    return realmGet$EmployeeID();
  }

  public void setEmployeeID(String employeeID) {
    realmSet$EmployeeID(employeeID);
  }

  public String getTruename() {
    return realmGet$truename();
  }

  public void setTruename(String truename) {
    realmSet$truename(truename);
  }

  public String getAgent_city_name() {
    return realmGet$agent_city_name();
  }

  public void setAgent_city_name(String agent_city_name) {
    realmSet$agent_city_name(agent_city_name);
  }

  public String getAgent_area_name() {
    return realmGet$agent_area_name();
  }

  public void setAgent_area_name(String agent_area_name) {
    realmSet$agent_area_name(agent_area_name);
  }

  /**
   * The weixin field is declared at the bottom of the class, after the accessors, and its getter
   * and setter work the same way as those for the fields declared at the top.
   */
  public String getWeixin() {
    return realmGet$weixin();
  }

  public void setWeixin(String weixin) {
    realmSet$weixin(weixin);
  }

  public int getShopid() {
    return realmGet$shopid();
  }

  public void setShopid(int shopid) {
    realmSet$shopid(shopid);
  }

  public String getShopname() {
    return realmGet$shopname();
  }

  public void setShopname(String shopname) {
    realmSet$shopname(shopname);
  }

  /**
   * Shop coordinates are stored apart from lat and lng, so a record carries two independent
   * coordinate pairs, and neither pair is computed from the other anywhere in this class.
   */
  public double getShop_lat() {
    return realmGet$shop_lat();
  }

  public void setShop_lat(double shop_lat) {
    realmSet$shop_lat(shop_lat);
  }

  public double getShop_lng() {
    return realmGet$shop_lng();
  }

  public void setShop_lng(double shop_lng) {
    realmSet$shop_lng(shop_lng);
  }

  public String getAgent_img() {
    return realmGet$agent_img();
  }

  public void setAgent_img(String agent_img) {
    realmSet$agent_img(agent_img);
  }

  public String getDpf() {
    return realmGet$dpf();
  }

  public void setDpf(String dpf) {
    realmSet$dpf(dpf);
  }

  public int getDp_total() {
    return realmGet$dp_total();
  }

  public void setDp_total(int dp_total) {
    realmSet$dp_total(dp_total);
  }

  public int getEnlist_count() {
    return realmGet$enlist_count();
  }

  public void setEnlist_count(int enlist_count) {
    realmSet$enlist_count(enlist_count);
  }

  public int getCollection_count() {
    return realmGet$collection_count();
  }

  public void setCollection_count(int collection_count) {
    realmSet$collection_count(collection_count);
  }

  /**
   * Returns an int rather than a boolean, so callers compare it with specific numbers themselves.
   * On an instance where it was never set, it reads as 0.
   */
  public int getIs_collection() {
    return realmGet$is_collection();
  }

  public void setIs_collection(int is_collection) {
    realmSet$is_collection(is_collection);
  }

  /**
   * Can return null on an unmanaged instance that never had setFile called. On a managed instance
   * the returned list is live, so it reflects later writes to the row without being fetched again.
   */
  public RealmList<PicFileRealm> getFile() {
    return realmGet$file();
  }

  /**
   * On an unmanaged instance, realmSet$file keeps the caller's list reference itself, so later
   * changes the caller makes to that list show through getFile on this object.
   */
  public void setFile(RealmList<PicFileRealm> file) {
    realmSet$file(file);
  }

  /**
   * The realmGet$ accessors below are the field-backed versions used by unmanaged instances. Each
   * returns its field as stored, with no null handling or conversion, and the proxy subclass
   * overrides all of them to read the database row instead.
   */
  @Override
  public String realmGet$EmployeeID() {
    return EmployeeID;
  }

  @Override
  public String realmGet$address() {
    return address;
  }

  @Override
  public String realmGet$agent_area_name() {
    return agent_area_name;
  }

  @Override
  public String realmGet$agent_city_name() {
    return agent_city_name;
  }

  @Override
  public int realmGet$agent_id() {
    return agent_id;
  }

  @Override
  public String realmGet$agent_img() {
    return agent_img;
  }

  @Override
  public String realmGet$area_name() {
    return area_name;
  }

  @Override
  public String realmGet$biaoqian() {
    return biaoqian;
  }

  @Override
  public String realmGet$certificate_time() {
    return certificate_time;
  }

  @Override
  public String realmGet$certificatestime() {
    return certificatestime;
  }

  @Override
  public String realmGet$chaoxiang() {
    return chaoxiang;
  }

  @Override
  public int realmGet$chu() {
    return chu;
  }

  @Override
  public String realmGet$city_name() {
    return city_name;
  }

  @Override
  public int realmGet$collection_count() {
    return collection_count;
  }

  @Override
  public String realmGet$csxz() {
    return csxz;
  }

  @Override
  public String realmGet$detailssales() {
    return detailssales;
  }

  @Override
  public int realmGet$dp_total() {
    return dp_total;
  }

  @Override
  public String realmGet$dpf() {
    return dpf;
  }

  @Override
  public String realmGet$elevator() {
    return elevator;
  }

  @Override
  public int realmGet$enlist_count() {
    return enlist_count;
  }

  @Override
  public String realmGet$entrust_end_time() {
    return entrust_end_time;
  }

  @Override
  public String realmGet$entrust_start_time() {
    return entrust_start_time;
  }

  @Override
  public BuildSellDetailRealmAttach realmGet$estate_attach() {
    return estate_attach;
  }

  @Override
  public BuildSellDetailRealmAttr realmGet$estate_attr() {
    return estate_attr;
  }

  @Override
  public int realmGet$estate_id() {
    return estate_id;
  }

  @Override
  public String realmGet$estate_name() {
    return estate_name;
  }

  @Override
  public String realmGet$exclusiveendtime() {
    return exclusiveendtime;
  }

  @Override
  public String realmGet$exclusivestarttime() {
    return exclusivestarttime;
  }

  /**
   * Returns the list field itself, so on an unmanaged instance every caller shares one list with
   * whoever set it.
   */
  @Override
  public RealmList<PicFileRealm> realmGet$file() {
    return file;
  }

  @Override
  public String realmGet$floor() {
    return floor;
  }

  @Override
  public String realmGet$floor_des() {
    return floor_des;
  }

  @Override
  public String realmGet$floor_type() {
    return floor_type;
  }

  @Override
  public String realmGet$fwyt() {
    return fwyt;
  }

  @Override
  public int realmGet$hits() {
    return hits;
  }

  @Override
  public String realmGet$housenum() {
    return housenum;
  }

  @Override
  public String realmGet$housesituation() {
    return housesituation;
  }

  @Override
  public String realmGet$housing_resources_id() {
    return housing_resources_id;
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
  public String realmGet$injacke() {
    return injacke;
  }

  @Override
  public int realmGet$is_collection() {
    return is_collection;
  }

  @Override
  public String realmGet$jtcx() {
    return jtcx;
  }

  @Override
  public double realmGet$lat() {
    return lat;
  }

  @Override
  public double realmGet$lng() {
    return lng;
  }

  @Override
  public String realmGet$look_type() {
    return look_type;
  }

  @Override
  public String realmGet$matching() {
    return matching;
  }

  @Override
  public String realmGet$mianji() {
    return mianji;
  }

  @Override
  public String realmGet$mobile() {
    return mobile;
  }

  @Override
  public String realmGet$mortgage() {
    return mortgage;
  }

  @Override
  public String realmGet$nei_mianji() {
    return nei_mianji;
  }

  @Override
  public String realmGet$niandai() {
    return niandai;
  }

  @Override
  public String realmGet$pedestal() {
    return pedestal;
  }

  @Override
  public String realmGet$price() {
    return price;
  }

  @Override
  public String realmGet$propertystatus() {
    return propertystatus;
  }

  @Override
  public String realmGet$residentialareas() {
    return residentialareas;
  }

  @Override
  public String realmGet$road_name() {
    return road_name;
  }

  @Override
  public int realmGet$room() {
    return room;
  }

  @Override
  public String realmGet$roomnum() {
    return roomnum;
  }

  /**
   * Reads the field directly, so an unmanaged instance that never had setShop_lat called returns
   * 0.0 here.
   */
  @Override
  public double realmGet$shop_lat() {
    return shop_lat;
  }

  @Override
  public double realmGet$shop_lng() {
    return shop_lng;
  }

  @Override
  public int realmGet$shopid() {
    return shopid;
  }

  @Override
  public String realmGet$shopname() {
    return shopname;
  }

  @Override
  public String realmGet$tese() {
    return tese;
  }

  @Override
  public int realmGet$ting() {
    return ting;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$total_floor() {
    return total_floor;
  }

  @Override
  public String realmGet$total_price() {
    return total_price;
  }

  @Override
  public String realmGet$truename() {
    return truename;
  }

  @Override
  public String realmGet$unit() {
    return unit;
  }

  @Override
  public int realmGet$user_id() {
    return user_id;
  }

  @Override
  public int realmGet$wei() {
    return wei;
  }

  @Override
  public String realmGet$weixin() {
    return weixin;
  }

  @Override
  public String realmGet$whethermortgage() {
    return whethermortgage;
  }

  @Override
  public String realmGet$wyxz() {
    return wyxz;
  }

  @Override
  public String realmGet$wyyt() {
    return wyyt;
  }

  @Override
  public int realmGet$yang() {
    return yang;
  }

  @Override
  public String realmGet$zhuangxiu() {
    return zhuangxiu;
  }

  @Override
  public String realmGet$zxms() {
    return zxms;
  }

  /**
   * The realmSet$ accessors below only assign the field, with no validation, so a null String or
   * any number is stored exactly as given. This one needs no this qualifier because the parameter
   * employeeID differs in case from the field EmployeeID.
   */
  @Override
  public void realmSet$EmployeeID(String employeeID) {
    EmployeeID = employeeID;
  }

  @Override
  public void realmSet$address(String address) {
    this.address = address;
  }

  @Override
  public void realmSet$agent_area_name(String agent_area_name) {
    this.agent_area_name = agent_area_name;
  }

  @Override
  public void realmSet$agent_city_name(String agent_city_name) {
    this.agent_city_name = agent_city_name;
  }

  @Override
  public void realmSet$agent_id(int agent_id) {
    this.agent_id = agent_id;
  }

  @Override
  public void realmSet$agent_img(String agent_img) {
    this.agent_img = agent_img;
  }

  @Override
  public void realmSet$area_name(String area_name) {
    this.area_name = area_name;
  }

  @Override
  public void realmSet$biaoqian(String biaoqian) {
    this.biaoqian = biaoqian;
  }

  @Override
  public void realmSet$certificate_time(String certificate_time) {
    this.certificate_time = certificate_time;
  }

  @Override
  public void realmSet$certificatestime(String certificatestime) {
    this.certificatestime = certificatestime;
  }

  @Override
  public void realmSet$chaoxiang(String chaoxiang) {
    this.chaoxiang = chaoxiang;
  }

  @Override
  public void realmSet$chu(int chu) {
    this.chu = chu;
  }

  @Override
  public void realmSet$city_name(String city_name) {
    this.city_name = city_name;
  }

  @Override
  public void realmSet$collection_count(int collection_count) {
    this.collection_count = collection_count;
  }

  @Override
  public void realmSet$csxz(String csxz) {
    this.csxz = csxz;
  }

  @Override
  public void realmSet$detailssales(String detailssales) {
    this.detailssales = detailssales;
  }

  @Override
  public void realmSet$dp_total(int dp_total) {
    this.dp_total = dp_total;
  }

  @Override
  public void realmSet$dpf(String dpf) {
    this.dpf = dpf;
  }

  @Override
  public void realmSet$elevator(String elevator) {
    this.elevator = elevator;
  }

  @Override
  public void realmSet$enlist_count(int enlist_count) {
    this.enlist_count = enlist_count;
  }

  @Override
  public void realmSet$entrust_end_time(String entrust_end_time) {
    this.entrust_end_time = entrust_end_time;
  }

  @Override
  public void realmSet$entrust_start_time(String entrust_start_time) {
    this.entrust_start_time = entrust_start_time;
  }

  @Override
  public void realmSet$estate_attach(BuildSellDetailRealmAttach estate_attach) {
    this.estate_attach = estate_attach;
  }

  @Override
  public void realmSet$estate_attr(BuildSellDetailRealmAttr estate_attr) {
    this.estate_attr = estate_attr;
  }

  @Override
  public void realmSet$estate_id(int estate_id) {
    this.estate_id = estate_id;
  }

  @Override
  public void realmSet$estate_name(String estate_name) {
    this.estate_name = estate_name;
  }

  @Override
  public void realmSet$exclusiveendtime(String exclusiveendtime) {
    this.exclusiveendtime = exclusiveendtime;
  }

  @Override
  public void realmSet$exclusivestarttime(String exclusivestarttime) {
    this.exclusivestarttime = exclusivestarttime;
  }

  @Override
  public void realmSet$file(RealmList<PicFileRealm> file) {
    this.file = file;
  }

  @Override
  public void realmSet$floor(String floor) {
    this.floor = floor;
  }

  @Override
  public void realmSet$floor_des(String floor_des) {
    this.floor_des = floor_des;
  }

  @Override
  public void realmSet$floor_type(String floor_type) {
    this.floor_type = floor_type;
  }

  @Override
  public void realmSet$fwyt(String fwyt) {
    this.fwyt = fwyt;
  }

  @Override
  public void realmSet$hits(int hits) {
    this.hits = hits;
  }

  @Override
  public void realmSet$housenum(String housenum) {
    this.housenum = housenum;
  }

  @Override
  public void realmSet$housesituation(String housesituation) {
    this.housesituation = housesituation;
  }

  @Override
  public void realmSet$housing_resources_id(String housing_resources_id) {
    this.housing_resources_id = housing_resources_id;
  }

  /**
   * Assigns without checking for duplicates. The id is only held unique once the object is copied
   * into a Realm, so two unmanaged objects can hold the same id at the same time.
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
  public void realmSet$injacke(String injacke) {
    this.injacke = injacke;
  }

  @Override
  public void realmSet$is_collection(int is_collection) {
    this.is_collection = is_collection;
  }

  @Override
  public void realmSet$jtcx(String jtcx) {
    this.jtcx = jtcx;
  }

  /**
   * Accepts any double, including NaN or a value outside the range of a latitude, because nothing
   * on this path checks it.
   */
  @Override
  public void realmSet$lat(double lat) {
    this.lat = lat;
  }

  @Override
  public void realmSet$lng(double lng) {
    this.lng = lng;
  }

  @Override
  public void realmSet$look_type(String look_type) {
    this.look_type = look_type;
  }

  @Override
  public void realmSet$matching(String matching) {
    this.matching = matching;
  }

  @Override
  public void realmSet$mianji(String mianji) {
    this.mianji = mianji;
  }

  @Override
  public void realmSet$mobile(String mobile) {
    this.mobile = mobile;
  }

  @Override
  public void realmSet$mortgage(String mortgage) {
    this.mortgage = mortgage;
  }

  @Override
  public void realmSet$nei_mianji(String nei_mianji) {
    this.nei_mianji = nei_mianji;
  }

  @Override
  public void realmSet$niandai(String niandai) {
    this.niandai = niandai;
  }

  @Override
  public void realmSet$pedestal(String pedestal) {
    this.pedestal = pedestal;
  }

  @Override
  public void realmSet$price(String price) {
    this.price = price;
  }

  @Override
  public void realmSet$propertystatus(String propertystatus) {
    this.propertystatus = propertystatus;
  }

  @Override
  public void realmSet$residentialareas(String residentialareas) {
    this.residentialareas = residentialareas;
  }

  @Override
  public void realmSet$road_name(String road_name) {
    this.road_name = road_name;
  }

  @Override
  public void realmSet$room(int room) {
    this.room = room;
  }

  @Override
  public void realmSet$roomnum(String roomnum) {
    this.roomnum = roomnum;
  }

  @Override
  public void realmSet$shop_lat(double shop_lat) {
    this.shop_lat = shop_lat;
  }

  @Override
  public void realmSet$shop_lng(double shop_lng) {
    this.shop_lng = shop_lng;
  }

  @Override
  public void realmSet$shopid(int shopid) {
    this.shopid = shopid;
  }

  @Override
  public void realmSet$shopname(String shopname) {
    this.shopname = shopname;
  }

  @Override
  public void realmSet$tese(String tese) {
    this.tese = tese;
  }

  @Override
  public void realmSet$ting(int ting) {
    this.ting = ting;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$total_floor(String total_floor) {
    this.total_floor = total_floor;
  }

  @Override
  public void realmSet$total_price(String total_price) {
    this.total_price = total_price;
  }

  @Override
  public void realmSet$truename(String truename) {
    this.truename = truename;
  }

  @Override
  public void realmSet$unit(String unit) {
    this.unit = unit;
  }

  @Override
  public void realmSet$user_id(int user_id) {
    this.user_id = user_id;
  }

  @Override
  public void realmSet$wei(int wei) {
    this.wei = wei;
  }

  @Override
  public void realmSet$weixin(String weixin) {
    this.weixin = weixin;
  }

  @Override
  public void realmSet$whethermortgage(String whethermortgage) {
    this.whethermortgage = whethermortgage;
  }

  @Override
  public void realmSet$wyxz(String wyxz) {
    this.wyxz = wyxz;
  }

  @Override
  public void realmSet$wyyt(String wyyt) {
    this.wyyt = wyyt;
  }

  @Override
  public void realmSet$yang(int yang) {
    this.yang = yang;
  }

  @Override
  public void realmSet$zhuangxiu(String zhuangxiu) {
    this.zhuangxiu = zhuangxiu;
  }

  /**
   * Each column is reached through four methods: the public getter and setter forward to this
   * realmSet$ and its matching realmGet$. Changing one field's type therefore has to be done in
   * those four methods and in the field declaration together.
   */
  @Override
  public void realmSet$zxms(String zxms) {
    this.zxms = zxms;
  }

  /**
   * Declared below the accessors but stored like the fields at the top of the class; position in
   * the class body makes no difference to whether Realm keeps a field as a column.
   */
  private String weixin;

  /**
   * An unset shop id reads as 0 and an unset shop name as null, so callers have to check the two
   * values separately.
   */
  private int shopid;
  private String shopname;
  private double shop_lat;
  private double shop_lng;
  private String agent_img;

  /**
   * Kept as a String while the neighbouring dp_total, enlist_count and collection_count are ints,
   * so dpf needs parsing before any arithmetic with them.
   */
  private String dpf;
  private int dp_total;
  private int enlist_count;
  private int collection_count;
  private int is_collection;
}
