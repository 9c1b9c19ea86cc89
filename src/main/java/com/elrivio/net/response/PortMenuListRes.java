package com.elrivio.net.response;

/**
 * A whole reply whose data is a PortMenuListResData; code and message as in BaseRes.
 */
public class PortMenuListRes extends BaseRes {
    private PortMenuListResData data;

    @Override
    public PortMenuListResData getData() {
        return data;
    }

    public void setData(PortMenuListResData data) {
        this.data = data;
    }
}
