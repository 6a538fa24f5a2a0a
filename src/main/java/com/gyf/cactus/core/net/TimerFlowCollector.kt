/*
 * Runs a per-tick action, then sends the heartbeat, permission settings and API key update through
 * the model once the interval has passed and a token exists, and stamps model.lastRunTime.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.elvishew.xlog.XLog
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * @Package：com.gyf.cactus.core.net
 * @ClassName：TimerFlowCollector
 * @Description：定时器数据收集器，实现[FlowCollector]接口，
 *               用于收集定时器触发的数据，并执行相应的操作。
 */
class TimerFlowCollector(
    private val action: () -> Unit,
    private val model: CactusViewModel
) : FlowCollector<Unit> {
    /**
     * 发射数据并执行操作的挂起函数
     * @param value 发射的数据（这里为 Unit 类型）
     * 说明：
     * 该函数在协程中执行，首先调用传入的 [action] 函数，然后判断是否需要触发心跳操作。
     * 若当前时间与上次执行时间的差值大于等于规定的间隔时间，则触发心跳操作。
     */
    override suspend fun emit(value: Unit) {
        try {
            // 执行传入的操作
            action()
            val currentTime = System.currentTimeMillis()
            // A lastRunTime of 0 means nothing has run yet, so mInitialInterval applies; e.g.
            // lastRunTime 10000 with mIntervalMillis 60000 fires at 70000 or later.
            val interval = if (model.lastRunTime == 0L) model.mInitialInterval else model.mIntervalMillis
            if ((currentTime - model.lastRunTime) >= interval && !TextUtils.isEmpty(
                    DrivingPrefs.getToken()
                )
            ) {
                model.drivingRequestHeart()
                model.uploadPermissionSetting()
                model. updateApiKey()
                // Set only after all three calls return; if one throws, the next tick tries again.
                model.lastRunTime = currentTime
            }
        } catch (e: CancellationException) {
            throw e // 不捕获协程取消异常
        } catch (e: Exception) {
            // Errors from one tick are logged and reported, so the timer loop keeps going.
            XLog.e("Error in timer loop", e)
            CrashReport.postCatchedException(Exception("Error in timer loop:"+e.message));
        }
    }
}
