// Stand-in for Baidu Map SDK (not served here): a new centre for a map (the plain map has no zoom), written for the project's callers (util/BaiduMapUtil).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
