// Stand-in for Baidu Location SDK (not served here): location needs Baidu's service and a device, so start() never delivers a fix, written from the project's callers.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }
}
