/*
 * Gates an action behind a course unlock using only the id, flag and expiry passed in. When
 * RewardAdUnlockManager reports a valid unlock, the action runs at once. Otherwise a reward-ad
 * dialog is shown with ad type 2, the course id as target and a reward count of 1. On success
 * RequireCourseUnlockCachedReward records the unlock and then runs the same action.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.evvitra.ad.inland.ja.TripContext

internal class RequireCourseUnlockCached(
    private val courseId: Int?,
    private val isUnlocked: Int?,
    private val expireTime: String?,
    private val onUnlocked: () -> Unit,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        val hasLocalUnlock = RewardAdUnlockManager.hasValidCourseUnlock(courseId, isUnlocked, expireTime)
        if (hasLocalUnlock) {
            onUnlocked()
            return
        }

        val aid = courseId
        // A null, zero or negative id gets no dialog and only an error toast, because the id is
        // also the ad target.
        if (aid != null && aid > 0) {
            RewardAdUnlockManager.showUnlockDialog(
                activity = activity,
                fragmentManager = fragmentManager,
                advertId = "YOUR_COURSE_UNLOCK_AD_ID",
                advInfo = mapOf("scene" to "course_video_unlock", "courseId" to courseId, "userId" to TripContext.INSTANCE.getUserId(), "source" to source),
                adType = 2,
                adTarget = aid.toLong(),
                rewardCount = 1,
                onRewardSuccess = RequireCourseUnlockCachedReward(aid, onUnlocked)
            )
        } else {
            RewardAdUnlockManager.showToast(activity, "课程数据异常，暂时无法解锁")
        }
    }
}
