package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils

internal suspend fun UserViewModel.applyUserInfo(
    response: ZMResponse<UserInfoData>,
    recordingRevision: Long,
    isUpdate: Boolean,
) {
    // Failed or data-less responses are ignored, and no cached fallback is emitted here.
    if (!response.success) {
        return
    }
    val data = response.data ?: return
    // Drop the result while a recording mode change is in flight or once the revision has moved on.
    if (UserViewModel.RECORDING_MODE_IN_FLIGHT.get() || recordingRevision != UserViewModel.RECORDING_MODE_REVISION.get()) {
        return
    }
    // State is updated before emitting, so collectors read the new config.
    MainManager.getDrivingManager()?.initDrivingConfig(data)
    updateUserInfo(data)
    userInfo.emit(data)
    if (isUpdate) {
        RxNPBusUtils.send("UPDATE_INFO")
    }
}
