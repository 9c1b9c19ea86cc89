package com.elrivio.net.response;

/**
 * A whole reply whose data is a ShopRentResData page; code and message as in BaseRes.
 */
public class ShopRentRes extends BaseRes {
    private ShopRentResData data;

    @Override
    public ShopRentResData getData() {
        return data;
    }

    public void setData(ShopRentResData data) {
        this.data = data;
    }
}
