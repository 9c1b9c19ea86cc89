/*
 * Carries the detail of one new-house listing as a flat bean: scalar text and numbers plus lists
 * of FilePicEntity, NewHouseEntity, ServiceInfoEntity, LinkageInfoEntity and plain strings. Every
 * accessor only reads or writes its own field, with no validation, conversion or cross-field rule,
 * so each value stays exactly as it was set. Unset fields keep Java defaults: null for String and
 * List, 0 for int and 0.0 for double.
 */
package com.elrivio.net.response;

import com.elrivio.entity.FilePicEntity;
import com.elrivio.entity.LinkageInfoEntity;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.entity.ServiceInfoEntity;

import java.util.List;

public class NewHouseDetailResData {
    private String describe;

    /**
     * Numeric id, while service_id below is text, so comparing the two requires converting one
     * side; an unset id reads 0.
     */
    private int id;
    private String title;
    private String img;
    private String city_name;
    private String area_name;
    private String house_status_name;
    private String biaoqian;
    private String open_time;
    private String address;
    /**
     * An int, so a missing value and a real count of zero both read 0.
     */
    private int hits;
    /**
     * lat and lng default to 0.0, a valid coordinate, so an unset position cannot be told apart
     * from a point at 0,0 by value alone.
     */
    private double lat;
    private double lng;
    /**
     * Prices are kept as text; any numeric use needs parsing, and compared as strings "9" sorts
     * after "10".
     */
    private String price_min;
    private String price_max;
    private String complate_time;
    private String service_id;
    private String protect_day;
    private String report_rule;
    private String sale_address;
    private String yushou;
    private String house_type_name;
    private String report_protect;
    private String report_time;
    private String info;
    private String service_name;
    /**
     * dpf is text while dp_total is an int, so the two can't be combined without parsing dpf
     * first.
     */
    private String dpf;
    private int dp_total;
    /**
     * An int rather than a boolean; the bean applies no meaning to its values, so callers decide
     * how to read it, and unset reads 0.
     */
    private int is_collection;
    /**
     * This block of fields up to wuyefee is all String, stored as given with no unit, trimming or
     * numeric form.
     */
    private String jzmj;
    private String wylx;
    private String hxmj;
    private String jzlb;
    private String zxqk;
    private String chanquan;
    private String hushu;
    private String rjl;
    private String kfs;
    private String lhl;
    private String wygs;
    private String chewei;
    private String wuyefee;
    private String average_price;
    private String area;
    private String service_mobile;
    /**
     * Each list field stays null unless its setter is called, so code iterating these lists needs
     * a null check first.
     */
    private List<FilePicEntity> file;
    private List<NewHouseEntity> nearby_list;
    /**
     * A list of plain strings rather than entities, kept in the order it was set.
     */
    private List<String> commission_scheme;

    /**
     * demolition, service_list and linkage_list are declared after the other fields but their
     * accessors come first in the class; they follow the same plain get/set pattern.
     */
    private String demolition;
    private List<ServiceInfoEntity> service_list;
    private List<LinkageInfoEntity> linkage_list;

    public String getDemolition() {
        return demolition;
    }

    public void setDemolition(String demolition) {
        this.demolition = demolition;
    }

    public List<ServiceInfoEntity> getService_list() {
        return service_list;
    }

    /**
     * Keeps the passed list itself, not a copy, so changes the caller later makes to it show
     * through getService_list.
     */
    public void setService_list(List<ServiceInfoEntity> service_list) {
        this.service_list = service_list;
    }

    public List<LinkageInfoEntity> getLinkage_list() {
        return linkage_list;
    }

    public void setLinkage_list(List<LinkageInfoEntity> linkage_list) {
        this.linkage_list = linkage_list;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Stores the text untouched; null is accepted and returned as is by getDescribe.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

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

    /**
     * The underscore is kept in the accessor name, so the bean property derived from
     * getCity_name/setCity_name is city_name, matching the field name.
     */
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

    public String getHouse_status_name() {
        return house_status_name;
    }

    public void setHouse_status_name(String house_status_name) {
        this.house_status_name = house_status_name;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Accepts any double, including values outside the -90 to 90 latitude range or NaN, with no
     * check.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * No range check either; any double, even beyond -180 to 180, is stored.
     */
    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPrice_min() {
        return price_min;
    }

    /**
     * Stores the text untouched; nothing keeps price_min at or below price_max, so a swapped pair
     * is kept as is.
     */
    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public String getComplate_time() {
        return complate_time;
    }

    public void setComplate_time(String complate_time) {
        this.complate_time = complate_time;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getProtect_day() {
        return protect_day;
    }

    public void setProtect_day(String protect_day) {
        this.protect_day = protect_day;
    }

    public String getReport_rule() {
        return report_rule;
    }

    public void setReport_rule(String report_rule) {
        this.report_rule = report_rule;
    }

    public String getSale_address() {
        return sale_address;
    }

    public void setSale_address(String sale_address) {
        this.sale_address = sale_address;
    }

    public String getYushou() {
        return yushou;
    }

    public void setYushou(String yushou) {
        this.yushou = yushou;
    }

    public String getHouse_type_name() {
        return house_type_name;
    }

    public void setHouse_type_name(String house_type_name) {
        this.house_type_name = house_type_name;
    }

    public String getReport_protect() {
        return report_protect;
    }

    public void setReport_protect(String report_protect) {
        this.report_protect = report_protect;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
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

    /**
     * Any int, including a negative one, is kept; nothing ties it to dpf.
     */
    public void setDp_total(int dp_total) {
        this.dp_total = dp_total;
    }

    public int getIs_collection() {
        return is_collection;
    }

    /**
     * Any int is accepted; the setter does not limit it to two states.
     */
    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getWylx() {
        return wylx;
    }

    public void setWylx(String wylx) {
        this.wylx = wylx;
    }

    public String getHxmj() {
        return hxmj;
    }

    public void setHxmj(String hxmj) {
        this.hxmj = hxmj;
    }

    public String getJzlb() {
        return jzlb;
    }

    public void setJzlb(String jzlb) {
        this.jzlb = jzlb;
    }

    public String getZxqk() {
        return zxqk;
    }

    public void setZxqk(String zxqk) {
        this.zxqk = zxqk;
    }

    public String getChanquan() {
        return chanquan;
    }

    public void setChanquan(String chanquan) {
        this.chanquan = chanquan;
    }

    public String getHushu() {
        return hushu;
    }

    public void setHushu(String hushu) {
        this.hushu = hushu;
    }

    public String getRjl() {
        return rjl;
    }

    public void setRjl(String rjl) {
        this.rjl = rjl;
    }

    public String getKfs() {
        return kfs;
    }

    public void setKfs(String kfs) {
        this.kfs = kfs;
    }

    public String getLhl() {
        return lhl;
    }

    public void setLhl(String lhl) {
        this.lhl = lhl;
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

    public String getWuyefee() {
        return wuyefee;
    }

    public void setWuyefee(String wuyefee) {
        this.wuyefee = wuyefee;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    /**
     * Kept as plain text with no format check.
     */
    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    /**
     * Returns the internal list itself, so adding to or removing from it changes this object's
     * contents.
     */
    public List<FilePicEntity> getFile() {
        return file;
    }

    public void setFile(List<FilePicEntity> file) {
        this.file = file;
    }

    public List<NewHouseEntity> getNearby_list() {
        return nearby_list;
    }

    /**
     * Stores the given list reference unchanged; passing null clears it.
     */
    public void setNearby_list(List<NewHouseEntity> nearby_list) {
        this.nearby_list = nearby_list;
    }

    public List<String> getCommission_scheme() {
        return commission_scheme;
    }

    /**
     * Accepts null or an empty list alike, and getCommission_scheme then returns exactly that
     * value.
     */
    public void setCommission_scheme(List<String> commission_scheme) {
        this.commission_scheme = commission_scheme;
    }
}
