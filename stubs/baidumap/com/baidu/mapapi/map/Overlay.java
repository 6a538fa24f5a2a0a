// Stand-in for the Baidu Map SDK, which Maven Central does not serve: Overlay (com.baidu.mapapi.map), something drawn on the map, added by
// BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public class Overlay {
}
