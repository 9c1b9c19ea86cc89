/*
 * Holds one folder of listing pictures for Realm storage: an image string, a category name and id,
 * and a picture count. Each public getter and setter delegates to its realmGet$ or realmSet$
 * counterpart, so a proxy subclass that overrides those methods replaces the plain field access
 * shown here.
 */
package com.elrivio.entity;

import io.realm.RealmObject;
import io.realm.com_elrivio_entity_FilePicEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 房源图片的文件夹实体
 */

public class FilePicEntity extends RealmObject implements com_elrivio_entity_FilePicEntityRealmProxyInterface {
    private String img;
    private String cate_name;
    private int cate_id;
    /**
     * 总数
     */
    private int total;

    public FilePicEntity() {
        // The check is true only for a proxy subclass instance; a plain new FilePicEntity() skips
        // the injection and keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$img() rather than the field, so a proxy's override is used when one
     * is present.
     */
    public String getImg() {
        return realmGet$img();
    }

    public void setImg(String img) {
        realmSet$img(img);
    }

    public String getCate_name() {
        return realmGet$cate_name();
    }

    public void setCate_name(String cate_name) {
        realmSet$cate_name(cate_name);
    }

    public int getCate_id() {
        return realmGet$cate_id();
    }

    public void setCate_id(int cate_id) {
        realmSet$cate_id(cate_id);
    }

    public int getTotal() {
        return realmGet$total();
    }

    public void setTotal(int total) {
        realmSet$total(total);
    }

    @Override
    public int realmGet$cate_id() {
        return cate_id;
    }

    @Override
    public String realmGet$cate_name() {
        return cate_name;
    }

    @Override
    public String realmGet$img() {
        return img;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$cate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    @Override
    public void realmSet$cate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}
