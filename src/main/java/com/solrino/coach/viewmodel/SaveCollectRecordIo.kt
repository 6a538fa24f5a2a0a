/*
 * Runs saveCollectRecordRequest on the IO dispatcher and hands its response back to the suspended
 * caller.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrafficViewModel.saveCollectRecordIo(typeId: String?): ZMResponse<Any> {
    return withContext(Dispatchers.IO) {
        saveCollectRecordRequest(typeId)
    }
}
