/*
 * Holds one housing listing's details as a record that Realm stores, keyed by HousingResourcesID.
 * Nearly every member is a plain property whose getter and setter store or return the value
 * unchanged. Most values, prices and areas included, are kept as text, while room counts, the
 * elevator value and the coordinates are numeric. Two members do more: the constructor presets
 * elevator to -1, and setImageUrl takes a raw JSON value and rebuilds the image list from it.
 * Image URLs and media entries are held as Realm lists, the latter linking to MediaUrlRealm rows.
 */
package com.elrivio.realm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Extends RealmObject, so instances become Realm-managed rows once stored; after that, every
 * setter call must run inside a Realm write transaction.
 */
@SuppressWarnings("all")
public class InnerHouseDetailRealm extends RealmObject {
    /**
     * Realm requires this value to be unique among stored rows of this class, so two listings with
     * the same ID cannot both be stored as separate rows.
     */
    @PrimaryKey
    private String HousingResourcesID;

    /**
     * HousingResourcesNo is a separate string from the primary key, and nothing in this class ties
     * the two together or checks that they agree.
     */
    private String HousingResourcesNo;
    private String TransactionType;
    private String PropertyName;
    private String BuildingName;
    private String UnitName;
    private String DoorName;
    private String PropertyAddress;
    private String City;
    private String agent_img;
    private String Aspect;
    private String BuildingTime;
    private String Layer;
    private String FloorCount;
    private String Buildarea;
    private String RentWay;
    private String Area;
    private String Sleevearea;
    /**
     * AllPrice and Price are free text that nothing here parses or checks, so any arithmetic on
     * them must convert them first and cope with empty or non-numeric values.
     */
    private String AllPrice;
    private String Price;
    /**
     * Coordinates default to 0.0 when never set, so a 0,0 pair cannot be told apart from a missing
     * location by its value alone.
     */
    private double lat;
    private double lng;
    /**
     * Assigned only through setImageUrl, which always puts in a new list; until that setter runs,
     * the field stays null.
     */
    private RealmList<String> ImageUrl;

    /**
     * Room counts are primitive ints, so a missing value reads as 0, unlike elevator, which starts
     * at -1.
     */
    private int RoomNum;
    private int ParlorNum;
    private int WashroomNum;
    private int Kitchen;
    private int BalconyNum;
    private String PayRentWay;
    private String LeaseCashPledge;
    private String SellTag;
    /**
     * RecordTime, ExpirationTime and the other time fields are strings kept in whatever format
     * they arrive in; nothing here parses, orders or compares them.
     */
    private String RecordTime;
    private String ExpirationTime;
    private String PropertyRight;
    private String UseType;
    private String Decoration;
    private String Actuality;
    /**
     * IsKey is a string rather than a boolean, so the set of values it may hold is decided outside
     * this class.
     */
    private String IsKey;
    /**
     * Starts at -1 through the constructor instead of Java's default 0, so a reader can tell a
     * value that was never assigned from an explicit 0.
     */
    private int elevator;
    private String zxms;
    private String jtcx;
    private String hxmd;
    private String zbpt;
    private String xqjs;
    private String marks;

    //"Second_num": "二手房数量", "chuzu_num": "出租数量", "xiezilou_num": "写字楼数量", "xiezilouchuzu_num": "写字楼出租数量", "shangpu_num": "商铺数量", "shangpuchuzu_num": "商铺出租数量"
    private String second_num;
    private String chuzu_num;
    private String xiezilou_num;
    private String xiezilouchuzu_num;
    private String shangpu_num;
    private String shangpuchuzu_num;

    private String hushu;
    private String chanquan;
    private String wuyefee;
    private String wygs;
    private String chewei;
    private String lhl;
    private String rjl;

    private String sfyy;
    private String match;

    private String update_time;
    private String RegistrationDepartmentName;
    private String RegistrationTrueName;

    /**
     * Links to MediaUrlRealm rows; the setter stores the list reference it is given as is, and the
     * field stays null until that setter is called.
     */
    private RealmList<MediaUrlRealm> mediaUrlRealms;
    private String Structure;
    private String StartingTime;
    private String IsMortgage;
    private String title;


    public RealmList<MediaUrlRealm> getMediaUrlRealms() {
        return mediaUrlRealms;
    }

    public void setMediaUrlRealms(RealmList<MediaUrlRealm> mediaUrlRealms) {
        this.mediaUrlRealms = mediaUrlRealms;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getRecordTime() {
        return RecordTime;
    }

    public void setRecordTime(String recordTime) {
        RecordTime = recordTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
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

    public String getHxmd() {
        return hxmd;
    }

    public void setHxmd(String hxmd) {
        this.hxmd = hxmd;
    }

    public String getZbpt() {
        return zbpt;
    }

    public void setZbpt(String zbpt) {
        this.zbpt = zbpt;
    }

    public String getXqjs() {
        return xqjs;
    }

    public void setXqjs(String xqjs) {
        this.xqjs = xqjs;
    }

    public String getSfyy() {
        return sfyy;
    }

    public void setSfyy(String sfyy) {
        this.sfyy = sfyy;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public int getElevator() {
        return elevator;
    }

    public void setElevator(int elevator) {
        this.elevator = elevator;
    }

    /**
     * Realm needs a public no-argument constructor, and this one also presets elevator to -1
     * before any setter runs.
     */
    public InnerHouseDetailRealm() {
        setElevator(-1);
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

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getLeaseCashPledge() {
        return LeaseCashPledge;
    }

    public void setLeaseCashPledge(String leaseCashPledge) {
        LeaseCashPledge = leaseCashPledge;
    }

    public String getRegistrationTrueName() {
        return RegistrationTrueName;
    }

    public void setRegistrationTrueName(String registrationTrueName) {
        RegistrationTrueName = registrationTrueName;
    }

    public String getRegistrationDepartmentName() {
        return RegistrationDepartmentName;
    }

    public void setRegistrationDepartmentName(String registrationDepartmentName) {
        RegistrationDepartmentName = registrationDepartmentName;
    }

    public String getAgent_img() {
        return agent_img;
    }

    public void setAgent_img(String agent_img) {
        this.agent_img = agent_img;
    }

    public String getHousingResourcesID() {
        return HousingResourcesID;
    }

    /**
     * Give this a value before the object is stored; Realm does not allow the primary key of an
     * object it already manages to be changed.
     */
    public void setHousingResourcesID(String housingResourcesID) {
        HousingResourcesID = housingResourcesID;
    }

    public String getHousingResourcesNo() {
        return HousingResourcesNo;
    }

    public void setHousingResourcesNo(String housingResourcesNo) {
        HousingResourcesNo = housingResourcesNo;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getAllPrice() {
        return AllPrice;
    }

    public void setAllPrice(String allPrice) {
        AllPrice = allPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getLayer() {
        return Layer;
    }

    public void setLayer(String layer) {
        Layer = layer;
    }

    public String getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(String floorCount) {
        FloorCount = floorCount;
    }

    public String getBuildarea() {
        return Buildarea;
    }

    public void setBuildarea(String buildarea) {
        Buildarea = buildarea;
    }

    public String getSleevearea() {
        return Sleevearea;
    }

    public void setSleevearea(String sleevearea) {
        Sleevearea = sleevearea;
    }

    public int getRoomNum() {
        return RoomNum;
    }

    public void setRoomNum(int roomNum) {
        RoomNum = roomNum;
    }

    public int getParlorNum() {
        return ParlorNum;
    }

    public void setParlorNum(int parlorNum) {
        ParlorNum = parlorNum;
    }

    public int getWashroomNum() {
        return WashroomNum;
    }

    public void setWashroomNum(int washroomNum) {
        WashroomNum = washroomNum;
    }

    public int getKitchen() {
        return Kitchen;
    }

    public void setKitchen(int kitchen) {
        Kitchen = kitchen;
    }

    public int getBalconyNum() {
        return BalconyNum;
    }

    public void setBalconyNum(int balconyNum) {
        BalconyNum = balconyNum;
    }

    public String getUseType() {
        return UseType;
    }

    public void setUseType(String useType) {
        UseType = useType;
    }

    public String getDecoration() {
        return Decoration;
    }

    public void setDecoration(String decoration) {
        Decoration = decoration;
    }

    public String getPropertyRight() {
        return PropertyRight;
    }

    public void setPropertyRight(String propertyRight) {
        PropertyRight = propertyRight;
    }

    public String getIsKey() {
        return IsKey;
    }

    public void setIsKey(String isKey) {
        IsKey = isKey;
    }

    /**
     * Returns null if setImageUrl was never called; otherwise it returns a list that may be empty
     * but is never null.
     */
    public RealmList<String> getImageUrl() {
        return ImageUrl;
    }

    /**
     * Takes the raw parsed JSON value as an Object, so its parameter type differs from the
     * RealmList<String> the getter returns. Only a fastjson JSONArray is converted. Every other
     * input, including null, a String or a java.util.List, leaves an empty list, so image data in
     * any other shape is dropped without error. For example, a JSONArray holding "a.jpg" and
     * "b.jpg" yields a two-element list, while the text of that same array passed as a String
     * yields an empty one.
     */
    public void setImageUrl(Object imageUrl) {
        if (imageUrl instanceof JSONArray) {
            // The array is written back to JSON text and read again as a list of String, so
            // fastjson converts every element in one call instead of casting each element in turn.
            List<String> tmp_picurls = JSON.parseArray(((JSONArray) imageUrl).toJSONString(), String.class);
            RealmList<String> urls = new RealmList<>();
            urls.addAll(tmp_picurls);
            // Replaces the whole list instead of appending to it, so URLs set by an earlier call
            // are discarded.
            this.ImageUrl = urls;

        } else {
            // Any input that is not a JSONArray resets the field to an empty list rather than
            // null, so callers of getImageUrl after this setter need no null check.
            ImageUrl = new RealmList<>();
        }
    }

    public String getPayRentWay() {
        return PayRentWay;
    }

    public void setPayRentWay(String payRentWay) {
        PayRentWay = payRentWay;
    }

    public String getRentWay() {
        return RentWay;
    }

    public void setRentWay(String rentWay) {
        RentWay = rentWay;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public String getAspect() {
        return Aspect;
    }

    public void setAspect(String aspect) {
        Aspect = aspect;
    }

    public String getBuildingTime() {
        return BuildingTime;
    }

    public void setBuildingTime(String buildingTime) {
        BuildingTime = buildingTime;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getDoorName() {
        return DoorName;
    }

    public void setDoorName(String doorName) {
        DoorName = doorName;
    }

    public String getPropertyAddress() {
        return PropertyAddress;
    }

    public void setPropertyAddress(String propertyAddress) {
        PropertyAddress = propertyAddress;
    }

    public String getActuality() {
        return Actuality;
    }

    public void setActuality(String actuality) {
        Actuality = actuality;
    }

    public String getSellTag() {
        return SellTag;
    }

    public void setSellTag(String sellTag) {
        SellTag = sellTag;
    }

    public String getStartingTime() {
        return StartingTime;
    }

    public void setStartingTime(String startingTime) {
        StartingTime = startingTime;
    }

    public String getExpirationTime() {
        return ExpirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        ExpirationTime = expirationTime;
    }

    public String getIsMortgage() {
        return IsMortgage;
    }

    public void setIsMortgage(String isMortgage) {
        IsMortgage = isMortgage;
    }

    public String getStructure() {
        return Structure;
    }

    public void setStructure(String structure) {
        Structure = structure;
    }

    /**
     * These listing counts are stored as strings, not ints, so they must be parsed before any
     * comparison or sum, and a null or empty value has to be handled at that point.
     */
    public String getSecond_num() {
        return second_num;
    }

    public void setSecond_num(String second_num) {
        this.second_num = second_num;
    }

    public String getChuzu_num() {
        return chuzu_num;
    }

    public void setChuzu_num(String chuzu_num) {
        this.chuzu_num = chuzu_num;
    }

    public String getXiezilou_num() {
        return xiezilou_num;
    }

    public void setXiezilou_num(String xiezilou_num) {
        this.xiezilou_num = xiezilou_num;
    }

    public String getXiezilouchuzu_num() {
        return xiezilouchuzu_num;
    }

    public void setXiezilouchuzu_num(String xiezilouchuzu_num) {
        this.xiezilouchuzu_num = xiezilouchuzu_num;
    }

    public String getShangpu_num() {
        return shangpu_num;
    }

    public void setShangpu_num(String shangpu_num) {
        this.shangpu_num = shangpu_num;
    }

    public String getShangpuchuzu_num() {
        return shangpuchuzu_num;
    }

    public void setShangpuchuzu_num(String shangpuchuzu_num) {
        this.shangpuchuzu_num = shangpuchuzu_num;
    }

    /**
     * Like the other text fields, these setters accept null and empty strings unchanged; no
     * validation or trimming happens anywhere in this class.
     */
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
}
