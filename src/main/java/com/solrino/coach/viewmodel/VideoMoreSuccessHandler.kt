/*
 * Publishes a video-more result to accidentVideoMoreModel inside viewModelScope. It emits
 * response.data when success is true and null otherwise, so observers get null for failed
 * responses.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.AccidentDetail
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class VideoMoreSuccessHandler(
    private val viewModel: CourseCenterViewModel
) : Function1<ZMResponse<AccidentDetail>, Unit> {

    override fun invoke(response: ZMResponse<AccidentDetail>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.accidentVideoMoreModel.emit(response.data)
            } else {
                viewModel.accidentVideoMoreModel.emit(null)
            }
        }
    }
}
