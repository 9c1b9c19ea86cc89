/*
 * Carries a count and a keys list of KeyManProcRealm entries, both stored and returned unchanged.
 * A null keys list is returned as null.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeyManProcRealm;

import java.util.List;

public class KeyManProcResData {
    private int count;
    private List<KeyManProcRealm> keys;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyManProcRealm> getKeys() {
        return keys;
    }

    public void setKeys(List<KeyManProcRealm> keys) {
        this.keys = keys;
    }
}
