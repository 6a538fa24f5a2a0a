/*
 * Runnable that toasts a response's msg, letting background code post it to a handler.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class CoreCourseToast(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
