/*
 * Publishes a loaded CircleInfo to circleAllInfoModel in the view model's scope. It emits null
 * instead when the success flag is false, so observers get the same signal as on an error.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.CircleInfo
import kotlinx.coroutines.launch

private class CircleInfoSuccessHandler(private val viewModel: CircleViewModel) : kotlin.Function1<CircleInfo, Unit> {
    override operator fun invoke(circleInfo: CircleInfo) {
        viewModel.viewModelScope.launch {
            if (circleInfo.success) {
                viewModel.circleAllInfoModel.emit(circleInfo)
            } else {
                viewModel.circleAllInfoModel.emit(null)
            }
        }
    }
}
