// Stand-in for the AMap 3D map SDK, which the build does not take: Polyline (com.amap.api.maps.model), a line on the map
// stand-in, removable from the map's list.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> owner;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
