/*
 * Closes the progress dialog. For non-null data, it stores the profile on the activity and renders
 * all rows; null only closes the dialog.
 */
package com.solrino.coach.activities

import com.gyf.cactus.core.bean.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户信息结果
 */
class UserInfoCollector(val activity: PersonalActivity) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        activity.dismissPD()
        if (value != null) {
            activity.userInfo = value
            activity.renderUserInfo(value)
        }
    }
}
