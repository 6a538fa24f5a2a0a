/*
 * Toasts a response's message with the application context; the course detail fetcher posts it to
 * the app handler.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class CourseDetailToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
