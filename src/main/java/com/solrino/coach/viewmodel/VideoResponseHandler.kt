/*
 * Handles an accident video response by emitting its data into accidentVideoModel when success is
 * true, and null otherwise. This matches what VideoErrorHandler emits on a thrown error, and
 * emission runs in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.AccidentDetail
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class VideoResponseHandler(private val model: CourseCenterViewModel) :
    (ZMResponse<AccidentDetail>) -> Unit {
    override fun invoke(response: ZMResponse<AccidentDetail>) {
        model.viewModelScope.launch {
            if(response.success) {
                model. accidentVideoModel.emit(response.data)
            } else {
                model.accidentVideoModel.emit(null)
            }
        }
    }
}
