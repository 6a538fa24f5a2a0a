/*
 * Success callback for joining a circle. It launches in viewModelScope so the suspending response
 * handling can run from a plain function.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class JoinCircleResponseHandler(
    private val model: CircleViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            JoinCircleResponseCoroutine(model, response).run()
        }
    }
}
