/*
 * Runs three collectors side by side for order results, payment status and user info. They restart
 * each time the lifecycle reaches the given state and are cancelled when it falls below.
 */
package com.solrino.coach.pay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun initDataRepeat(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    vipActivity: VipActivity
) {
    activity.lifecycle.repeatOnLifecycle(minActiveState) { initDataBlock(vipActivity) }
}

/** What VipActivity follows while started: order results, payment status and user info. */
internal suspend fun initDataBlock(activity: VipActivity) = coroutineScope {
    // coroutineScope keeps this block suspended until every launched collector ends or is
    // cancelled.
    launch { activity.userViewModel.resultModel.flow.collect(PayResultCollector(activity)) }
    launch { activity.userViewModel.payStatus.flow.collect(PayStatusCollector(activity)) }
    launch { activity.collectUserInfo() }
}
