/*
 * Forwards the success flag of a route-state update response to the view model's routModel flow.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class UpdateRouteStateSuccess(private val viewModel: RouteViewModel) : Function1<ZMResponse<Any>, Unit> {
    override fun invoke(data: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            viewModel.routModel.emit(data.success)
        }
    }
}
