/*
 * Runnable that shows the response message as a toast, posted to CoreApp's handler by
 * fetchWorkingHours.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class WorkingHoursToast(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
