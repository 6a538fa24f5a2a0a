/*
 * Syncs journey data for the current user on the IO dispatcher. Only after that finishes does it
 * upload pending sensor data, if a view model exists.
 */
package com.solrino.coach

import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.Cactus
import com.velviren.stepcounter.db.DBJourneyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun syncJourney() {
    withContext(Dispatchers.IO) {
        DBJourneyHelper.syncData(TripContext.INSTANCE.userId)
    }
    Cactus.getInstance().viewModel?.let {
        it.uploadPendingSensorData()
    }
}
