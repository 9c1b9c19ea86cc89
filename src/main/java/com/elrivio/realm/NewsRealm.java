/*
 * Holds one news entry as a Realm-storable object keyed by an int id, with title, source,
 * description, image and detail link text plus an int creation time. Public getters and setters
 * forward to realmGet$/realmSet$. A Realm proxy subclass can override those to use stored rows,
 * while a plain instance reads and writes the fields directly.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_NewsRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NewsRealm extends RealmObject implements com_elrivio_realm_NewsRealmRealmProxyInterface {
    /**
     * Realm keeps the primary key unique, so saving a second entry with the same id targets or
     * conflicts with the existing row.
     */
    @PrimaryKey
    private int id;
    private String title;
    /**
     * Held as a raw int; this class does no conversion to or from a date, so callers must apply
     * whatever unit they expect.
     */
    private int create_time;
    private String comefrom;
    private String description;
    private String img;
    /**
     * Kept as plain text with no URL parsing or validation, so malformed or null values are stored
     * as given.
     */
    private String detail_url;

    /**
     * Only Realm's proxy subclasses pass the instanceof check and inject their context; new
     * NewsRealm() stays unmanaged.
     */
    public NewsRealm(){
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

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getCreate_time() {
        return realmGet$create_time();
    }

    public void setCreate_time(int create_time) {
        realmSet$create_time(create_time);
    }

    public String getComefrom() {
        return realmGet$comefrom();
    }

    public void setComefrom(String comefrom) {
        realmSet$comefrom(comefrom);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getImg() {
        return realmGet$img();
    }

    public void setImg(String img) {
        realmSet$img(img);
    }

    public String getDetail_url() {
        return realmGet$detail_url();
    }

    public void setDetail_url(String detail_url) {
        realmSet$detail_url(detail_url);
    }

    /**
     * On a plain instance these accessors only read or assign fields, with no checks on nulls or
     * values.
     */
    @Override
    public String realmGet$comefrom() {
        return comefrom;
    }

    @Override
    public int realmGet$create_time() {
        return create_time;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$detail_url() {
        return detail_url;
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$comefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    @Override
    public void realmSet$create_time(int create_time) {
        this.create_time = create_time;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$detail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
