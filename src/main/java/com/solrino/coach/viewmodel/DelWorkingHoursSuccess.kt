/*
 * Emits the delete result to delWorkHourModel inside viewModelScope, using false when data is
 * null, so observers always receive a Boolean.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class DelWorkingHoursSuccess(private val model: UserViewModel) :
    (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            model.delWorkHourModel.emit(response.data ?: false)
        }
    }
}
