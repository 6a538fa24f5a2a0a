/*
 * Saves the score unlock, then copies it onto the model (flag 1, expiry from formatExpireAt(1))
 * before the action runs. A null model is skipped, but the saved unlock still applies.
 */
package com.solrino.coach.manager

import com.gyf.cactus.core.net.driving.bean.CenterTotalModel

internal class RequireScoreUnlockReward(
    private val centerTotalModel: CenterTotalModel?,
    private val onUnlocked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RewardAdUnlockManager.saveScoreUnlock(1)
        centerTotalModel?.isUnlocked = 1
        centerTotalModel?.expireTime = RewardAdUnlockManager.formatExpireAt(1)
        onUnlocked()
    }
}
