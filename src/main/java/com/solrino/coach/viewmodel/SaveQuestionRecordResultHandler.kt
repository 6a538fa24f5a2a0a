/*
 * Result callback for saving a question record, reporting the response's success flag through
 * errorStatus.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class SaveQuestionRecordResultHandler(private val model: TrafficViewModel) : Function1<ZMResponse<Any>, Unit> {
    override fun invoke(zmResponse: ZMResponse<Any>) {
        model.viewModelScope.launch {
            // Both branches emit zmResponse.success: true emits true, and false falls to else and
            // emits false.
            if (zmResponse.success) {
                model.errorStatus.emit(zmResponse.success)
            } else {
                model.errorStatus.emit(false)
            }
        }
    }
}
