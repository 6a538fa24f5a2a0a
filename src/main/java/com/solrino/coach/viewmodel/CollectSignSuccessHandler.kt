/*
 * Forwards the collect-sign result to collectionSignModel, emitting the list on success and null
 * otherwise, inside viewModelScope because emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import app.dallatra.com.bean.TrafficSignBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CollectSignSuccessHandler(
    private val model: TrafficViewModel
) : (ZMResponse<MutableList<TrafficSignBean>?>) -> Unit {
    override fun invoke(response: ZMResponse<MutableList<TrafficSignBean>?>) {
        model.viewModelScope.launch {
            // A successful response whose data is null also emits null, which observers cannot
            // tell apart from a failure.
            if (response.success) {
                model.collectionSignModel.emit(response.data)
            } else {
                model.collectionSignModel.emit(null)
            }
        }
    }
}
