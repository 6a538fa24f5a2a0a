/*
 * Runnable that, when run, shows the response's message as a toast using CoreApp's context.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class ResponseToastRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
