/*
 * Emits the response data to routeDetailModel when success is set and emits null otherwise, so
 * collectors see failure and absent data alike.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun RouteViewModel.onJourneyDetailLoaded(response: ZMResponse<RouteDetailModel>) {
    viewModelScope.launch {
        if (response.success) {
            routeDetailModel.emit(response.data)
        } else routeDetailModel.emit(null)
    }
}
