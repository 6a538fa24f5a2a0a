/*
 * Turns the cancellation response into a Boolean on cancellationModel: success emits true, while
 * failure toasts the server message via App.instance() and then emits false, all inside
 * viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.App
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CancellationResponseHandler(
    private val viewModel: UserViewModel
) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.cancellationModel.emit(true)
            } else {
                toast(App.instance(), response.msg)
                viewModel.cancellationModel.emit(false)
            }
        }
    }
}
