// Stand-in for the AMap 3D map SDK, which the build does not take: CameraPosition (com.amap.api.maps.model), where the map
// looks: target point and zoom level.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
