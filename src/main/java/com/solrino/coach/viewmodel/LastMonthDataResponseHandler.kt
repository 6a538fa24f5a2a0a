package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * emit suspends, so it runs in viewModelScope; any unsuccessful response publishes null instead of
 * data.
 */
internal class LastMonthDataResponseHandler(private val viewModel: HomeViewModel) : (ZMResponse<List<ScoreTrend>>) -> Unit {
    override fun invoke(it: ZMResponse<List<ScoreTrend>>) {
        viewModel.viewModelScope.launch {
            if (it.success) viewModel.lastMonthModel.emit(it.data)
            else viewModel.lastMonthModel.emit(null)
        }
    }
}
