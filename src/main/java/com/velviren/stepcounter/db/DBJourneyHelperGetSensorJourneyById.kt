/*
 * Looks up, on the IO dispatcher, the first SensorJourney whose journeyId equals the given id, or
 * null.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import com.velviren.stepcounter.db.bean.SensorJourney
import com.velviren.stepcounter.db.bean.SensorJourney_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBJourneyHelper.getSensorJourneyById(journeyId: Int?): SensorJourney? = withContext(Dispatchers.IO) {
    // A null id becomes -1 before the Long equality query, and findFirst returns null when nothing
    // matches.
    DbStore.getBox(SensorJourney::class.java)
        .query()
        .equal(SensorJourney_.journeyId, (journeyId ?: -1).toLong())
        .build()
        .findFirst()
}
