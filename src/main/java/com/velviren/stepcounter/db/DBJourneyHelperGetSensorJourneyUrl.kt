/*
 * Returns the wayUrl of the SensorJourney matching a journey id, queried on the IO dispatcher.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import com.velviren.stepcounter.db.bean.SensorJourney
import com.velviren.stepcounter.db.bean.SensorJourney_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBJourneyHelper.getSensorJourneyUrl(journeyId: Int?): String? = withContext(Dispatchers.IO) {
    // A null id returns null at once, without opening the box.
    if (journeyId == null) return@withContext null
    // findFirst gives null when no row matches, and the safe call then yields null as well.
    DbStore.getBox(SensorJourney::class.java)
        .query()
        .equal(SensorJourney_.journeyId, journeyId.toLong())
        .build()
        .findFirst()?.wayUrl
}
