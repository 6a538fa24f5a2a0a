/*
 * Both getters read CoreApp.CONTEXT on every access and cache nothing; app is another name for
 * application.
 */
package cn.evvitra.ad.inland.util

import android.app.Application
import com.velviren.core.CoreApp

/** The running Application (CoreApp.CONTEXT). */
object AppContextHolder {
    val application: Application get() = CoreApp.CONTEXT
    val app: Application get() = application
}
