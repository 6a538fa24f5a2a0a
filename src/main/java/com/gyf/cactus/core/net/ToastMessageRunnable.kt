/*
 * Runnable that shows the response's msg as a toast through the app-wide CoreApp context.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class ToastMessageRunnable(private val response: ZMResponse<*>):Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }

}
