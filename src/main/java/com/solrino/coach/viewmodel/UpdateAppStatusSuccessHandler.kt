/*
 * Takes an app-status upload response and discards it, acting as a no-op success callback.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

internal object UpdateAppStatusSuccessHandler : (ZMResponse<Any>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") response: ZMResponse<Any>) {
        // do nothing
    }
}
