/*
 * Reads, on the IO dispatcher, every stored Journey row whose userId matches the given user.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import com.velviren.stepcounter.db.bean.Journey
import com.velviren.stepcounter.db.bean.Journey_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBJourneyHelper.getJourney(userId: Int): List<Journey> = withContext(Dispatchers.IO) {
    val journeyBox = DbStore.getBox(Journey::class.java)
    // The Int id is widened to Long to fit the userId query, and an unmatched user gives an empty
    // list.
    journeyBox.query().equal(Journey_.userId, userId.toLong()).build().find()
}
