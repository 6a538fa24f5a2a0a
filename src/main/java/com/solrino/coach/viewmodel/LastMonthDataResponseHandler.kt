/*
 * Forwards a last-month score trend response into lastMonthModel from a coroutine in the view
 * model's scope, emitting the data on success and null otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class LastMonthDataResponseHandler(private val viewModel: HomeViewModel) : (ZMResponse<List<ScoreTrend>>) -> Unit {
    override fun invoke(response: ZMResponse<List<ScoreTrend>>) {
        viewModel.viewModelScope.launch {
            // An unsuccessful response emits null, the same value the error handler emits.
            if (response.success) viewModel.lastMonthModel.emit(response.data)
            else viewModel.lastMonthModel.emit(null)
        }
    }
}
