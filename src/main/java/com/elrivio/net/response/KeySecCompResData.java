/*
 * Pairs an int count with a KeySecCompRealm list; count is stored apart and never checked against
 * keys.size(), so the two may differ.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeySecCompRealm;

import java.util.List;

public class KeySecCompResData {
    private int count;
    private List<KeySecCompRealm> keys;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeySecCompRealm> getKeys() {
        return keys;
    }

    public void setKeys(List<KeySecCompRealm> keys) {
        this.keys = keys;
    }
}
