/*
 * Wires a RequestCallbacks so a member-info update reports its outcome through the view model: a
 * successful response sends an update event on the bus and emits the returned flag on
 * updateInfoModel, and any other outcome emits false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

// Sets up the request, success and error handlers used when updating a circle member's info.
class CircleViewModelUpdateMemberInfo(
    private val nickName: String,
    private val avatar: String,
    private val circleName: String,
    private val viewModel: CircleViewModel,
) : (RequestCallbacks<ZMResponse<Boolean>>) -> Unit {
    override fun invoke(callbacks: RequestCallbacks<ZMResponse<Boolean>>)
    {
        callbacks.onRequest = updateMemberInfoRequest(nickName, avatar, circleName, viewModel)
        callbacks.onSuccess = {
            viewModel.viewModelScope.launch {
                if (it.success) {
                    RxNPBusUtils.send("UPDATE_CIRCLE_INFO")
                    // Null data still emits false, so observers see true only when the response
                    // carries true.
                    viewModel.updateInfoModel.emit(it.data ?: false)
                } else {
                    viewModel.updateInfoModel.emit( false)
                }
            }
        }
        // Errors emit false without the bus event, so listeners refresh only after a successful
        // response.
        callbacks.onError = {
            viewModel.viewModelScope.launch {
                viewModel.updateInfoModel.emit(false)
            }
        }
    }
}
