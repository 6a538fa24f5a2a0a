/*
 * Applies the same course gate as RequireCourseUnlockCached, but reads id, unlock flag and expiry
 * from a CoreCourseVideoV2 that may be null. A valid unlock runs the action directly. Otherwise
 * the reward dialog targets the course id, and RequireCourseUnlockReward handles success by also
 * updating this course object. With a null course every field is null, so if no unlock is found
 * the call ends in the error toast.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2

internal class RequireCourseUnlockCheck(
    private val course: CoreCourseVideoV2?,
    private val onUnlocked: () -> Unit,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        val courseId = course?.id
        val isUnlockedDb = course?.isUnlocked
        val hasLocalUnlock = RewardAdUnlockManager.hasValidCourseUnlock(courseId, isUnlockedDb, course?.expireTime)
        if (hasLocalUnlock) {
            onUnlocked()
            return
        }

        val aid = courseId
        // Only a positive id can become the ad target; 0 or null falls through to the toast.
        if (aid != null && aid > 0) {
            RewardAdUnlockManager.showUnlockDialog(
                activity = activity,
                fragmentManager = fragmentManager,
                advertId = "YOUR_COURSE_UNLOCK_AD_ID",
                advInfo = mapOf("scene" to "course_video_unlock", "courseId" to aid, "userId" to TripContext.INSTANCE.getUserId(), "source" to source),
                adType = 2,
                adTarget = aid.toLong(),
                rewardCount = 1,
                onRewardSuccess = RequireCourseUnlockReward(aid, course, onUnlocked)
            )
        } else {
            RewardAdUnlockManager.showToast(activity, "课程数据异常，暂时无法解锁")
        }
    }
}
