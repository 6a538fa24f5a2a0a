/*
 * Turns a disband-circle response into a boolean on disbandCircleModel, inside a viewModelScope
 * coroutine. On success it broadcasts a member-info refresh event and then emits the returned
 * flag. Any other outcome emits false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

internal class DisbandCircleSuccessHandler(private val model: CircleViewModel) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            if (response.success) {
                RxNPBusUtils.send("UPDATE_CIRCLE_MEMBER_INFO")
                // A successful response with null data is reported as false, so observers never
                // receive null.
                model.disbandCircleModel.emit(response.data ?: false)
            } else {
                model.disbandCircleModel.emit(false)
            }
        }
    }
}
