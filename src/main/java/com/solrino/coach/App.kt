/*
 * Application for the main process: it sets up MMKV, logging and the database, restores the login
 * flag from the stored token, and tracks every activity. SDKs start once, either here when privacy
 * was already accepted or later through initSdk. The activity tracker counts started activities to
 * tell a real return from the background apart from screen switches. On such a return it opens a
 * warm-start splash ad and posts an event so that screens can refresh. Destroyed activities are
 * dropped from the list and passed on to TosinAdManager.
 */
package com.solrino.coach

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.DbStore
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.manager.MainManager
import com.solrino.coach.activities.AdSplashActivity
import com.solrino.coach.ads.AdSdkCleaner
import com.solrino.coach.ads.TosinAdManager
import com.elvishew.xlog.XLog
import com.tencent.mmkv.MMKV
import com.velviren.core.CoreApp
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.File

class App : CoreApp() {

    companion object {
        /**
         * Every companion accessor goes through this cast, so all of them return the one App held
         * in CoreApp.CONTEXT.
         */
        fun instance(): App = CoreApp.CONTEXT as App
        val instance: App get() = instance()
        fun get(): App = instance()
        fun appContext(): Context = instance().applicationContext
        fun getContext(): Context = instance()
    }

    /** A cache folder; MainActivity clears it when memory runs low (getProxy()?.cleanCache()). */
    class Proxy(private val cacheDir: File) {
        fun cleanCache() {
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    /**
     * Activities are added in onActivityCreated and removed in onActivityDestroyed, so the list
     * holds those not yet destroyed.
     */
    private val activities = mutableListOf<Activity>()
    /**
     * Counts activities started and not yet stopped; inBackground is only set when this falls to
     * zero outside a configuration change.
     */
    private var startedCount = 0
    private var inBackground = false
    private var sdkInited = false
    private var proxy: Proxy? = null

    /**
     * Renames the generated setter so it does not clash with the explicit setLogin(Boolean) below,
     * which has the same JVM signature.
     */
    @set:JvmName("updateLogin")
    var login: Boolean = false

    override fun onMainProcessCreate() {
        MMKV.initialize(this)
        XLog.init()
        DbStore.init(this)
        // Logged in exactly when a non-empty token is stored.
        login = TripContext.getToken().isNotEmpty()
        registerActivityLifecycleCallbacks(ActivityTracker())
        // SDKs start only once the privacy policy is accepted (SplashActivity calls initSdk then).
        if (TripContext.agreePrivacy) {
            initSdk()
        }
    }

    fun initSdk() {
        // A second call, such as SplashActivity's after onMainProcessCreate already started the
        // SDKs, returns here and does nothing.
        if (sdkInited) return
        sdkInited = true
        TosinAdManager.init(this)
    }

    fun startKeepLive() {
        Cactus.instance.register(this)
        TripContext.isStartKeepAlive = true
    }

    fun getProxy(): Proxy? {
        // Created on first use, for the video-cache folder under the app cache; cleanCache empties
        // the folder but keeps the folder itself.
        if (proxy == null) {
            proxy = Proxy(File(cacheDir, "video-cache"))
        }
        return proxy
    }

    fun login() {
        login = true
    }

    fun setLogin(login: Boolean) {
        this.login = login
    }

    fun clearData() {
        MainManager.resetData()
        TripContext.clearAll()
    }

    fun finishAllAct() {
        // Iterates a copy, so removals made by onActivityDestroyed cannot disturb the loop.
        activities.toList().forEach { it.finish() }
    }

    private inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            // Back from the background: a warm-start splash ad, and the screens refresh.
            if (startedCount == 1 && inBackground) {
                inBackground = false
                if (!AdSdkCleaner.isHostSplashActivity(activity)) {
                    activity.startActivity(Intent(activity, AdSplashActivity::class.java))
                }
                RxNPBusUtils.post("BACKGROUND_TO_FRONT")
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0 && !activity.isChangingConfigurations) inBackground = true
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
            TosinAdManager.onActivityDestroyed(activity)
        }
    }
}
