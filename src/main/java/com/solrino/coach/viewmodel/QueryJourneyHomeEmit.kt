/*
 * Publishes a finished home-journey response to homeJourneyModel: its data when success is set,
 * otherwise null, so observers see either records or a cleared value.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.driving.bean.Records
import com.velviren.core.network.ZMResponse

class QueryJourneyHomeEmit(
    private val response: ZMResponse<List<Records>>,
    private val model: HomeViewModel
) {
    suspend fun emit() {
        with(model) {
            if (response.success) {
                homeJourneyModel.emit(response.data)
            } else {
                homeJourneyModel.emit(null)
            }
        }
    }
}
