// Stand-in for the AMap location SDK, which the build does not take: DPoint (com.amap.api.location), a point in degrees
// (a geofence centre).
package com.amap.api.location;

public class DPoint {

    private double latitude;
    private double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
