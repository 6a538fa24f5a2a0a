/*
 * Success callback for invite-code generation. It launches in viewModelScope because emitting to
 * the flow suspends and a plain callback cannot suspend.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class GenInviteCodeResponseHandler(
    private val model: CircleViewModel
) : (ZMResponse<String>) -> Unit {
    override fun invoke(response: ZMResponse<String>) {
        model.viewModelScope.launch {
            GenInviteCodeResponseCoroutine(model, response).run()
        }
    }
}
