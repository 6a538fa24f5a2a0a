/*
 * Success callback that emits the list to trafficSignDetailModel only when success is true.
 * Otherwise it emits null. It launches in viewModelScope because emit suspends and invoke does
 * not.
 */
package com.solrino.coach.viewmodel

import app.dallatra.com.bean.TrafficSignDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class RequestTrafficSignsByIdSuccessHandler(private val model: TrafficViewModel) :
    (ZMResponse<MutableList<TrafficSignDetailBean>>) -> Unit {
    override fun invoke(response: ZMResponse<MutableList<TrafficSignDetailBean>>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.trafficSignDetailModel.emit(response.data)
            } else {
                model.trafficSignDetailModel.emit(null)
            }
        }
    }
}
