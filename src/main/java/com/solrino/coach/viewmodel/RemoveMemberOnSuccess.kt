/*
 * Success callback for member removal that emits the outcome to model.removeMemberModel from a
 * coroutine launched in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

internal class RemoveMemberOnSuccess(private val  model: CircleViewModel) :Function1<ZMResponse<Boolean>, Unit> {

    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            if (response.success) {
                // The circle-member update event goes out on the bus before the result is emitted,
                // and a null data payload is emitted as false.
                RxNPBusUtils.send("UPDATE_CIRCLE_MEMBER_INFO")
                model.removeMemberModel.emit( response.data ?: false)
            } else {
                model.removeMemberModel.emit( false)
            }
        }
    }
}
