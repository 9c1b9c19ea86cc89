/*
 * Holds a named entry with an icon string as a Realm-storable object keyed by an int id. Public
 * getters and setters forward to realmGet$/realmSet$, which a Realm proxy subclass can override to
 * use stored rows, while a plain instance uses the fields directly.
 */
package com.elrivio.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrivio_realm_PeitaoRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PeitaoRealm extends RealmObject implements com_elrivio_realm_PeitaoRealmRealmProxyInterface {
    /**
     * Realm enforces uniqueness of this id, so two entries with the same id map to one stored row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String icon;

    /**
     * The instanceof check limits context injection to Realm's proxy subclasses; new PeitaoRealm()
     * stays unmanaged.
     */
    public PeitaoRealm(){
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

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    @Override
    public String realmGet$icon() {
        return icon;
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
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
