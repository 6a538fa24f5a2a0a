/*
 * Lets non-suspending callers publish a six-month response by launching emitLast6Months in
 * viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun HomeViewModel.onLast6MonthResponse(response: ZMResponse<List<ScoreTrend>>) {
    viewModelScope.launch { emitLast6Months(response) }
}
