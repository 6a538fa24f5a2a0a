/*
 * Wires a journey-state update into a RequestCallbacks object: it sets the request to send, then
 * reports the outcome to the view model's routModel flow.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class UpdateJourneyStateHandler(
    private val id: Int?,
    private val type: Int,
    private val vehicleId: Int?,
    private val viewModel: RouteViewModel
) : Function1<RequestCallbacks<ZMResponse<Boolean>>, Unit> {
    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<Boolean>>) {
        rxLaunch.onRequest = updateJourneyStateRequest(id, type, vehicleId, viewModel)
        // emit suspends, so the success flag is sent from a coroutine in viewModelScope and is
        // dropped if the view model is cleared first.
        rxLaunch.onSuccess = { viewModel.viewModelScope.launch { viewModel.routModel.emit(it.success) } }
        // Any failure is reported as false, so observers see the same value as an unsuccessful
        // server reply.
        rxLaunch.onError = { viewModel.viewModelScope.launch { viewModel.routModel.emit(false) } }
    }
}
