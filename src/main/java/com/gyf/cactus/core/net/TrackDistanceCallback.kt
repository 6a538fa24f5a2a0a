/*
 * Parses a string response of track points and logs the summed straight-line distance between
 * consecutive kept points. Request errors are only logged.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.DrivingLog
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class TrackDistanceCallback : StringCallback() {
    override fun onError(call: Call, e: Exception, id: Int) {
        DrivingLog.e("distance_calc", e.toString())
    }

    override fun onResponse(response: String, id: Int) {
        val gpsPointList = ArrayList<LatLng>()
        // Rows are comma-separated and fields are pipe-separated. For example, a row of 11 fields
        // ending in 8 is kept because 8 exceeds 5.
        val rows: List<String> = response.split(",")
        for (row in rows) {
            val split: List<String> = row.split("|")
            // Shorter rows are skipped, but a non-numeric field in a long enough row throws
            // NumberFormatException out of onResponse.
            if (split.size >= 11) {
                val lat: Double = split[0].toDouble()
                val lng = split[1].toDouble()
                val offset = split[10].toInt()
                val point = LatLng(lat, lng)
                if (offset > 5 && lat != 0.0 && lng != 0.0) { //仅保留第11列大于5且经纬度非零的点
                    gpsPointList.add(point)
                }
            }
        }

        var totalDistance = 0.0
        // With fewer than two kept points the range is empty and the total stays 0.0.
        for (i in 0 until gpsPointList.size - 1) {
            val distance = AMapUtils.calculateLineDistance(gpsPointList[i], gpsPointList[i + 1])
            DrivingLog.d("distance_step:$distance")
            totalDistance += distance
        }

        DrivingLog.d("distance_calc", "totalDistance:$totalDistance")
    }

}
