package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * Defers the toast so it can be posted to a handler. The response's msg is shown unchanged.
 */
class ZmResponseToastRunnable(private val r: ZMResponse<*>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, r.msg)
    }
}
