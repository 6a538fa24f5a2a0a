/*
 * Launches applyWorkingHours in viewModelScope so a non-suspending caller can deliver a
 * working-hours response.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun UserViewModel.handleWorkingHours(response: ZMResponse<List<WorkHour>?>) {
    viewModelScope.launch {
        applyWorkingHours(response)
    }
}
