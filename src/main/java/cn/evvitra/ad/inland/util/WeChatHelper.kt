package cn.evvitra.ad.inland.util

import android.content.Context

object WeChatHelper {
    /** Opens the WeChat app; nothing happens where it is not installed. */
    fun goWeChat(context: Context) {
        context.packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let { context.startActivity(it) }
    }
}
