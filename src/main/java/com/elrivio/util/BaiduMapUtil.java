package com.elrivio.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Centres a map on a point and marks it.
 */
public class BaiduMapUtil {

    public static void setMark(BaiduMap baiduMap, double lat, double lng) {
        setMark(baiduMap, lat, lng, false);
    }

    /**
     * full: the full-screen map, shown closer than the small map of a detail screen.
     */
    public static void setMark(BaiduMap baiduMap, double lat, double lng, boolean full) {
        LatLng latLng = new LatLng(lat, lng);
        baiduMap.clear();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, full ? 18f : 16f));
        baiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(android.R.drawable.ic_menu_mylocation)));
    }
}
