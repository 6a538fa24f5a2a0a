/*
 * Syncs DBJourneyHelper data for the user id in DrivingPrefs, with both boolean flags set to true;
 * it can be called only from a coroutine.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.velviren.stepcounter.db.DBJourneyHelper

suspend fun syncJourney() {
    DBJourneyHelper.syncData(DrivingPrefs.userId, true, true)

}
