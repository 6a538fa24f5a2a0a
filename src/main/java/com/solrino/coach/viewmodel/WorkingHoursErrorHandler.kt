/*
 * Error callback for the working-hours request: whatever the throwable, it emits null to
 * workHourModel in a view model coroutine.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 获取工时出错时：向 workHourModel 发送 null。
 */
internal class WorkingHoursErrorHandler(
    private val viewModel: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.workHourModel.emit(null)
        }
    }
}
