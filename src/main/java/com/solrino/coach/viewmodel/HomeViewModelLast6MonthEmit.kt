/*
 * Emits the response's trend list into last6MonthModel on success, and null otherwise.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.network.ZMResponse

suspend fun HomeViewModel.emitLast6Months(response: ZMResponse<List<ScoreTrend>>) {
    if (response.success) {
        last6MonthModel.emit(response.data)
    } else {
        last6MonthModel.emit(null)
    }
}
