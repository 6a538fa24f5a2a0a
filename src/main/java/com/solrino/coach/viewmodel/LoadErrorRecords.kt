/*
 * Runs fetchErrorRecords on Dispatchers.IO so the network call and its error mapping stay off the
 * caller's thread.
 */
package com.solrino.coach.viewmodel

import app.dallatra.com.bean.TrafficErrorsBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadErrorRecords(model: TrafficViewModel): ZMResponse<List<TrafficErrorsBean>> {
    return withContext(Dispatchers.IO) {
        fetchErrorRecords(model)
    }
}
