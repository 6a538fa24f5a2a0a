// Stand-in for the AMap 3D map SDK, which the build does not take: MyLocationStyle (com.amap.api.maps.model), how the own
// position is shown; kept as set.
package com.amap.api.maps.model;

public class MyLocationStyle {

    BitmapDescriptor icon;
    int strokeColor, radiusFillColor;
    float strokeWidth;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }
    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }
    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
}
