/*
 * Records a list of ad-SDK entries on background coroutines and reports one success or failure to
 * an InitListener on the main thread. init resets the shared state and then takes one of two
 * paths. If any entry has the code "-100", those entries are recorded in turn, success is
 * reported, and the rest follow in separate IO coroutines. Otherwise every entry gets its own IO
 * coroutine and the first to finish reports success. Recording appends to appThirdEndData under
 * the manager's lock.
 */
package com.teltalor.sdk.initsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.init.InitListener
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdUtils

class CoroutineInitManager {
    @JvmField
    val TAG = "CoroutineInitManager"
    @JvmField
    var appThirdData: List<InitAdInfoData>? = null

    private var config: TosinInitConfig? = null

    private var context: Context? = null

    @JvmField
    var initUtils: InitThirdSdkUtils? = null

    private var initListener: InitListener? = null


    @JvmField
    var hasInitCallback = false

    // 主线程handler
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings. Main is only
     * the default, since most launches here switch to IO. After destroy, new launches in this
     * scope do not run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @Synchronized
    fun notifyInitSuccess() {
        // This guard is shared with notifyInitFail. Whichever is called first after init wins, and
        // later calls of either return here, so the listener hears at most once per init.
        if (hasInitCallback) return
        hasInitCallback = true
        AdUtils.logDebug("$TAG notifyInitSuccess")
        // Posting moves the callback to the main thread, because callers such as the IO coroutines
        // in init run on background threads.
        mainHandler.post {
            initListener?.onInitSuccess()
        }
    }

    @Synchronized
    fun notifyInitFail(message: String) {
        if (hasInitCallback) return
        hasInitCallback = true
        AdUtils.logDebug("$TAG notifyInitFail: $message")
        mainHandler.post {
            initListener?.onInitFail(message)
        }
    }

    // Logs the collected data once every SDK entry has finished
    private fun changeInitList() {
        val appThirdData = appThirdData
        // For example, with 3 entries the log fires only when the third is appended. A null
        // appThirdData never logs.
        if (appThirdData != null && appThirdEndData.size == appThirdData.size) {
            AdUtils.logDebug("初始化完成初始化数据,initData=" + Gson().toJson(appThirdEndData))
        }
    }

    private suspend fun initCsjSync() = withContext(Dispatchers.IO) {
        appThirdData?.filter { it.sdkSource?.code == SdkEnum.TYPE_CSJ_MEDIA.code }?.forEach {
            initSdkSync(it)
        }
    }

    // Starts every non-CSJ SDK in its own coroutine
    private fun initOtherSdksAsync() {
        appThirdData?.forEach { data ->
            if (data.sdkSource?.code != SdkEnum.TYPE_CSJ_MEDIA.code) {
                scope.launch(Dispatchers.IO) {
                    initSdkSync(data)
                }
            }
        }
    }

    private suspend fun initSdkSync(data: InitAdInfoData) = withContext(Dispatchers.IO) {
        // Locks the manager, the same monitor the @Synchronized notify methods use, because
        // several IO coroutines may append to the ArrayList in parallel.
        synchronized(this@CoroutineInitManager) {
            appThirdEndData.add(data)
            changeInitList()
        }
    }

    fun destroy() {
        scope.cancel()
    }
    @JvmField
    var mEnableShake: Boolean=false
    @JvmField
    var appThirdEndData: MutableList<InitAdInfoData> = java.util.ArrayList()
    fun init(context: Context, config: TosinInitConfig, enableShake:Boolean, appThirdData: List<InitAdInfoData>, listener: InitListener) {
        // Cleared first so entries recorded by an earlier init do not count toward this run's size
        // check.
        appThirdEndData.clear()
        this.context = context
        this.config = config
        this.mEnableShake=enableShake
        this.appThirdData = appThirdData
        this.initListener = listener
        hasInitCallback = false
        this.initUtils = InitThirdSdkUtils(context, config)
        AdUtils.logDebug("$TAG init start")

        // 判断是否有穿山甲相关 gromore
        val hasCsj = appThirdData.any { it.sdkSource?.code == SdkEnum.TYPE_CSJ_MEDIA.code  }
        AdUtils.logDebug("$TAG hasCsj=$hasCsj")

        if (hasCsj) {
            // 协程优先初始化CSJ
            scope.launch(Dispatchers.Main) {
                initCsjSync()
                notifyInitSuccess()
                initOtherSdksAsync()
            }
         }
        else {
            var successNotified = false
            this.appThirdData?.forEach { sdk ->
                scope.launch (Dispatchers.IO) {
                    initSdkSync(sdk)
                    if (!successNotified) {
                        successNotified = true
                        notifyInitSuccess()
                    }
                }
            }
            scope.launch(Dispatchers.IO) {
                // Covers an empty list. No per-entry coroutine exists then, so this one reports
                // success instead.
                if (!successNotified && this@CoroutineInitManager.appThirdData.isNullOrEmpty()) {
                    successNotified = true
                    notifyInitSuccess()
                }
            }
       }
    }

    fun setChangePersonalAd(personalAd: Boolean) {
        initUtils?.setChangePersonalAd(personalAd)
    }


}
