package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.cj5
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class PrivacyVersionToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    /**
     * Same body as ResponseToastRunnable; msg is read when run, not when built.
     */
    override fun run() {
        cj5.toast(CoreApp.CONTEXT, response.msg)
    }
}
