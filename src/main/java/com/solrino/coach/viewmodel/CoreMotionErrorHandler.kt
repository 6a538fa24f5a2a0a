/*
 * Error callback for the core-motion request that discards the Throwable and starts an empty
 * coroutine in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CoreMotionErrorHandler(
    private val viewModel: UserViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            // 出错时不做处理
        }
    }
}
