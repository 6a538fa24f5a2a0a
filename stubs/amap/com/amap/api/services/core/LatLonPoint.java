// Stand-in for the AMap search SDK, which the build does not take: LatLonPoint (com.amap.api.services.core), a point in
// degrees (a planned route's start or end).
package com.amap.api.services.core;

public class LatLonPoint {

    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
