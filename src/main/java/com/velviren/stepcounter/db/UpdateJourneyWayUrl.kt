/*
 * Loads a stored Journey by id, replaces its wayUrl and puts it back; id 0 or a missing row
 * changes nothing.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.DbStore

import com.velviren.stepcounter.db.bean.Journey

suspend fun updateJourneyWayUrl(
    id: Long,
    wayUrl: String
) {
    val journeyBox = DbStore.getBox(Journey::class.java)
    if (id == 0L) return
    journeyBox[id]?.apply {
        this.wayUrl = wayUrl
        journeyBox.put(this)
    }
}
