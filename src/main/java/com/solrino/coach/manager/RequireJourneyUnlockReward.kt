/*
 * Saves the journey unlock, then sets the in-memory record's unlocked flag to 1 so it agrees with
 * the saved state before the action runs.
 */
package com.solrino.coach.manager

import com.gyf.cactus.core.net.driving.bean.Records

internal class RequireJourneyUnlockReward(
    private val journeyId: Int,
    private val records: Records?,
    private val onUnlocked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        RewardAdUnlockManager.saveJourneyUnlock(journeyId)
        records?.setUnlocked(1)
        onUnlocked()
    }
}
