/*
 * Emits null into last6MonthModel, so observers receive no six-month data.
 */
package com.solrino.coach.viewmodel

suspend fun HomeViewModel.emitLast6MonthsEmpty() {
    last6MonthModel.emit(null)
}
