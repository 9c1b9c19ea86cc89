/*
 * Holds a picture entry made of a url and a title as a Realm-storable object. The url itself
 * serves as the primary key. Accessors forward to realmGet$/realmSet$ so that a Realm proxy
 * subclass can redirect them to stored rows.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_PicFileRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PicFileRealm extends RealmObject implements com_elrivio_realm_PicFileRealmRealmProxyInterface {
    /**
     * The url is the key, so two pictures with the same url map to one stored row, and changing
     * the url gives an object a different identity.
     */
    @PrimaryKey
    private String url;
    private String title;

    /**
     * Only Realm's proxy subclasses pass the instanceof test and inject their context; new
     * PicFileRealm() stays unmanaged.
     */
    public PicFileRealm(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
