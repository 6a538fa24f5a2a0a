/*
 * Runnable that shows a response's message as a toast, posted through the app handler by the brand
 * fetcher.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class BrandCarToastTask(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
