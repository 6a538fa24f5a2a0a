/*
 * Forwards a sharp slowdown prompt code to the driving manager's handler as a message, but only
 * when the pro algorithm is not supported.
 */
package com.gyf.cactus.core.manager

import android.os.Message
import cn.evvitra.ad.inland.util.PromptPlayCallback

internal class SharpSlowdownPromptListener(
    private val supportAlgorithmPro: Boolean,
    private val manager: DrivingManager,
) : PromptPlayCallback {
    override fun isPromptPlay(what: Int) {
        if (!supportAlgorithmPro) {
            val msg = Message.obtain()
            msg.what = what
            manager.handler.sendMessage(msg)
        }
    }
}
