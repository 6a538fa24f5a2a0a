/*
 * Logs the current user id and the force flag, then hands both to DBJourneyHelper.syncData to sync
 * that user's stored journeys.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.elvishew.xlog.XLog
import com.velviren.stepcounter.db.DBJourneyHelper

internal suspend fun syncCachedJourneysJob(force: Boolean) {
    XLog.d("journeyUpload cache_sync_enqueue userId=${TripContext.getUserId()}, force=$force")
    DBJourneyHelper.syncData(TripContext.getUserId(), force)
}
