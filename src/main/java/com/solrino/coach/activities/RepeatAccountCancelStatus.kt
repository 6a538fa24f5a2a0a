/*
 * Collects settingActivity's cancellationModel flow into an AccountCancelCollector, restarting
 * collection each time activity's lifecycle reaches minActiveState and cancelling it when the
 * lifecycle drops below that state.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun repeatAccountCancelStatus(activity: AppCompatActivity, minActiveState: Lifecycle.State, settingActivity: SettingActivity) {
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        settingActivity.userViewModel.cancellationModel.flow.collect(AccountCancelCollector(settingActivity))
    }
}
