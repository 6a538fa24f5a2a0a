/*
 * Runnable that, when run, shows the given response's message as a toast on the app context.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class BluetoothRecordingModeToast(private val response: ZMResponse<*>): Runnable{
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
