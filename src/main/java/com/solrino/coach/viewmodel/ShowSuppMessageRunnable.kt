/*
 * Runnable posted by fetchSuppCourseDetail that toasts the captured response's msg using
 * CoreApp.CONTEXT.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class ShowSuppMessageRunnable(
    private val response: ZMResponse<*>
) : Runnable {

    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
