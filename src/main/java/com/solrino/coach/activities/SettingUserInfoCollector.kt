/*
 * On every user-info emission, including null, it has SettingActivity refresh its recording-mode
 * title. The value itself is ignored.
 */
package com.solrino.coach.activities

import com.gyf.cactus.core.bean.UserInfoData

internal class SettingUserInfoCollector(private val activity: SettingActivity) :
    kotlinx.coroutines.flow.FlowCollector<UserInfoData?> {

    override suspend fun emit(value: UserInfoData?) {
        activity.updateRecordingModeTitle()
    }
}
