/*
 * When run, shows a response's msg as a toast against CoreApp.CONTEXT, for example after being
 * posted to a handler.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class ResponseToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
