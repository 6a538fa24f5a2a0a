/*
 * Emits null to the invite-code flow, marking generation as failed.
 */
package com.solrino.coach.viewmodel

internal class GenInviteCodeErrorCoroutine(
    private val model: CircleViewModel
) {
    suspend fun run() {
        model.inviteCodeModel.emit(null)
    }
}
