/*
 * Registers a fence of radius 300 keyed by "lat_lng" (e.g. 30.5, 120.1 gives "30.5_120.1"). It
 * first saves the fence through DBFenceHelper, then decides whether the GeoFenceClient needs it
 * created again. Every path that creates a fence also records the same key through
 * TripContext.setLastFence, and removeFence runs last whichever branch was taken.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocation
import com.velviren.stepcounter.db.DBFenceHelper

internal suspend fun CactusViewModel.addFenceJob(
    lastLocation: AMapLocation,
    lat: Double,
    lng: Double,
    mGeoFenceClient: GeoFenceClient?
) {
    val dbFence = DBFenceHelper.saveFence(lastLocation, 300f, "${lat}_${lng}")
    if (dbFence == null) {
        TripContext.INSTANCE.setLastFence("${lat}_${lng}")
        createGeoFence(mGeoFenceClient, lat, lng, "${lat}_${lng}", 300f)
    } else {
        // 客户端中没有对应的围栏，或围栏尚无当前位置时，重新添加
        val geoFence = mGeoFenceClient?.allGeoFence?.find { it.customId == dbFence.customId }
        geoFence?.run {
            if (currentLocation == null) {
                TripContext.INSTANCE.setLastFence("${lat}_${lng}")
                createGeoFence(mGeoFenceClient, lat, lng, "${lat}_${lng}", 300f)
            }
        } ?: also {
            TripContext.INSTANCE.setLastFence("${lat}_${lng}")
            createGeoFence(mGeoFenceClient, lat, lng, "${lat}_${lng}", 300f)
        }
    }
    removeFence(mGeoFenceClient)
}
