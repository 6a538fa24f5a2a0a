/*
 * Forwards a last-7 score trend response into last7Model from a coroutine in the view model's
 * scope, emitting the data on success and null otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class Last7DataResponseHandler(private val viewModel: HomeViewModel) : (ZMResponse<List<ScoreTrend>>) -> Unit {
    override fun invoke(response: ZMResponse<List<ScoreTrend>>) {
        viewModel.viewModelScope.launch {
            // An unsuccessful response emits null rather than leaving old data, which matches the
            // error handler.
            if (response.success) viewModel.last7Model.emit(response.data)
            else viewModel.last7Model.emit(null)
        }
    }
}
