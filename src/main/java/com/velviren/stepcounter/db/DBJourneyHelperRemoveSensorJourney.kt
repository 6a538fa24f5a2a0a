/*
 * Deletes, on the IO dispatcher, every SensorJourney row with the given journeyId and logs the
 * count removed.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import cn.evvitra.ad.inland.util.LogUtil
import com.velviren.stepcounter.db.bean.SensorJourney
import com.velviren.stepcounter.db.bean.SensorJourney_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBJourneyHelper.removeSensorJourney(journeyId: Int?) = withContext(Dispatchers.IO) {
    val journeyBox = DbStore.getBox(SensorJourney::class.java)
    // A null id is mapped to -1, so the query then removes any rows whose journeyId is -1, and
    // remove() returns how many went.
    val removeCount = journeyBox.query().equal(SensorJourney_.journeyId, (journeyId ?: -1).toLong())
        .build().remove()
    // The log line uses the same tag and format as the Journey removal.
    LogUtil.d("DB_", "remove,${journeyId},count:${removeCount}")
}
