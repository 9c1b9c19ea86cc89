// Stand-in for Baidu Map SDK (not served here): map tiles need Baidu's servers, so initialising only accepts the call, written from the project's callers.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
