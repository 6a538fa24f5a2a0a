/*
 * Emits the response's data to the view model's twelve-month model when it succeeded and null
 * otherwise, launched in the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.ScoreTrend
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class Last12MonthDataResultHandler(private val viewModel: HomeViewModel): (ZMResponse<List<ScoreTrend>>) ->Unit{
    override fun invoke(response: ZMResponse<List<ScoreTrend>>) {
        viewModel.viewModelScope.launch {
            if (response.success){
                viewModel.last12MonthModel.emit(response.data)
            }else{
                viewModel.last12MonthModel.emit(null)
            }
        }
    }
}
