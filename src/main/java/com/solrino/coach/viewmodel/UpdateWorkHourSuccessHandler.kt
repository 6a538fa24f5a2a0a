/*
 * Emits whether a working-hours update succeeded to updateWorkHourModel from a coroutine in the
 * view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class UpdateWorkHourSuccessHandler(private val model: UserViewModel
) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        model.viewModelScope.launch { model.updateWorkHourModel.emit(response.success) }
    }
}
