/*
 * A Runnable that shows the given response's msg as a toast through CoreApp.CONTEXT when run.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class VideoMoreToastRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
