/*
 * Syncs the current user's journey records on the IO dispatcher and suspends until that finishes.
 * Then, back on the caller's context, it asks the sensor view model to upload pending sensor data.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.Cactus
import com.velviren.stepcounter.db.DBJourneyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncJourneyData() {
    withContext(Dispatchers.IO) {
        val userId: Int = TripContext.INSTANCE.getUserId()
        DBJourneyHelper.syncData(
            userId
        )
    }
    // 上传待上传的传感器数据
    val sensorViewModel = Cactus.instance.viewModel
    // The upload is skipped silently when Cactus has no view model.
    sensorViewModel?.uploadPendingSensorData()

}
