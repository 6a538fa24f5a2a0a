// Stand-in for the AMap 3D map SDK, which the build does not take: PolylineOptions (com.amap.api.maps.model), the points and
// colours a line is added with.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    List<Integer> colorValues = new ArrayList<>();
    float width = 10f;
    int color = 0xff000000;
    boolean gradient;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions colorValues(List<Integer> colors) { colorValues = colors; return this; }
    public PolylineOptions useGradient(boolean gradient) { this.gradient = gradient; return this; }
}
