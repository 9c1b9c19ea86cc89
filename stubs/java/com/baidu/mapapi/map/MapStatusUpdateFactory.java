// Stand-in for Baidu Map SDK (not served here): makes map centre and zoom changes, written for the project's callers (util/BaiduMapUtil).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng);
    }
}
