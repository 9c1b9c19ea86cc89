/*
 * Static wrappers over a caller-supplied Realm for saving, querying, deleting and editing records.
 * Each write opens and commits its own transaction, so none may be called while the caller already
 * holds one on the same Realm, or Realm throws. Queries return copies from copyFromRealm that stay
 * usable after the Realm closes, but edits to them are saved only by passing them back to
 * addRealmObject. Field names such as "mobile" or "city_id" are string literals that must match
 * the model classes.
 */
package com.elrivio.util;

import com.elrivio.entity.Constant;
import com.elrivio.realm.UserLoginRealm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

public final class RealmHelper {

    private RealmHelper() {
    }

    public static void addRealmObject(Realm realm, RealmObject realmObject) {
        // A null object is skipped; otherwise it is inserted or replaces the stored row with the
        // same primary key, so the model class needs one.
        if (realmObject != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(realmObject);
            realm.commitTransaction();
        }
    }

    /**
     * No null check here; the whole list is written in a single transaction and commit.
     */
    public static <E extends RealmObject> void addRealmObjectList(Realm realm, List<E> realmObjects) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(realmObjects);
        realm.commitTransaction();
    }

    public static <E extends RealmObject> RealmObject query(Realm realm, Class<E> clazz) {
        // Takes the first row in Realm's unsorted order, or null when the table is empty.
        RealmObject realmObject = realm.where(clazz).findFirst();
        if (realmObject != null) {
            return realm.copyFromRealm(realmObject);
        }
        return null;
    }

    public static <E extends RealmObject> RealmObject queryByMobile(Realm realm, Class<E> clazz, String mobile) {
        RealmObject realmObject = realm.where(clazz).equalTo("mobile", mobile).findFirst();
        if (realmObject != null) {
            return realm.copyFromRealm(realmObject);
        }
        return null;
    }

    public static <E extends RealmObject> RealmObject queryByKeyword(Realm realm, Class<E> clazz, String keyword) {
        RealmObject realmObject = realm.where(clazz).equalTo("keyword", keyword).findFirst();
        if (realmObject != null) {
            return realm.copyFromRealm(realmObject);
        }
        return null;
    }

    public static <E extends RealmObject> List<E> queryAll(Realm realm, Class<E> clazz) {
        // An empty table gives an empty list, not null.
        return realm.copyFromRealm(realm.where(clazz).findAll());
    }

    public static <E extends RealmObject> List<E> queryAllByCity(Realm realm, Class<E> clazz, int id) {
        return realm.copyFromRealm(realm.where(clazz).equalTo("city_id", id).findAll());
    }

    public static <E extends RealmObject> List<E> queryAllByParent(Realm realm, Class<E> clazz, int parentId) {
        return realm.copyFromRealm(realm.where(clazz).equalTo("parentId", parentId).findAll());
    }

    public static <E extends RealmObject> List<E> queryAllByParentCode(Realm realm, Class<E> clazz, String parent) {
        return realm.copyFromRealm(realm.where(clazz).equalTo("Parent", parent).findAll());
    }

    public static <E extends RealmObject> List<E> queryAllByLevel(Realm realm, Class<E> clazz, int level) {
        return realm.copyFromRealm(realm.where(clazz).equalTo("LevelNumber", level).findAll());
    }

    public static void deleteRealmObjectUpAll(Realm realm, Class clazz, String TransactionType) {
        // The query runs before the transaction; only the deletion needs write access, and every
        // row with a matching TransactionType is removed.
        RealmResults<RealmObject> realmObjects = realm.where(clazz).equalTo("TransactionType", TransactionType).findAll();
        realm.beginTransaction();
        realmObjects.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void deleteRealmObjectUpCached(Realm realm, Class clazz, String HousingResourcesNo) {
        RealmResults<RealmObject> realmObjects = realm.where(clazz).equalTo("HousingResourcesNo", HousingResourcesNo).findAll();
        realm.beginTransaction();
        realmObjects.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void deleteRealmObjectByMobile(Realm realm, Class clazz, String mobile) {
        RealmResults<RealmObject> realmObjects = realm.where(clazz).equalTo("mobile", mobile).findAll();
        realm.beginTransaction();
        realmObjects.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void deleteRealmObjectListByCityId(Realm realm, Class clazz, int id) {
        RealmResults<RealmObject> realmObjects = realm.where(clazz).equalTo("city_id", id).findAll();
        realm.beginTransaction();
        realmObjects.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void deleteRealmObjectList(Realm realm, Class clazz) {
        // Clears every row of the class, with no filter.
        RealmResults<RealmObject> realmObjects = realm.where(clazz).findAll();
        realm.beginTransaction();
        realmObjects.deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void updateWcUrl(Realm realm, String mobile, String url) {
        // A user row with this mobile must exist, or findFirst returns null and the setter throws;
        // the object is managed, so the setter changes the stored row directly.
        UserLoginRealm realmObject = realm.where(UserLoginRealm.class).equalTo("mobile", mobile).findFirst();
        realm.beginTransaction();
        realmObject.setWeixin(url);
        realm.commitTransaction();
    }

    public static void updatePositionCompany(Realm realm, String mobile, String companyName) {
        UserLoginRealm realmObject = realm.where(UserLoginRealm.class).equalTo("mobile", mobile).findFirst();
        realm.beginTransaction();
        // Role, company and description change in one commit, so readers never see the new role
        // without its description.
        realmObject.setPosition(Constant.ROLES_CERTIFIED_MEMBER);
        realmObject.setCompany(companyName);
        realmObject.setPosition_describe("认证会员");
        realm.commitTransaction();
    }

    public static void updatePositionRole(Realm realm, String mobile, int position, String position_describe) {
        // Same lookup rule as updateWcUrl; both fields are written in one commit.
        UserLoginRealm realmObject = realm.where(UserLoginRealm.class).equalTo("mobile", mobile).findFirst();
        realm.beginTransaction();
        realmObject.setPosition(position);
        realmObject.setPosition_describe(position_describe);
        realm.commitTransaction();
    }
}
