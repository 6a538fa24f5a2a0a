/*
 * Turns an invite-code response into one flow value: the data on success, otherwise null.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

internal class GenInviteCodeResponseCoroutine(
    private val model: CircleViewModel,
    private val response: ZMResponse<String>
) {
    suspend fun run() {
        if (response.success) {
            model.inviteCodeModel.emit(response.data)
        } else {
            model.inviteCodeModel.emit(null)
        }
    }
}
