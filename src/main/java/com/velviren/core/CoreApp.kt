/*
 * Base application that stores itself in a companion reference and runs startup work only in the
 * process whose name matches the package. onCreate assigns CONTEXT first, so every companion
 * accessor works in any process once onCreate has run. After that, and in the main process only,
 * CoreConfig initialisation runs before the subclass hook onMainProcessCreate.
 */
package com.velviren.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.multidex.MultiDex
import cn.evvitra.ad.inland.util.CoreConfig
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

abstract class CoreApp : Application() {
    companion object {
        /**
         * Reading this or any accessor before onCreate assigns it throws IllegalStateException,
         * because Delegates.notNull starts with no value.
         */
        var CONTEXT: CoreApp by Delegates.notNull()

        fun appContext(): Context = CONTEXT
        fun context(): Context = CONTEXT
        @get:JvmName("contextProperty")
        val context: Context get() = CONTEXT
        fun getContext(): Context = CONTEXT
        fun getApp(): CoreApp = CONTEXT
    }

    var topActivity: WeakReference<FragmentActivity>? = null

    val sHandler: Handler = Handler(Looper.getMainLooper())
    @get:JvmName("getMainSHandler")
    val SHandler: Handler get() = sHandler

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    // True when the current process name equals the package name
    open fun isMainProcess(): Boolean {
        val pid = Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (process in am.runningAppProcesses) {
            if (process.pid == pid) {
                return applicationInfo.packageName == process.processName
            }
        }
        // Reached when no running process entry carries this pid, so the process is treated as
        // non-main and startup work is skipped.
        return false
    }

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
        if (isMainProcess()) {
            CoreConfig.INSTANCE.initCore(this, false)
            onMainProcessCreate()
        }
    }

    abstract fun onMainProcessCreate()
}
