/*
 * On each broadcast, re-reads the network type and compares it with the last value this instance
 * saw. Only on a change does it post "NET_STATUS" on the bus and schedule the driving manager's
 * changeDetection(true) two seconds later. The first broadcast counts as a change unless the type
 * read is TYPE_UNKNOWN.
 */
package com.solrino.coach.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import cn.evvitra.ad.inland.util.DrivingLog
import com.solrino.coach.utils.NetWorkUtils
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.utils.RxNPBusUtils

class NetBroadcastReceiver : BroadcastReceiver() {
    private var networkType: NetWorkUtils.NetworkType = NetWorkUtils.NetworkType.TYPE_UNKNOWN

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    override fun onReceive(context: Context?, intent: Intent?) {
        val lastType = networkType
        networkType = NetWorkUtils.getNetworkType()
        if (lastType != networkType) {
            DrivingLog.debug("网络切换", "activeNetwork:$networkType")
            RxNPBusUtils.send("NET_STATUS")
            val drivingManager = MainManager.getDrivingManager()
            if (drivingManager != null) {
                // Each change queues its own delayed call, and nothing cancels earlier ones. The
                // manager is captured when the change is seen.
                mainHandler.postDelayed(
                    {
                        drivingManager.changeDetection(true)
                    }, 2000
                )
            }
        }
    }

}
