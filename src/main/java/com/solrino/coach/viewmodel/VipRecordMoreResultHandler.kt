/*
 * Passes a VIP record response to the view model's record flow inside viewModelScope, emitting the
 * data only when the response reports success.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class VipRecordMoreResultHandler(
    private val viewModel: UserViewModel
) : Function1<ZMResponse<VipRecordResponse>, Unit> {

    override fun invoke(response: ZMResponse<VipRecordResponse>) {
        viewModel.viewModelScope.launch {
            // An unsuccessful response emits null, the same signal VipRecordMoreErrorHandler sends
            // for thrown errors.
            if (response.success) {
                viewModel.vipRecordModel.emit(response.data)
            } else {
                viewModel.vipRecordModel.emit(null)
            }
        }
    }
}
