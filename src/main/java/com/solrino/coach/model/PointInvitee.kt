/*
 * One invitee entry; claimStatus defaults to 1 and the other fields are optional.
 */
package com.solrino.coach.model

data class PointInvitee(
    val userId: Long = 0,
    val nickName: String? = null,
    val createTime: String? = null,
    val claimStatus: Int = 1
)
