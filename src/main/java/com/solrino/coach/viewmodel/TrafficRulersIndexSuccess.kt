/*
 * Emits a traffic-rules index response's data to trafficRulersModel when success is true, and null
 * otherwise, which is the same value the error handler emits.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class TrafficRulersIndexSuccess(
    private val viewModel: CourseCenterViewModel,
) : (ZMResponse<List<TrafficRulersBean>>) -> Unit {
    override fun invoke(response: ZMResponse<List<TrafficRulersBean>>) {
        // emit suspends, so this callback launches it in viewModelScope.
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.trafficRulersModel.emit(response.data)
            } else {
                viewModel.trafficRulersModel.emit(null)
            }
        }
    }
}
