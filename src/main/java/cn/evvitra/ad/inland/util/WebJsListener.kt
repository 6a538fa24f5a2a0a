package cn.evvitra.ad.inland.util

import android.app.Activity
import android.webkit.JavascriptInterface
import com.gyf.cactus.core.net.driving.bean.WebJsEvent
import com.just.agentweb.AgentWeb
import com.velviren.stepcounter.utils.RxNPBusUtils

/**
 * The "android" object of the app's web pages. Each call is posted on the main thread to the bus as
 * the WEB_JS_* event (or a [WebJsEvent]) that the web screens subscribe to.
 */
open class WebJsListener(val activity: Activity, val agentWeb: AgentWeb) {

    protected fun post(event: Any) {
        activity.runOnUiThread { RxNPBusUtils.send(event) }
    }

    @JavascriptInterface
    fun notifyJsReady() = post("WEB_JS_NOTIFY_JS_READY")

    @JavascriptInterface
    fun back() = post("WEB_JS_BACK")

    @JavascriptInterface
    fun finish() = post("WEB_JS_FINISH")

    @JavascriptInterface
    fun faq() = post("WEB_JS_FAQ")

    @JavascriptInterface
    fun share() = post("WEB_JS_SHARE")

    @JavascriptInterface
    fun showVipPage() = post("WEB_JS_SHOW_VIP_PAGE")

    @JavascriptInterface
    fun getVipComplete() = post("WEB_JS_GET_VIP_COMPLETE")

    /** Monthly report of [time] ("yyyy-MM"). */
    @JavascriptInterface
    fun reportShare(time: String?) = post(WebJsEvent().apply { type = 0; this.time = time })

    @JavascriptInterface
    fun openWebPage(url: String?, title: String?) = post(WebJsEvent().apply { type = 1; this.url = url; this.title = title })
}
