/*
 * Holds an int count beside a KeySecProcRealm keys list; the two are set independently, and count
 * reads 0 unless setCount is called.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeySecProcRealm;

import java.util.List;

public class KeySecProcResData {
    private int count;
    private List<KeySecProcRealm> keys;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeySecProcRealm> getKeys() {
        return keys;
    }

    public void setKeys(List<KeySecProcRealm> keys) {
        this.keys = keys;
    }
}
