package com.elrivio.net.response;

/**
 * A whole reply whose data is a ShopSellResData page; code and message as in BaseRes.
 */
public class ShopSellRes extends BaseRes {
    private ShopSellResData data;

    @Override
    public ShopSellResData getData() {
        return data;
    }

    public void setData(ShopSellResData data) {
        this.data = data;
    }
}
