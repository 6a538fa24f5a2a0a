/*
 * Settles a sensor upload according to the server's answer. On acceptance it clears the journey's
 * stored sensor data and removes its pending record from DBJourneyHelper. On rejection it stamps
 * failedTime and saves a pending record with sensorUrl if none exists. Either way the job key is
 * then removed from uploadJobs.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext
import com.elvishew.xlog.XLog
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.db.DBJourneyHelper

internal suspend fun journeySensorUpload(
    data: Boolean,
    journeyId: Int?,
    journeyName: String?,
    sensorUrl: String?,
    model: CactusViewModel,
    sensorServerJobKey: String
) {
    if (data) {
        XLog.d("sensorUpload server_success journeyId=$journeyId, journeyName=$journeyName, sensorUrl=$sensorUrl")
        val sensorJourney = DBJourneyHelper.getSensorJourneyById(journeyId)
        // A null or blank name skips clearing the sensor data, but the database record is still
        // removed.
        if (!journeyName.isNullOrBlank()) {
            MainManager.clearSensorData(journeyName = journeyName)
        }
        if (sensorJourney != null) {
            DBJourneyHelper.removeSensorJourney(journeyId)
        }
        model.uploadJobs.remove(sensorServerJobKey)
    } else {
        TripContext.INSTANCE.failedTime = System.currentTimeMillis()
        val failedTime = TripContext.INSTANCE.failedTime
        XLog.e("sensorUpload server_rejected journeyId=$journeyId, journeyName=$journeyName, sensorUrl=$sensorUrl, failedTime=$failedTime")
        val sensorJourney = DBJourneyHelper.getSensorJourneyById(journeyId)
        // A record is saved only when none exists for journeyId, so a repeated rejection does not
        // save it again.
        if (sensorJourney == null) {
            DBJourneyHelper.saveSensorJourney(journeyId, sensorUrl)
        }
        model.uploadJobs.remove(sensorServerJobKey)
    }
}
