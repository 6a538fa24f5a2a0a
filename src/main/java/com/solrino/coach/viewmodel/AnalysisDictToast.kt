/*
 * A Runnable that, when run, toasts the given response's message using the shared application
 * context.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class AnalysisDictToast(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
