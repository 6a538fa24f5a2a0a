/*
 * On each user info emission, refreshes the task entry even for null. For non-null data it may
 * prompt a nickname change, and it then requests the activity list from the view model.
 */
package com.solrino.coach

import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.solrino.coach.dialogs.UpdateNameDialog
import com.solrino.coach.manager.DialogManager
import com.gyf.cactus.core.bean.UserInfoData

import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(
    private val activity: MainActivity
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        activity.refreshTaskEntryVisibility()
        value?.apply {
            val userCreateTime =
                DateUtil.parseDateTime(createTime).time
            val currentTime = DateUtil.current()
            val userCreateIngTime =
                DateHelper.getIntervalDays(
                    userCreateTime,
                    currentTime
                )
            // A nickname equal to the phone number shows the rename dialog once, and only when the
            // account is at least one day old. The flag is cleared before showing.
            if (nickName == phone) {
                if (DrivingPrefs.showUpdateNickName && userCreateIngTime >= 1) {
                    DrivingPrefs.showUpdateNickName = false
                    DialogManager.instance.showDialog(
                        UpdateNameDialog.newInstance(),
                        1, activity.supportFragmentManager, "UpdateNameDialog"
                    )
                }
            }
            // Runs for every non-null value, whether or not the rename dialog was shown.
            activity.activityViewModel.getActivity()
        }
    }
}
