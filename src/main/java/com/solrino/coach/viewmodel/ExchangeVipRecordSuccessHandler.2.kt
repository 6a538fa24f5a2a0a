package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class ExchangeVipRecordSuccessHandler(private val viewModel: UserViewModel) : (ZMResponse<VipRecordResponse>) -> Unit {
    override fun invoke(response: ZMResponse<VipRecordResponse>) {
        // The callback itself cannot suspend, so emission is launched in viewModelScope and is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.emitExchangeVipRecord(response)
        }
    }
}
