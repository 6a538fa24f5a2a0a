/*
 * A Runnable that shows the API key response's message as a toast on the app context.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

internal class CactusViewModelApiKeyToast(
    private val response: ZMResponse<String>
) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
