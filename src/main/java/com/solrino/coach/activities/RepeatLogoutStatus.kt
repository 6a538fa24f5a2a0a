/*
 * Collects the logoutStatus flow into a LogoutCollector while activity's lifecycle is at least
 * minActiveState, starting a fresh collection each time it re-enters that state.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatLogoutStatus(activity: AppCompatActivity, minActiveState: Lifecycle.State, settingActivity: SettingActivity) {
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        settingActivity.userViewModel.logoutStatus.flow.collect(LogoutCollector(settingActivity))
    }
}
