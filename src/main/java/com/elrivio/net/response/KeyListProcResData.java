/*
 * Holds a key-list reply as a count and a list of KeyListProcRealm items named keys. The count is
 * stored apart from the list and is not its size.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeyListProcRealm;

import java.util.List;

public class KeyListProcResData {
    private int count;
    private List<KeyListProcRealm> keys;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyListProcRealm> getKeys() {
        return keys;
    }

    public void setKeys(List<KeyListProcRealm> keys) {
        this.keys = keys;
    }
}
