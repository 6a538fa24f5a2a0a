/*
 * Success callback that goes with CircleMemberErrorHandler. It launches in viewModelScope, and
 * isUpdate picks the target: updateCircleMemberModel when true, circleMemberModel otherwise. A
 * successful response emits its data there. An unsuccessful one emits null to the same flow, so
 * collectors see it just as they see a thrown error.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.driving.bean.CircleBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

class CircleMemberResponseHandler(private val model: CircleViewModel, private val isUpdate: Boolean) : (ZMResponse<CircleBean>) -> Unit {
    override fun invoke(response: ZMResponse<CircleBean>) {
        model.viewModelScope.launch {
            if (response.success) {
                if (isUpdate) {
                    model.updateCircleMemberModel.emit(response.data)
                } else {
                    model.circleMemberModel.emit(response.data)
                }
            } else {
                if (isUpdate) {
                    model.updateCircleMemberModel.emit(null)
                } else {
                    model.circleMemberModel.emit(null)
                }
            }
        }
    }
}
