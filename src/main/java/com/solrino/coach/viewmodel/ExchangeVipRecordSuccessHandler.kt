/*
 * Success callback that publishes the loaded VIP record data into vipExchangeRecordModel from
 * viewModelScope, or null when the response reports failure.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class ExchangeVipRecordSuccessHandler(private val model: UserViewModel) : (ZMResponse<VipRecordResponse?>) -> Unit {
    override fun invoke(zmResponse: ZMResponse<VipRecordResponse?>) {
        model.viewModelScope.launch {
            // A failed response emits null, the same signal ExchangeVipRecordErrorHandler sends
            // for thrown errors.
            if (zmResponse.success) {
                model.vipExchangeRecordModel.emit(zmResponse.data)
            } else {
                model.vipExchangeRecordModel.emit(null)
            }
        }
    }
}
