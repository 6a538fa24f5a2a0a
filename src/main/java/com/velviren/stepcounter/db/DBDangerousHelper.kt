/*
 * Reads and writes DangerousAddress records in the ObjectBox store reached through DbStore,
 * grouped by journey id. Both calls switch to the IO dispatcher.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.DangerousAddress_
import com.velviren.stepcounter.db.bean.Journey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DBDangerousHelper {

    suspend fun getDangerous(journey: Journey): List<DangerousAddress> = withContext(Dispatchers.IO) {
        DbStore.getBox(DangerousAddress::class.java)
            .query()
            .equal(DangerousAddress_.journeyId, journey.id)
            .build()
            .find()
    }

    suspend fun updateDangerous(dangerous: DangerousAddress) {
        withContext(Dispatchers.IO) {
            // A record with no journey id is tied to the current TripContext journey before
            // saving. An id that is already set is kept.
            dangerous.journeyId = dangerous.journeyId ?: TripContext.journeyId
            DbStore.getBox(DangerousAddress::class.java).put(dangerous)
        }
    }
}
