/*
 * Returns the journeys DBJourneyHelper holds for the user id in DrivingPrefs; it suspends, so it
 * must run inside a coroutine.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.db.bean.Journey

suspend fun loadJourneys(): List<Journey> {
    return DBJourneyHelper.getJourneys(DrivingPrefs.userId)
}
