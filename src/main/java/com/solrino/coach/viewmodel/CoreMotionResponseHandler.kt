/*
 * Success callback for the core-motion request that hands each response to applyCoreMotionResponse
 * inside a viewModelScope coroutine, so nothing is applied once that scope is cancelled.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CoreMotionResponseHandler(
    private val viewModel: UserViewModel,
) : (ZMResponse<CoreMotion>) -> Unit {
    override fun invoke(response: ZMResponse<CoreMotion>) {
        viewModel.viewModelScope.launch {
            applyCoreMotionResponse(response)
        }
    }
}
