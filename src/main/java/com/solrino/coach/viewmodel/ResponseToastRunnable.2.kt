package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.cj5
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class ResponseToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    /**
     * Posted to a Handler; shows response.msg unchanged with CoreApp.CONTEXT.
     */
    override fun run() {
        cj5.toast(CoreApp.CONTEXT, response.msg)
    }
}
