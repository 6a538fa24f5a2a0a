/*
 * Shows the response's server message as a toast; the request code posts this runnable to the
 * main-thread handler.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import cn.evvitra.ad.inland.util.toast

internal class GenInviteCodeToastRunnable(
    private val response: ZMResponse<String>
) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
