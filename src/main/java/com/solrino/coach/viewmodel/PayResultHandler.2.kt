package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * Emits true only when data is exactly true; null data counts as failure.
 */
internal class PayResultHandler(private val viewModel: UserViewModel) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch { viewModel.payStatus.emit(response.data == true) }
    }
}
