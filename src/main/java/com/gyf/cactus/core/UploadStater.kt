package com.gyf.cactus.core

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.manager.MainManager

/**
 * Builds the journey's track: one "|"-separated row per fix in MainManager.mPointDis. Fields: 0 lat, 1 lng,
 * 2 time ms, 3 speed km/h, 4 bearing, 5 altitude, 6 accuracy, 7 location mode, 8 interval, 9 gps accuracy
 * status, 10 satellites, 19 location type, 22 start method, 28 error code; the others stay empty.
 */
object UploadStater {

    /** On a start the fixes that led to it are written first, then the new fix (skipped when it is the last of them). */
    fun buildDrivingDistance(
        gnsBeans: List<GnsBean>,
        location: AMapLocation?,
        option: AMapLocationClientOption?,
        lastLocation: AMapLocation?,
        isStart: Boolean,
    ) {
        if (isStart) gnsBeans.forEach { MainManager.mPointDis.add(row(it.location, option, it.time)) }
        if (location != null && location != lastLocation && !(isStart && location == gnsBeans.lastOrNull()?.location)) {
            MainManager.mPointDis.add(row(location, option, System.currentTimeMillis()))
        }
    }

    private fun row(location: AMapLocation, option: AMapLocationClientOption?, time: Long): String {
        val fields = arrayOfNulls<Any>(29)
        fields[0] = location.latitude; fields[1] = location.longitude; fields[2] = time
        fields[3] = location.speed * 3.6f; fields[4] = location.bearing; fields[5] = location.altitude
        fields[6] = location.accuracy; fields[7] = option?.locationMode?.ordinal; fields[8] = option?.interval
        fields[9] = location.gpsAccuracyStatus; fields[10] = location.satellites; fields[19] = location.locationType
        fields[22] = MainManager.startMethod; fields[28] = location.errorCode
        return fields.joinToString("|") { it?.toString().orEmpty() }
    }
}
