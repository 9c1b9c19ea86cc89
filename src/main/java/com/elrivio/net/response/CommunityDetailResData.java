/*
 * Holds the detail of one residential community as a plain bean: its identity and picture,
 * location names and address, age and property type, and a hit count. It also holds six
 * per-category counts of new listings, plus household, fee, management, parking, greening and
 * plot-ratio figures. Values are stored and returned as given, with no parsing or checks. The
 * counts are ints that default to 0, while the descriptive figures are Strings.
 */
package com.elrivio.net.response;

public class CommunityDetailResData {
    private int id;  //id
    private String title;  //小区名
    private String img;    //小区图片
    /**
     * Location is split over city, area and road names plus a separate address string. Nothing
     * here joins them or checks them against each other.
     */
    private String city_name;  //城市名
    private String area_name;  //区域名
    private String road_name;   //地址名
    private String niandai;   //年代（建造年代）
    private String address;    //地址 ***
    private String estate_type_name;   //物业类型（物业性质） ***
    /**
     * hits and the six *_num counts are ints, so a missing value reads as 0 rather than null.
     */
    private int hits;   //浏览量，点击量
    /**
     * The counts are split by sale versus rent and by home, office and shop, so any total across
     * categories must be summed by the caller. For example, second_num 3 plus chuzu_num 2 gives 5
     * new home listings.
     */
    private int second_num; //二手房新增（新增二手房房源，单位：套）
    private int chuzu_num;  //出租房新增（出租房新增房源，单位：套） 个
    private int xiezilou_num;  //写字楼出售(单位：套)
    private int xiezilouchuzu_num;  //写字楼出租（出租写字楼新增房源，单位：套）个
    private int shangpu_num;  //商铺出售（出售商铺新增房源，单位：套）
    private int shangpuchuzu_num;    //商铺出租（出租商铺新增房源，单位：套）

    /**
     * These figures stay Strings, so their units and formatting are whatever the sender put in. A
     * reader that needs numbers, such as a fee to multiply by an area, must parse them and handle
     * empty text.
     */
    private String hushu;    //小区户数 ***
    private String wuyefee;   //小区年物业费（单位：元/㎡/月 ） ***
    private String wygs;    //物业公司 ***
    private String chewei;    //停车位数量（单位：个）

    /**
     * lhl and rjl are likewise kept as text and never parsed here.
     */
    private String lhl;     //绿化率  ***
    private String rjl;    //小区容积率 ***

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getRoad_name() {
        return road_name;
    }

    public void setRoad_name(String road_name) {
        this.road_name = road_name;
    }

    public String getNiandai() {
        return niandai;
    }

    public void setNiandai(String niandai) {
        this.niandai = niandai;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEstate_type_name() {
        return estate_type_name;
    }

    public void setEstate_type_name(String estate_type_name) {
        this.estate_type_name = estate_type_name;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getSecond_num() {
        return second_num;
    }

    public void setSecond_num(int second_num) {
        this.second_num = second_num;
    }

    public int getChuzu_num() {
        return chuzu_num;
    }

    public void setChuzu_num(int chuzu_num) {
        this.chuzu_num = chuzu_num;
    }

    public int getXiezilou_num() {
        return xiezilou_num;
    }

    public void setXiezilou_num(int xiezilou_num) {
        this.xiezilou_num = xiezilou_num;
    }

    public int getXiezilouchuzu_num() {
        return xiezilouchuzu_num;
    }

    public void setXiezilouchuzu_num(int xiezilouchuzu_num) {
        this.xiezilouchuzu_num = xiezilouchuzu_num;
    }

    public int getShangpu_num() {
        return shangpu_num;
    }

    public void setShangpu_num(int shangpu_num) {
        this.shangpu_num = shangpu_num;
    }

    public int getShangpuchuzu_num() {
        return shangpuchuzu_num;
    }

    public void setShangpuchuzu_num(int shangpuchuzu_num) {
        this.shangpuchuzu_num = shangpuchuzu_num;
    }

    public String getHushu() {
        return hushu;
    }

    public void setHushu(String hushu) {
        this.hushu = hushu;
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

    /**
     * Like every getter here, this one returns the stored value with no default substituted for
     * null.
     */
    public String getRjl() {
        return rjl;
    }

    public void setRjl(String rjl) {
        this.rjl = rjl;
    }
}
