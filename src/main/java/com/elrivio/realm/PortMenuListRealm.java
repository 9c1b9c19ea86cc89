/*
 * Holds one menu entry as a Realm-storable object keyed by an int id, with type, name, price text,
 * an int discount price, count, an int open time, remark, status and a boolean click flag. Public
 * accessors forward to realmGet$/realmSet$. A Realm proxy subclass can override those to use
 * stored rows, while a plain instance uses the fields directly.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_PortMenuListRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PortMenuListRealm extends RealmObject implements com_elrivio_realm_PortMenuListRealmRealmProxyInterface {
    /**
     * Realm keeps this id unique, so saving another entry with the same id targets or conflicts
     * with the stored one.
     */
    @PrimaryKey
    private int id;
    private int type;
    private String name;
    /**
     * The price is kept as text while discount_price is an int, so comparing the two needs parsing
     * that this class does not do.
     */
    private String price;
    private int discount_price;
    private int num;
    /**
     * An int here, unlike the String open_time fields in NewHouseRealm and NewHouseDetailRealm.
     */
    private int open_time;
    private String remark;
    private int status;
    private boolean click;

    /**
     * The instanceof check lets only Realm's proxy subclasses inject their object context; new
     * PortMenuListRealm() stays unmanaged.
     */
    public PortMenuListRealm(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public int getDiscount_price() {
        return realmGet$discount_price();
    }

    public void setDiscount_price(int discount_price) {
        realmSet$discount_price(discount_price);
    }

    public int getNum() {
        return realmGet$num();
    }

    public void setNum(int num) {
        realmSet$num(num);
    }

    public int getOpen_time() {
        return realmGet$open_time();
    }

    public void setOpen_time(int open_time) {
        realmSet$open_time(open_time);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * Uses the is prefix that JavaBeans gives boolean getters, but still reads through
     * realmGet$click so a managed proxy supplies the stored value.
     */
    public boolean isClick() {
        return realmGet$click();
    }

    public void setClick(boolean click) {
        realmSet$click(click);
    }

    /**
     * On a plain instance these realmGet$/realmSet$ methods only read or assign fields, with no
     * range or null checks.
     */
    @Override
    public boolean realmGet$click() {
        return click;
    }

    @Override
    public int realmGet$discount_price() {
        return discount_price;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$num() {
        return num;
    }

    @Override
    public int realmGet$open_time() {
        return open_time;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$click(boolean click) {
        this.click = click;
    }

    @Override
    public void realmSet$discount_price(int discount_price) {
        this.discount_price = discount_price;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$num(int num) {
        this.num = num;
    }

    @Override
    public void realmSet$open_time(int open_time) {
        this.open_time = open_time;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
