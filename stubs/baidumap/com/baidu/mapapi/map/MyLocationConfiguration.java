// Stand-in for the Baidu Map SDK, which Maven Central does not serve: MyLocationConfiguration (com.baidu.mapapi.map), how the map shows the user's
// own location: the mode, whether the direction is drawn, and a custom icon (null for the default).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
