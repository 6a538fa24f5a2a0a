/*
 * On failure, emits false; on success, zeroes the four TripContext counters, emits the response
 * data (false when null), then sends CONFIRM_MESSAGE on RxNPBusUtils.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils

internal suspend fun MessageViewModel.emitReadAllResult(response: ZMResponse<Boolean>) {
    if (!response.success) {
        readAllMsgModel.emit(false)
        return
    }
    TripContext.totalCount = 0
    TripContext.scoreCount = 0
    TripContext.weatherCount = 0
    TripContext.systemCount = 0
    readAllMsgModel.emit(response.data ?: false)
    RxNPBusUtils.send("CONFIRM_MESSAGE")
}
