/*
 * Result callback for the learning-start call, which emits the response data to accidentStartModel
 * on success and null otherwise, inside viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class LearningStartResultHandler(val viewModel: CourseCenterViewModel) : (ZMResponse<String>) -> Unit {

    override fun invoke(zmResponse: ZMResponse<String>) {
       viewModel.viewModelScope.launch {
           // Null serves as the failure signal, matching what LearningStartErrorHandler emits for
           // thrown errors.
           if (zmResponse.success) {
               viewModel.accidentStartModel.emit(zmResponse.data)
           } else {
               viewModel.accidentStartModel.emit(null)
           }
       }
    }
}
