/*
 * Shows a network response's message as a toast when run, which lets callers post it to a handler.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class ResponseToast(private val response: ZMResponse<Any>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
