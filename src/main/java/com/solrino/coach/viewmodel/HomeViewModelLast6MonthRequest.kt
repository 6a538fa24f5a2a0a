/*
 * Runs fetchLast6Months on Dispatchers.IO and hands back its response unchanged.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.loadLast6Months(): ZMResponse<List<ScoreTrend>> = withContext(Dispatchers.IO) {
    fetchLast6Months()
}
