/*
 * Describes one points task with its reward, progress counters, claim items and audit state.
 */
package com.solrino.coach.model

data class PointTask(
    val taskId: Long = 0,
    val taskCode: String = "",
    val taskName: String = "",
    val taskDesc: String = "",
    val iconUrl: String? = null,
    val rewardType: Int = 1,
    val rewardValue: Int = 0,
    val maxCount: Int = 1,
    val progressTarget: Int = 1,
    val progress: Int = 0,
    val claimedCount: Int = 0,
    val status: Int = 0,
    val claimItems: List<PointClaim>? = null,
    val needAudit: Int = 0,
    val auditStatus: Int? = null
) {
    /**
     * Only rewardType 2 takes the membership-days suffix; any other type takes the points suffix,
     * so 5 with type 1 gives "5积分".
     */
    val rewardText: String get() = "$rewardValue${if (rewardType == 2) "天会员" else "积分"}"
}
