/*
 * Gates an action behind a journey unlock that is looked up by id alone, with no flag or expiry
 * passed. An unlocked journey runs the action at once. Otherwise a reward dialog with ad type 1
 * and no reward count targets the journey id. RequireJourneyUnlockCachedReward then saves the
 * unlock and runs the action.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.evvitra.ad.inland.ja.TripContext

internal class RequireJourneyUnlockCached(
    private val journeyId: Int?,
    private val onUnlocked: () -> Unit,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        val hasLocalUnlock = RewardAdUnlockManager.isJourneyUnlocked(journeyId)
        if (hasLocalUnlock) {
            onUnlocked()
            return
        }

        val rid = journeyId
        // A non-positive or null id cannot be an ad target, so only a toast is shown.
        if (rid != null && rid > 0) {
            RewardAdUnlockManager.showUnlockDialog(
                activity = activity,
                fragmentManager = fragmentManager,
                advertId = "YOUR_JOURNEY_UNLOCK_AD_ID",
                advInfo = mapOf("scene" to "journey_detail_unlock", "journeyId" to journeyId, "userId" to TripContext.INSTANCE.getUserId(), "source" to source),
                adType = 1,
                adTarget = rid.toLong(),
                rewardCount = null,
                onRewardSuccess = RequireJourneyUnlockCachedReward(rid, onUnlocked)
            )
        } else {
            RewardAdUnlockManager.showToast(activity, "行程数据异常，暂时无法解锁")
        }
    }
}
