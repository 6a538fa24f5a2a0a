/*
 * A Runnable that toasts the given response's message through the app context when run.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class ZmResponseToastRunnable(private val response:ZMResponse<*>) :Runnable{
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
