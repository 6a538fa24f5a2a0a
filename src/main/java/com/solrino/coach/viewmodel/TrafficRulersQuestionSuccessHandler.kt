/*
 * Acts as the success callback for loading traffic-rule questions. It emits the list when
 * response.success is true and null otherwise, so observers handle a failed response like an
 * error. Emission is launched in viewModelScope because emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class TrafficRulersQuestionSuccessHandler(private val model: CourseCenterViewModel) :
    (ZMResponse<List<TrafficRulersQuestion>>) -> Unit {
    override fun invoke(response: ZMResponse<List<TrafficRulersQuestion>>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.trafficRulersQuestionModel.emit(response.data)
            } else {
                model.trafficRulersQuestionModel.emit(null)
            }
        }
    }
}
