/*
 * Success callback for a collect-record save that forwards the response's success flag to
 * collectModel from a viewModelScope coroutine.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SaveCollectRecordSuccess(private val viewModel: TrafficViewModel) : (ZMResponse<Any>) -> Unit {
    override fun invoke(result: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            // Both branches emit the same value as result.success, so collectModel gets true only
            // for a successful response.
            if (result.success) {
                viewModel.collectModel.emit(result.success)
            } else {
                viewModel.collectModel.emit(false)
            }
        }
    }
}
