/*
 * Runs exchangeVipRecordMoreLoad on Dispatchers.IO and returns its response, letting main-thread
 * callers suspend instead of blocking.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.exchangeVipRecordMoreFetch(): ZMResponse<VipRecordResponse> = withContext(Dispatchers.IO) {
    exchangeVipRecordMoreLoad()
}
