package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * Wrapped as a Runnable so the toast is posted through CoreApp.CONTEXT.sHandler rather than shown
 * from the fetching coroutine.
 */
internal class ErrorToast(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
