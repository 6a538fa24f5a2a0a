package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.driving.bean.CircleBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

/**
 * Routes success data to updateCircleMemberModel when isUpdate, else circleMemberModel; a failed
 * response emits null instead.
 */
class CircleMemberResponseHandler(private val model: CircleViewModel, private val isUpdate: Boolean) : (ZMResponse<CircleBean>) -> Unit {
    override fun invoke(it: ZMResponse<CircleBean>) {
        // emit suspends, so it runs in viewModelScope.
        model.viewModelScope.launch {
            if (it.success) {
                if (isUpdate) {
                    model.updateCircleMemberModel.emit(it.data)
                } else {
                    model.circleMemberModel.emit(it.data)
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
