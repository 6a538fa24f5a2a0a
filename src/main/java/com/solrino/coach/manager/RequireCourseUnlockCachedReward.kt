/*
 * Runs after a rewarded course ad: it saves the course unlock with a value of 1, then runs the
 * unlocked action.
 */
package com.solrino.coach.manager

internal class RequireCourseUnlockCachedReward(
    private val courseId: Int,
    private val onUnlocked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RewardAdUnlockManager.saveCourseUnlock(courseId, 1)
        onUnlocked()
    }
}
