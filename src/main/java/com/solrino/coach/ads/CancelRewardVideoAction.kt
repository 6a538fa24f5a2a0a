/*
 * Cancels the current reward-video request, but only when that request belongs to the given
 * activity, finishing it as failed with "reward canceled".
 */
package com.solrino.coach.ads

import android.app.Activity

/**
 * 取消 rewardVideo 的实现。
 */
internal class CancelRewardVideoAction(
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        val request = TosinAdManager.currentRewardRequest ?: return
        if (!request.belongsTo(activity)) return
        TosinAdManager.dispatchRewardResult(request, TosinAdManager.RewardResult(false, error = "reward canceled"))
    }
}
