/*
 * Handles the server's answer to an unlock request. On success it schedules the reward callback
 * through RewardAdUnlockManager.postWhenReady; otherwise it shows the server message or a fixed
 * fallback text.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

internal class UnlockResultHandler(
    private val manuallyClosed: Ref.BooleanRef,
    private val currentActivity: FragmentActivity,
    private val onReward: () -> Unit
) : (RewardAdUnlockManager.ServerUnlockResult) -> Unit {
    override fun invoke(unlockResult: RewardAdUnlockManager.ServerUnlockResult) {
        // A manual close after the request was sent suppresses both the reward and the toast.
        if (manuallyClosed.element) return
        if (unlockResult.success) {
            RewardAdUnlockManager.postWhenReady(currentActivity, onReward)
        } else {
            RewardAdUnlockManager.showToast(currentActivity, unlockResult.message ?: "解锁失败，请稍后再试")
        }
    }
}
