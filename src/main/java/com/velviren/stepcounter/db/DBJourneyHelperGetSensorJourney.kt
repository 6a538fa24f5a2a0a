/*
 * Loads every stored SensorJourney on the IO dispatcher, with no filter.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import com.velviren.stepcounter.db.bean.SensorJourney
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBJourneyHelper.getSensorJourney(): List<SensorJourney> = withContext(Dispatchers.IO) {
    val journeyBox = DbStore.getBox(SensorJourney::class.java)
    // A query with no conditions returns all rows, or an empty list when none are stored.
    journeyBox.query().build().find()
}
