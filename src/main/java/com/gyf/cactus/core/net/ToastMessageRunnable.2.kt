package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * Lets a response message be posted to a handler and toasted there.
 */
class ToastMessageRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT,response.msg)
    }
}
