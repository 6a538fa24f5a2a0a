/*
 * Success callback for a learning-record save that forwards the response's success flag to
 * saveLearningModel inside a viewModelScope coroutine.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SaveLearningRecordSuccess(private val viewModel: TrafficViewModel) : (ZMResponse<Any>) -> Unit {
    override fun invoke(result: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            // Either branch emits the value of result.success, so the flow gets true only on
            // success.
            if (result.success) {
                viewModel.saveLearningModel.emit(result.success)
            } else {
                viewModel.saveLearningModel.emit(false)
            }
        }
    }
}
