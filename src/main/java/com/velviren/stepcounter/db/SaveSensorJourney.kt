/*
 * Sets the way URL on the SensorJourney with a matching journeyId, creating one if none is stored,
 * then saves it.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.BoxHelper
import com.velviren.stepcounter.db.bean.SensorJourney
import com.velviren.stepcounter.db.bean.SensorJourney_

suspend fun saveSensorJourney(journeyId: Int?, sensorUrl: String?) {
    // A null id or blank URL returns without touching the box.
    if (journeyId == null || sensorUrl.isNullOrBlank()) return
    val journeyBox = BoxHelper.getBox(SensorJourney::class.java)
    val sensorJourney = journeyBox.query()
        .equal(SensorJourney_.journeyId, journeyId.toLong())
        .build()
        .findFirst()
        ?: SensorJourney().also { it.journeyId = journeyId }
    sensorJourney.wayUrl = sensorUrl
    journeyBox.put(sensorJourney)
}
