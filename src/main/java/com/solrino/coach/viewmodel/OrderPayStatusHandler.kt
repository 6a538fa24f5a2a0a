/*
 * Publishes an order's payment result to payStatus from viewModelScope, and treats a response
 * whose data is null as false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class OrderPayStatusHandler(
    private val viewModel: UserViewModel
) : (ZMResponse<Boolean>) -> Unit {

    override fun invoke(it: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            viewModel.payStatus.emit(it.data ?: false)
        }
    }
}
