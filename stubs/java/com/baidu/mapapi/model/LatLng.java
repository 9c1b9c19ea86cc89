// Stand-in for Baidu Map SDK (not served here): a point as latitude and longitude, written from the project's callers.
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
