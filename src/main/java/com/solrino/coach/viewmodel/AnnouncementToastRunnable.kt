/*
 * Wraps a response so that, when run, its msg is shown as a toast using CoreApp.CONTEXT.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class AnnouncementToastRunnable(
    private val response: ZMResponse<*>
): Runnable {

    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
