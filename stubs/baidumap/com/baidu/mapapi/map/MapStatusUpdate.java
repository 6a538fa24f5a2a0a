// Stand-in for the Baidu Map SDK, which Maven Central does not serve: MapStatusUpdate (com.baidu.mapapi.map), a change of the map's camera.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
