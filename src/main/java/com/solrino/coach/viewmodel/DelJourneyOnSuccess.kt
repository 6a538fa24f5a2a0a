/*
 * The success handler for a journey deletion, which emits one Boolean on dealJourneyModel within
 * the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class DelJourneyOnSuccess(private val viewModel: RouteViewModel):
    (ZMResponse<Boolean>) -> Unit {

    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            // A successful response whose data is null still emits false, so every call emits
            // exactly one value.
            if (response.success) {
                // 成功返回
                viewModel.dealJourneyModel.emit(response.data ?: false)
            } else {
                // 失败
                viewModel.dealJourneyModel.emit(false)
            }
        }
    }
}
