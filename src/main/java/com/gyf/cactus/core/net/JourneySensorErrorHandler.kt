/*
 * Failure callback for a sensor upload. It stamps the current time as failedTime in TripContext,
 * logs it with the journey details, and removes this upload's key from the model's uploadJobs.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext
import com.elvishew.xlog.XLog

internal class JourneySensorErrorHandler(
    private val journeyId: Int?,
    private val journeyName: String?,
    private val sensorUrl: String?,
    private val model: CactusViewModel,
    private val sensorServerJobKey: String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        TripContext.INSTANCE.failedTime = System.currentTimeMillis()
        val failedTime = TripContext.INSTANCE.failedTime
        XLog.e("sensorUpload server_error journeyId=$journeyId, journeyName=$journeyName, sensorUrl=$sensorUrl, failedTime=$failedTime")
        model.uploadJobs.remove(sensorServerJobKey)
    }
}
