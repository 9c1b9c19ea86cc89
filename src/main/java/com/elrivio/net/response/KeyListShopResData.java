/*
 * Pairs a count with a keys list of KeyListShopRealm items. Neither is checked against the other,
 * and count reads 0 when never set.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeyListShopRealm;

import java.util.List;

public class KeyListShopResData {
    private int count;
    private List<KeyListShopRealm> keys;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyListShopRealm> getKeys() {
        return keys;
    }

    public void setKeys(List<KeyListShopRealm> keys) {
        this.keys = keys;
    }
}
