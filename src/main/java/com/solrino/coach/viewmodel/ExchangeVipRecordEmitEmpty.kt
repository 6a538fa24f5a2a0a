/*
 * Emits null to vipExchangeRecordModel, matching what a failed exchange-record response emits.
 */
package com.solrino.coach.viewmodel

suspend fun UserViewModel.emitEmptyExchangeVipRecord() {
    vipExchangeRecordModel.emit(null)
}
