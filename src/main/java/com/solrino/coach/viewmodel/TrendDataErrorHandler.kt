/*
 * Turns any failure into a null emission on the view model's trendModel, launched in
 * viewModelScope; the throwable itself is not used.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** 趋势数据失败回调 */
class TrendDataErrorHandler(private val viewModel: HomeViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.trendModel.emit(null)
        }
    }
}
