/*
 * Appends new track points to a journey and refreshes its end state from the latest location. The
 * journey is loaded by id or created through DBJourneyHelper.saveJourneyInternal. Its trip is then
 * merged and its end time and end coordinates are overwritten. Start fields are filled only where
 * still empty before the journey is saved and logged.
 */
package com.velviren.stepcounter.db

import android.text.TextUtils
import cn.hutool.core.date.DateTime
import cn.evvitra.ad.inland.util.BoxHelper
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.TripFileHelper
import com.amap.api.location.AMapLocation
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.db.bean.Journey
import kotlin.math.max

suspend fun updateTrip(
    journeyId: Long,
    location: AMapLocation,
    journeyWayName: String,
    journeyStartTime: String,
    startLocation: String,
    endLocation: String,
    trip: List<String>   //行车轨迹记录
) {
    val journeyBox = BoxHelper.getBox(Journey::class.java)
    // A zero id returns before any journey is read or written.
    if (journeyId == 0L) return
    val journey = journeyBox.get(journeyId) ?: DBJourneyHelper.saveJourneyInternal(location, journeyId, journeyWayName, journeyStartTime, startLocation, endLocation)
    val merged = TripFileHelper.mergeTrip(journey.trip, trip)
    journey.trip = merged
    journey.endTime = DateTime.now().toStringDefaultTimeZone()
    journey.endLatitude = location.latitude
    journey.endLongitude = location.longitude
    journey.startLocation = journey.startLocation.ifBlank { startLocation }
    journey.endLocation = endLocation.ifBlank { journey.endLocation }
    // Start time, latitude and longitude are set only while unset, and a 0.0 coordinate counts as
    // unset.
    if (TextUtils.isEmpty(journey.startTime)) journey.startTime = journeyStartTime.ifBlank { DateHelper.buildStartTime() }
    if (journey.startLatitude == 0.0) journey.startLatitude = location.latitude
    if (journey.startLongitude == 0.0) journey.startLongitude = location.longitude
    // Both distances come from the merged trip and never drop below the stored values.
    journey.distance = max(journey.distance, MainManager.calcTripDistance(merged))
    journey.totalDistance = max(journey.totalDistance, MainManager.calcTripDistance(merged))
    journeyBox.put(journey)
    DrivingLog.debug("", "journeyUpload db_update_trip journeyId=${journey.id}, fileName=${journey.fileName}, appendRows=${trip.size}, totalRows=${journey.trip.size}, distance=${journey.distance}, startTime=${journey.startTime}, endTime=${journey.endTime}")
}
