// Stand-in for the AMap 3D map SDK, which the build does not take: Circle (com.amap.api.maps.model), a circle on the map
// stand-in.
package com.amap.api.maps.model;

public class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }
}
