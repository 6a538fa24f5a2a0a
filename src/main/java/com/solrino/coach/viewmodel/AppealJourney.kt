/*
 * Fills a RequestCallbacks for a journey appeal. The request comes from appealJourneyRequest,
 * built from the given journey id, detail ids and appeal type. The success and error handlers each
 * launch a coroutine in the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class AppealJourney(
    private val journeyId: Int?,
    private val detailIds:List<Int>,
    private val appealType: Int?,
    private val viewModel: RouteViewModel
): (RequestCallbacks<ZMResponse<Boolean>>) -> Unit {

    override fun invoke(callback: RequestCallbacks<ZMResponse<Boolean>>) {
        callback.onRequest = appealJourneyRequest(journeyId, detailIds, appealType, viewModel)
        callback.onSuccess = {
            viewModel.viewModelScope.launch {
                appealJourneySuccess(it, viewModel)
            }
        }
        callback.onError = {
            viewModel.viewModelScope.launch {
                // emit is a suspend call, so the plain error callback launches it in
                // viewModelScope, and observers receive false for any error.
                viewModel.appealRiskModel.emit(false)
            }
        }
    }
}
