/*
 * Deletes, on the IO dispatcher, the Journey rows whose id equals journeyId and logs how many were
 * removed.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore
import cn.evvitra.ad.inland.util.LogUtil
import com.velviren.stepcounter.db.bean.Journey
import com.velviren.stepcounter.db.bean.Journey_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DBJourneyHelper.remove(journeyId: Long) = withContext(Dispatchers.IO) {
    val journeyBox = DbStore.getBox(Journey::class.java)
    // remove() on the built query returns the number of deleted rows, which is 0 when no row has
    // that id.
    val removeCount = journeyBox.query().equal(Journey_.id, journeyId)
        .build().remove()
    LogUtil.d("DB_", "remove,${journeyId},count:${removeCount}")
}
