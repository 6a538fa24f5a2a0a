/*
 * When run, shows the response's msg as a toast on CoreApp.CONTEXT, so request code can post it to
 * a handler.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class ReadMessageToastRunnable(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        toast(
            CoreApp.CONTEXT,
            response.msg
        )
    }
}
