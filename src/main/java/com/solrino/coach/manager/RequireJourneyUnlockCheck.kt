/*
 * Gates an action on a Records journey that may be null. hasUnlockedRecord decides from the whole
 * record whether the action can run now. If not, the record's id drives the same journey reward
 * dialog as RequireJourneyUnlockCached, and RequireJourneyUnlockReward marks the record unlocked
 * on success.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.net.driving.bean.Records

internal class RequireJourneyUnlockCheck(
    private val records: Records?,
    private val onUnlocked: () -> Unit,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        val hasLocalUnlock = RewardAdUnlockManager.hasUnlockedRecord(records)
        if (hasLocalUnlock) {
            onUnlocked()
            return
        }

        // A null record yields a null id, so it ends in the toast and never opens the dialog.
        val rid = records?.id
        if (rid != null && rid > 0) {
            RewardAdUnlockManager.showUnlockDialog(
                activity = activity,
                fragmentManager = fragmentManager,
                advertId = "YOUR_JOURNEY_UNLOCK_AD_ID",
                advInfo = mapOf("scene" to "journey_detail_unlock", "journeyId" to rid, "userId" to TripContext.INSTANCE.getUserId(), "source" to source),
                adType = 1,
                adTarget = rid.toLong(),
                rewardCount = null,
                onRewardSuccess = RequireJourneyUnlockReward(rid, records, onUnlocked)
            )
        } else {
            RewardAdUnlockManager.showToast(activity, "行程数据异常，暂时无法解锁")
        }
    }
}
