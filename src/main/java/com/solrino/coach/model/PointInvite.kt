/*
 * Pairs the user's invite code with its invitees; both default to empty.
 */
package com.solrino.coach.model

data class PointInvite(
    val inviteCode: String = "",
    val invitees: List<PointInvitee> = emptyList()
)
