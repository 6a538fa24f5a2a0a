/*
 * Coroutine exception handler that reports each failure it receives to Bugly as a caught exception
 * and logs it to DrivingLog under the did_coach tag.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.DrivingLog
import com.tencent.bugly.crashreport.CrashReport
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoachExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReport.postCatchedException(exception)
        DrivingLog.e("did_coach", "error:$exception")
    }

}
