/*
 * Reacts to JPush notifications. On arrival it parses the extras JSON, then parses its "url" entry
 * as a PushBean, and a type of 1 posts "report_finish" on the event bus. On open it starts
 * HomeActivity in a new task, passing the url text as the "extras" string extra. The alias and
 * connection callbacks only defer to the base class.
 */
package app.dallatra.com.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.dallatra.com.activities.HomeActivity
import app.dallatra.com.bean.PushBean
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import cn.evvitra.ad.inland.util.JsonSerializer as JsonHelper

class DrivingPushMessageService : JPushMessageService() {
    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
    }


    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        try {
            val map: Map<*, *>? =
                JsonHelper.fromJson(message?.notificationExtras!!, MutableMap::class.java)
            LogUtils.info("jpush", "onNotifyMessageArrived,$map")
            if (map != null && !map.isEmpty()) {
                // The entry is turned into text first; an absent "url" becomes the text "null".
                val pushBean = JsonHelper.fromJson("${map["url"]}", PushBean::class.java)
                if (pushBean?.type == 1) {
                    RxNPBusUtils.post("report_finish")
                }
            }
        } catch (e: Exception) {
            LogUtils.error("jpush", "onNotifyMessageArrived,$e")
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        context?.let {
            val notificationExtras = message?.notificationExtras
            // Nothing is started when the extras are null or empty.
            if (!TextUtils.isEmpty(notificationExtras)) {
                val intent: Intent = Intent(it, HomeActivity::class.java)
                // NEW_TASK is required because this starts an activity from a non-activity
                // context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                val map = JsonHelper.fromJson(notificationExtras!!, MutableMap::class.java)
                if (map != null && !map.isEmpty()) {
                    // If "url" is absent, no extra is added.
                    map["url"]?.let { url -> intent.putExtra("extras", "$url") }
                }
                // HomeActivity opens even when the map is empty or has no url.
                it.startActivity(intent)
            }
        }
    }
}
