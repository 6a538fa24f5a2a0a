/*
 * On every userInfo emission, including null, it broadcasts BUY_VIP_SUCCESS, hides the progress
 * dialog and shows the user info.
 */
package com.solrino.coach.pay

import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.stepcounter.utils.RxNPBusUtils

import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(val activity: VipActivity):FlowCollector<UserInfoData?>{
    override suspend fun emit(value: UserInfoData?) {
        RxNPBusUtils.send("BUY_VIP_SUCCESS")
        activity.dismissPD()
        activity.showUserInfo()
    }
}
