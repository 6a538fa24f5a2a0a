/*
 * Runnable that, when run, shows the given response's msg as a toast.
 */
package com.velviren.core.ext

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class ToastRunnable(val response: ZMResponse<*>) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
