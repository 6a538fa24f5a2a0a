/*
 * When run, toasts the server message of a response with any data type.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import cn.evvitra.ad.inland.util.toast

internal class RemoveMemberToastRunnable(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
