package app.dallatra.com.utils

import app.dallatra.com.R
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng

/** Draws a journey on the Baidu map of the DRA detail screens: start and end markers, camera on the start. */
class TravelPointManager {
    fun drawRoute(map: BaiduMap?, start: LatLng?, end: LatLng?, points: List<LatLng>, callback: () -> Unit) {
        map ?: return
        start?.let {
            map.addOverlay(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)))
        }
        end?.let {
            map.addOverlay(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)))
        }
        (start ?: points.firstOrNull())?.let {
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(it).zoom(15f).build()))
        }
        callback()
    }
}
