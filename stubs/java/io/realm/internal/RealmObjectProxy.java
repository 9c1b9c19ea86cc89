// Stand-in for Realm (not served here; its native library can't load off a device): the proxy type the models test for; no stored object is one here.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
