// Stand-in for Baidu Map SDK (not served here): a marker image, written for the project's callers (util/BaiduMapUtil).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
