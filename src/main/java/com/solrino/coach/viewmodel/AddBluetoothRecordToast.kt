package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/** Shows the response message as a toast. */
internal class AddBluetoothRecordToast(
    private val response: ZMResponse<*>
) : Runnable {

    /**
     * Kept as a Runnable so the caller can post it to a handler.
     */
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
