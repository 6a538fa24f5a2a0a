/*
 * Feeds userViewModel.userInfo.flow into SettingUserInfoCollector while the lifecycle is at least
 * at state. Collection stops below that state and restarts on return.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 收集用户信息
 *
 */
internal suspend fun collectUserInfo(
    activity: SettingActivity,
    lifecycleOwner: AppCompatActivity,
    state: Lifecycle.State
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        activity.userViewModel.userInfo.flow
            .collect(SettingUserInfoCollector(activity))
    }
}
