// Stand-in for the AMap 3D map SDK, which the build does not take: Marker (com.amap.api.maps.model), a marker on the map
// stand-in: its options, the caller's object, visibility, and removal from the map's list.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> owner;
    private Object object;
    private boolean visible = true;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() { return options.position; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public void remove() {
        owner.remove(this);
    }
}
