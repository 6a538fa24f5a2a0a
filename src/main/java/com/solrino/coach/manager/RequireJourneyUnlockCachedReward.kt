/*
 * Runs after a rewarded journey ad: it saves the unlock for this journey id, then runs the
 * unlocked action.
 */
package com.solrino.coach.manager

internal class RequireJourneyUnlockCachedReward(
    private val journeyId: Int,
    private val onUnlocked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RewardAdUnlockManager.saveJourneyUnlock(journeyId)
        onUnlocked()
    }
}
