// Stand-in for the Baidu Map SDK, which Maven Central does not serve: MapStatusUpdateFactory (com.baidu.mapapi.map), makes camera changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
