/*
 * Passes a cancel-collect response on to cancelCollectModel as a boolean, launching in
 * viewModelScope because emit suspends and invoke does not.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CancelCollectSuccessHandler(
    private val model: TrafficViewModel
) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        model.viewModelScope.launch {
            // Both branches emit response.success, so a failed response yields false either way.
            if (response.success) {
                model.cancelCollectModel.emit(response.success)
            } else {
                model.cancelCollectModel.emit(false)
            }
        }
    }
}
