// Stand-in for the Baidu Map SDK, which Maven Central does not serve: MapPoi (com.baidu.mapapi.map), a point of interest tapped on the map, passed
// to BaiduMap.OnMapClickListener. The app reads no member.
package com.baidu.mapapi.map;

public class MapPoi {
}
