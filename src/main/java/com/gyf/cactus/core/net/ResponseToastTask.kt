/*
 * Runnable that shows a server response's message as a toast in the app context.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class ResponseToastTask(val response: ZMResponse<Any>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
