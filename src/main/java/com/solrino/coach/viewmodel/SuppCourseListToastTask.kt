/*
 * Runnable that shows a response's msg as a toast, posted to sHandler by the request code.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class SuppCourseListToastTask(private val response: ZMResponse<*>) : Runnable {

    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
