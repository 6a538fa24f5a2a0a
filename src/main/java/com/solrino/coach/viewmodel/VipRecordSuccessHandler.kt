/*
 * Serves as the success callback for a VIP record load. It emits response.data to vipRecordModel
 * when response.success is true and null otherwise, so a failed reply clears the records in the
 * same way VipRecordErrorHandler does.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class VipRecordSuccessHandler(private val viewModel: UserViewModel) : (ZMResponse<VipRecordResponse>) -> Unit {
    override fun invoke(response: ZMResponse<VipRecordResponse>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.vipRecordModel.emit(response.data)
            } else {
                viewModel.vipRecordModel.emit(null)
            }
        }
    }
}
