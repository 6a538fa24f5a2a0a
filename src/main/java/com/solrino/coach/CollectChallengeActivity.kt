/*
 * Sends each activity info value to a ChallengeActivityCollector, with no lifecycle gating.
 */
package com.solrino.coach

internal suspend fun collectChallengeActivity(
    mainActivity: MainActivity
) {
    mainActivity.activityViewModel.activityInfoModel.flow.collect(
        collector = ChallengeActivityCollector(mainActivity)
    )
}
