/*
 * Tests RealmHelper's add, query and delete calls on UserLoginRealm rows in the default Realm.
 * Each test starts with no UserLoginRealm rows, because open() deletes them all before it runs and
 * close() releases the Realm instance after it, so the row counts asserted here are not carried
 * between tests.
 */
package com.elrivio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrivio.TestBackend;
import com.elrivio.realm.UserLoginRealm;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(TestBackend.class)
public class RealmHelperTest {

    private Realm realm;

    @Before
    public void open() {
        realm = Realm.getDefaultInstance();
        RealmHelper.deleteRealmObjectList(realm, UserLoginRealm.class);
    }

    @After
    public void close() {
        realm.close();
    }

    private static UserLoginRealm user(String mobile, String nickname) {
        UserLoginRealm user = new UserLoginRealm();
        user.setMobile(mobile);
        user.setNickname(nickname);
        return user;
    }

    @Test
    public void storedUserIsFoundByMobileAndReplacedBySamePrimaryKey() {
        RealmHelper.addRealmObject(realm, user("13800000001", "甲"));
        RealmHelper.addRealmObject(realm, user("13800000002", "乙"));
        // This row has the same mobile as the first one, and the asserts below expect it to
        // overwrite that row: the nickname becomes 丙 and there are two rows in all, not three.
        RealmHelper.addRealmObject(realm, user("13800000001", "丙"));

        UserLoginRealm found = (UserLoginRealm) RealmHelper.queryByMobile(realm, UserLoginRealm.class, "13800000001");
        assertEquals("丙", found.getNickname());
        assertEquals(2, RealmHelper.queryAll(realm, UserLoginRealm.class).size());
    }

    @Test
    public void deleteByMobileRemovesOnlyThatRow() {
        RealmHelper.addRealmObject(realm, user("13800000001", "甲"));
        RealmHelper.addRealmObject(realm, user("13800000002", "乙"));

        RealmHelper.deleteRealmObjectByMobile(realm, UserLoginRealm.class, "13800000001");

        // A row that is no longer there comes back as null, not as an exception.
        assertNull(RealmHelper.queryByMobile(realm, UserLoginRealm.class, "13800000001"));
        assertEquals(1, RealmHelper.queryAll(realm, UserLoginRealm.class).size());
    }
}
