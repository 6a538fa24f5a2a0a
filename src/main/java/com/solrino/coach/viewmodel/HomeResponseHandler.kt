/*
 * Forwards a home response into homeData from the view model's scope: the data on success and null
 * otherwise. Observers therefore see a failed response the same way as a missing value. The
 * boolean returned by tryEmit is ignored.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class HomeResponseHandler(private val model: UserViewModel) :
    (ZMResponse<RouteTopNumber>) -> Unit {
    override fun invoke(response: ZMResponse<RouteTopNumber>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.homeData.tryEmit(response.data)
            } else {
                model.homeData.tryEmit(null)
            }
        }
    }
}
