/*
 * Fetches, on the IO dispatcher, all Journey rows stored for one user id as a list.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import com.velviren.stepcounter.db.bean.Journey
import com.velviren.stepcounter.db.bean.Journey_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBJourneyHelper.getJourneys(userId: Int): List<Journey> = withContext(Dispatchers.IO) {
    // This runs the same userId equality query as getJourney, and no match yields an empty list.
    DbStore.getBox(Journey::class.java)
        .query()
        .equal(Journey_.userId, userId.toLong())
        .build()
        .find()
}
