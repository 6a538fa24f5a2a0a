/*
 * Publishes a VIP exchange record response to vipExchangeRecordModel: its data on success, null
 * otherwise.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.network.ZMResponse

suspend fun UserViewModel.emitExchangeVipRecord(response: ZMResponse<VipRecordResponse>) {
    if (response.success) {
        vipExchangeRecordModel.emit(response.data)
    } else {
        vipExchangeRecordModel.emit(null)
    }
}
