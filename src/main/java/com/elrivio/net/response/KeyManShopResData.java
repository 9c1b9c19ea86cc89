/*
 * Carries a count and a keys list of KeyManShopRealm entries. It has the same shape as the other
 * key replies and differs only in its element type.
 */
package com.elrivio.net.response;

import com.elrivio.realm.KeyManShopRealm;

import java.util.List;

public class KeyManShopResData {
    private int count;
    private List<KeyManShopRealm> keys;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<KeyManShopRealm> getKeys() {
        return keys;
    }

    public void setKeys(List<KeyManShopRealm> keys) {
        this.keys = keys;
    }
}
