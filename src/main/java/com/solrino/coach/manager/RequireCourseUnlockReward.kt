/*
 * Saves the course unlock, then mirrors it onto the in-memory course (flag 1, expiry from
 * formatExpireAt(1)), so the object matches the saved state before the action runs.
 */
package com.solrino.coach.manager

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2

internal class RequireCourseUnlockReward(
    private val courseId: Int,
    private val course: CoreCourseVideoV2?,
    private val onUnlocked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RewardAdUnlockManager.saveCourseUnlock(courseId, 1)
        course?.isUnlocked = 1
        course?.expireTime = RewardAdUnlockManager.formatExpireAt(1)
        onUnlocked()
    }
}
