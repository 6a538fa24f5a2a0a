package com.solrino.coach.model

/** The circle invite code the server generated (CircleViewModel.genInviteCode / reGenInviteCode). */
data class InviteCodeBean(
    val generatedInvitationCode: String? = null
)
