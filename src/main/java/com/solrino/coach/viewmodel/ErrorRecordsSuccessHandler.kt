/*
 * Handles a finished error-records response by emitting its data into errorsSignModel when success
 * is true and null otherwise, launching in viewModelScope because emit suspends and invoke does
 * not.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import app.dallatra.com.bean.TrafficErrorsBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class ErrorRecordsSuccessHandler(private val model: TrafficViewModel) :
    (ZMResponse<List<TrafficErrorsBean>>) -> Unit {
    override fun invoke(response: ZMResponse<List<TrafficErrorsBean>>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.errorsSignModel.emit(response.data)
            } else {
                model.errorsSignModel.emit(null)
            }
        }
    }
}
