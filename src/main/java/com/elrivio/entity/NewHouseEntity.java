/*
 * Holds one new-development listing as a plain mutable bean: a picture, title, tag and promo
 * texts, a price range and average price, the referral rule and protection period, location names,
 * a viewing count, a status name and a description. Each field is read and written through its own
 * getter and setter, with no checks or conversion, so values stay exactly as given.
 * HighRecommResData carries a list of these as its rows.
 */
package com.elrivio.entity;

public class NewHouseEntity {
    /**
     * The int id reads 0 until it is set.
     */
    private int id;
    private String img;
    private String title;
    private String biaoqian;          //标签
    private String youhui;            //广告语
    private String group_youhui;      //团购广告语
    /**
     * Both price bounds, like the average price, are kept as text. A caller that compares or sorts
     * by price must parse them first and handle empty or non-numeric values itself.
     */
    private String price_min;         //户型最小价格
    private String price_max;         //户型最大价格
    private String average_price;     //物业均价（评估价格）
    private String report_rule;       //报备规则
    /**
     * report_protect and protect_day are two separate fields under the same label. Setting one
     * leaves the other unchanged, so read whichever one the caller's source fills.
     */
    private String report_protect;    //报备保护期
    private String protect_day;       //报备保护期
    /**
     * The field name is capitalised, so its setter assigns it without this, because the parameter
     * name differs in case.
     */
    private String EmployeeID;
    private String city_name;
    private String area_name;
    /**
     * This count is held as a string, so nothing here sums or compares it numerically.
     */
    private String look_num;   //带看（意向）数量
    private String house_status_name;  //楼盘状态
    /**
     * isdujia is a String, not an int like is_group, so whoever reads it compares its values as
     * text.
     */
    private String isdujia;
    private String describe;        //房源描述
    private String report_time;       //创建时间

    /**
     * Only the int 1 marks a group purchase. Any other value, including the default 0 when it is
     * never set, does not.
     */
    private int is_group;  //团购 1：团购

    public String getIsdujia() {
        return isdujia;
    }

    public void setIsdujia(String isdujia) {
        this.isdujia = isdujia;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getReport_rule() {
        return report_rule;
    }

    public void setReport_rule(String report_rule) {
        this.report_rule = report_rule;
    }

    public String getProtect_day() {
        return protect_day;
    }

    public void setProtect_day(String protect_day) {
        this.protect_day = protect_day;
    }

    public String getReport_protect() {
        return report_protect;
    }

    public void setReport_protect(String report_protect) {
        this.report_protect = report_protect;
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

    public String getHouse_status_name() {
        return house_status_name;
    }

    public void setHouse_status_name(String house_status_name) {
        this.house_status_name = house_status_name;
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

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public String getYouhui() {
        return youhui;
    }

    public void setYouhui(String youhui) {
        this.youhui = youhui;
    }

    public String getGroup_youhui() {
        return group_youhui;
    }

    public void setGroup_youhui(String group_youhui) {
        this.group_youhui = group_youhui;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }
}
