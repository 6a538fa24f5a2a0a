/*
 * Gates an action behind the score unlock, checked from the model's flag and expiry. When no valid
 * unlock exists, a reward dialog with ad type 3 is shown. On success RequireScoreUnlockReward
 * saves the unlock and runs the action.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel

internal class RequireScoreUnlockCheck(
    private val centerTotalModel: CenterTotalModel?,
    private val onUnlocked: () -> Unit,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        val hasLocalUnlock = RewardAdUnlockManager.hasScoreUnlock(
            centerTotalModel?.isUnlocked,
            centerTotalModel?.expireTime
        )
        if (hasLocalUnlock) {
            onUnlocked()
            return
        }

        // There is no id check here: the unlock is not tied to one item, so the target is 0 and
        // the dialog opens even when the model is null.
        RewardAdUnlockManager.showUnlockDialog(
            activity = activity,
            fragmentManager = fragmentManager,
            advertId = "YOUR_SCORE_UNLOCK_AD_ID",
            advInfo = mapOf("scene" to "score_unlock", "userId" to TripContext.INSTANCE.getUserId(), "source" to source),
            adType = 3,
            adTarget = 0L,
            rewardCount = 1,
            onRewardSuccess = RequireScoreUnlockReward(centerTotalModel, onUnlocked)
        )
    }
}
