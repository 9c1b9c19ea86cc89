// Stand-in for Baidu Map SDK (not served here): marker images from drawable resources, written for the project's callers (util/BaiduMapUtil).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
