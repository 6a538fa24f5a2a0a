package cn.evvitra.ad.inland.util

import android.app.Activity
import android.webkit.JavascriptInterface
import com.just.agentweb.AgentWeb

/** The "android" object of the core-course answer page: the common calls plus saving the answer. */
class AndroidInterface(activity: Activity, agentWeb: AgentWeb) : WebJsListener(activity, agentWeb) {
    @JavascriptInterface
    fun saveAnswer() = post("WEB_JS_SAVE_ANSWER")
}
