/*
 * Handles JPush events. When a notification arrives, its extras string is posted on RxNPBusUtils
 * as a PushMessage. When one is opened, its notification id picks the screen: 10004 and 10009 open
 * MainActivity with a LOCAL_PUSH extra, and 10001 does the same or opens the market, depending on
 * the device. Any other notification opens MainActivity carrying the "url" field of its JSON
 * extras. The alias and connection callbacks only defer to the base class.
 */
package com.solrino.coach.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import cn.evvitra.ad.inland.util.DeviceInfo2 as DeviceInfo
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.MarketUtils
import com.solrino.coach.MainActivity
import com.gyf.cactus.core.bean.PushMessage
import com.velviren.stepcounter.utils.RxNPBusUtils

class DrivingPushMessageReceiver : JPushMessageReceiver() {

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onConnected(context: Context?, b: Boolean) {
        super.onConnected(context, b)
    }

    override fun onNotifyMessageArrived(
        context: Context?,
        notificationMessage: NotificationMessage?
    ) {
        super.onNotifyMessageArrived(context, notificationMessage)
        DrivingLog.debug("jiguang", "onNotifyMessageArrived:$notificationMessage")
        // Null when the message is null; a PushMessage is still sent, holding a null extra.
        val extra = notificationMessage?.notificationExtras
        RxNPBusUtils.send(PushMessage().apply {
            this.extra = extra
        })
    }

    override fun onNotifyMessageOpened(
        context: Context?,
        msg: NotificationMessage?,
    ) {
        DrivingLog.debug("jiguang", "onNotifyMessageOpened")
        // Without a context nothing is opened.
        if (null != context) {
            val notificationId = msg?.notificationId
            // Notification 10001 opens MainActivity when DeviceInfo.isKaicom is true and the app
            // market otherwise.
            if (notificationId != null && notificationId == 10001) {
                if (DeviceInfo.isKaicom) {
                    openMainWithLocalPush(context, notificationId)
                } else {
                    MarketUtils.getTools().startMarket(context)
                }
                return
            }
            // These two ids open MainActivity on every device.
            if (notificationId != null && (notificationId == 10004 || notificationId == 10009)) {
                openMainWithLocalPush(context, notificationId)
                return
            }
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK is needed because the receiver's context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            val extras = msg?.notificationExtras
            if (!TextUtils.isEmpty(extras)) {
                // Only the "url" value is forwarded as "extras"; when that key is absent, no extra
                // is added.
                val map = JsonUtils.fromJsonSafe(extras!!, MutableMap::class.java)
                if (null != map && map.isNotEmpty()) {
                    val extra = map["url"]?.toString()
                    if (extra != null) intent.putExtra("extras", extra)
                }
                // Read again only for the log line.
                val extra = map?.get("url")
                DrivingLog.debug("JPUSH","onNotifyMessageOpened,msg:$msg,extra:$extra")
            }
            context.startActivity(intent)
        }
    }

    /**
     * The notification id itself is sent as the LOCAL_PUSH int extra.
     */
    private fun openMainWithLocalPush(context: Context, localPush: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.putExtra("LOCAL_PUSH", localPush)
        context.startActivity(intent)
    }

}
