/*
 * Drives SDK start-up through a single shared instance. init stores the context, config and
 * listener, registers the OAID identifier and fills the config's app and SDK version fields.
 * startInit then either decrypts and parses the cached init_data preference or runs InitDataLoader
 * in AdCacheManager's viewModelScope. Both paths end in onInitDataLoaded or onInitDataFailed.
 * onInitDataLoaded turns the server's appThirdMap into initList and hands it to a new
 * CoroutineInitManager, whose callback relays the outcome to the caller. The isInitRunning flag
 * keeps starts from overlapping.
 */
package com.teltalor.sdk.initsdk.init

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.viewModelScope

import com.github.gzuliyujiang.oaid.DeviceIdentifier

import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.teltalor.sdk.utils.AesCbcEncryptor

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

import unnamed.AdCacheManager
import unnamed.AdPrefs
import unnamed.AdUtils
import unnamed.AppInfoHelper
import unnamed.DeviceInfoHelper
import unnamed.InitDataLoader
import unnamed.InitDeviceAsyncTask

/**
 * Only reachable through the companion's instance, so every caller shares these fields.
 */
class TosinSDK private constructor() {

    /**
     * Holds the fully qualified class name and is prefixed to the debug log lines written in init.
     */
    private var simpleName = TosinSDK::class.java.name

    /**
     * Set when a start begins and cleared on every reported outcome, including success, so init
     * can run again afterwards.
     */
    private val isInitRunning = AtomicBoolean(false)

    /**
     * Set by init; isCacheExpired dereferences it with !!, so isCacheExpired must be called only
     * after init.
     */
    private var mContext: Context? = null

    var mConfig: TosinInitConfig? = null

    /**
     * Holds the last data passed to onInitDataLoaded, whether or not that data enables start-up.
     */
    private var mAppInItData: AppInItData? = null

    /**
     * Each outcome path clears isInitRunning before calling this listener, so the listener may
     * start init again from inside its callback.
     */
    private var mVexaInitListener: InitListener? = null

    /**
     * Cleared and rebuilt from appThirdMap on every data load, then handed to CoroutineInitManager
     * as the list of third-party SDKs to start.
     */
    val initList: MutableList<InitAdInfoData> = ArrayList()

    /**
     * Replaced on every successful data load; before the first one, changePersonalAd only updates
     * the stored preference.
     */
    private var coroutineInitManager: CoroutineInitManager? = null

    companion object {
        @JvmStatic
        val instance: TosinSDK = TosinSDK()
    }


    /**
     * Every call overwrites the stored context, config and listener, even when a start is already
     * running and startInit then returns early.
     */
    fun init(context: Context, config: TosinInitConfig, tosinInitListener: InitListener) {

        mContext = context
        mConfig = config
        mVexaInitListener = tosinInitListener


        try {
            val application = context.applicationContext as Application
            // Failures here are only logged, so init continues without OAID registration.
            DeviceIdentifier.register(application)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (e: Throwable) {
            AdUtils.logDebug("getOAID___error==" + e.message)
            e.printStackTrace()
        }


        mConfig?.apply {
            // 自动获取应用名称
            val label: String? = synchronized(AppInfoHelper) {
                var name: String? = null
                try {
                    val labelRes = context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo.labelRes
                    if (labelRes > 0) {
                        name = context.resources.getString(labelRes)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                name
            }
            appName = label ?: ""
            appVersionName = AppInfoHelper.getVersionName(context) ?: "" // 自动获取应用版本名称
            appVersionCode = AppInfoHelper.getVersionCode(context).toString() // 自动获取应用版本code
            sdkVersion = getSdkVersion() // 自动获取sdk版本
        }




        mConfig?.apply {
            AdUtils.logDebug("$simpleName" + "appName=" + appName + ",appVersionName=" + appVersionName
                    + ",appVersionCode=" + appVersionCode + ",sdkVersion=" + sdkVersion)

            AdUtils.logDebug("$simpleName" + "DeviceInfo=" + Gson().toJson(DeviceInfoHelper.getInstance().loadDeviceInfo(context)))
        }


        // Read only to test whether a cache exists; startInit reads it again when it uses the
        // cache.
        val data = AdPrefs.getInstance(mContext!!).getString("init_data")


        // True when the cache should be used. That requires stored init_data and an unexpired
        // cache for this appId. Otherwise data is fetched over the network.
        val useCache = if ( data.isNullOrEmpty() || isCacheExpired(mConfig?.appId.toString())) {
            false //  默认请求
        } else {
            true  //  正常缓存处理
        }

        // 获取三方appID
        startInit(useCache)
    }

      /**
       * getCache chooses between the encrypted init_data preference and a network fetch. A call
       * while isInitRunning is set returns with no callback.
       */
      fun startInit(getCache:Boolean){
          if (isInitRunning.get()) {
              return
          }

          isInitRunning.set(true)
        mContext?.let { context ->
            mConfig?.let {
                if (getCache) {
                    try {
                        val data = AdPrefs.getInstance(context).getString("init_data")
                        AdUtils.logError("init___本地缓存___"+AesCbcEncryptor.getInstance().decrypt(data!!))

                        // Any decrypt or parse failure, including missing data or JSON that parses
                        // to null, is caught and reported through onInitDataFailed with an init___
                        // prefix.
                        val initData = Gson().fromJson<AppInItData>(AesCbcEncryptor.getInstance().decrypt(data), AppInItData::class.java)!!
                        onInitDataLoaded( initData)
                    } catch (e: Exception) {
                        onInitDataFailed("init___" + e.message)
                    }
                } else {
                    // 获取三方appID
                    AdCacheManager.viewModelScope.launch {
                        // Inside the two lambdas, it is the loaded data or the error message; the
                        // appId argument still comes from the outer config.
                        InitDataLoader(context, it.appId, {
                            onInitDataLoaded( it)
                        }, {
                            onInitDataFailed( it)
                        }).invoke(this)
                    }
                }
            }
        }
    }

      private fun onInitDataLoaded(initData: AppInItData) {
        initList.clear()
        mAppInItData = initData
        var isSuccess = false
        // Start-up goes ahead only when enable is true and appThirdMap has at least one entry;
        // otherwise a generic failure is reported.
        if (initData.enable == true && initData.appThirdMap?.isNotEmpty() == true) {
            isSuccess = true
        }
        if (isSuccess) {
            val appThirdMap = initData.appThirdMap
            initList.clear()
            mConfig?.let { config ->
                try {
                    if (appThirdMap?.isNotEmpty() == true) {
                        for (startMap in appThirdMap) {
                            // TYPE_CSJ and TYPE_CSJ_GroMore both collapse into one TYPE_CSJ_MEDIA
                            // entry. If the map holds both, the first one iterated adds the entry
                            // with its IDs, and the second is skipped because a TYPE_CSJ_MEDIA
                            // entry already exists.
                            if (startMap.key == SdkEnum.TYPE_CSJ.code || startMap.key == SdkEnum.TYPE_CSJ_GroMore.code) {
                                val isMedia = initList.let {
                                    it.isNotEmpty() && it.any { vt -> vt.sdkSource?.code == SdkEnum.TYPE_CSJ_MEDIA.code }
                                }
                                if (!isMedia) {
                                    initList.add(InitAdInfoData(thirdAppId = startMap.value.thirdAppId, thirdAppKey = startMap.value.thirdAppKey, sdkSource = SdkEnum.TYPE_CSJ_MEDIA))
                                }

                            } else
                                initList.add(InitAdInfoData(thirdAppId = startMap.value.thirdAppId, thirdAppKey = startMap.value.thirdAppKey, sdkSource = SdkEnum.get(startMap.key)))
                        }

                        try {
                            // A new manager is created on each load, so changePersonalAd
                            // afterwards reaches only the latest one.
                            coroutineInitManager = CoroutineInitManager()
                            mContext?.let { context ->

                                coroutineInitManager?.init(context, config, initData.enableShake ?: false, initList, object : InitListener {
                                    // The caller is notified before the device upload and the
                                    // personal-ad sync, so those run after the caller's success
                                    // callback returns.
                                    override fun onInitSuccess() {
                                        isInitRunning.set(false)
                                        mVexaInitListener?.onInitSuccess()
                                        //  上传设备参数接口
                                        mContext?.let { context ->
                                            val initDeviceBody = InitDeviceBody(DeviceInfoHelper.getInstance().getDeviceId(context), mConfig?.appId.toString(), mConfig?.appVersionName?:"",mConfig?.sdkVersion?:"")
                                            // The upload is launched and not awaited, and its
                                            // outcome does not reach the caller's listener.
                                            AdCacheManager.viewModelScope.launch {
                                                InitDeviceAsyncTask(Ref.ObjectRef<InitDeviceBody>().apply { element = initDeviceBody }).invoke(this)}
                                        }
                                        //  同步个性化广告状态
                                        getPersonalAdStatus(context).let {
                                            // Applies the stored preference, so a value saved
                                            // through changePersonalAd before start-up takes
                                            // effect once start-up succeeds.
                                            coroutineInitManager?.setChangePersonalAd(it)
                                        }
                                    }

                                    override fun onInitFail(fail: String?) {
                                        isInitRunning.set(false)
                                        mVexaInitListener?.onInitFail(fail)
                                    }

                                })
                            }
                        } catch (e: Exception) {
                            // Only errors thrown while creating or calling CoroutineInitManager
                            // reach these handlers, and each one is reported to the caller as a
                            // failure.
                            AdUtils.logDebug("initError___" + e.message)
                            isInitRunning.set(false)
                            mVexaInitListener?.onInitFail(e.message)
                        } catch (e: Throwable) {
                            AdUtils.logDebug("initError___" + e.message)
                            isInitRunning.set(false)
                            mVexaInitListener?.onInitFail(e.message)
                        }
                    } else {
                        isInitRunning.set(false)
                        mVexaInitListener?.onInitFail(ErrorCodeEnum.get(20006)?.content
                                ?: "")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            isInitRunning.set(false)
            mVexaInitListener?.onInitFail("初始化失败")
        }
    }
      /**
       * Shared by the cache-parse and network paths to log the message, clear the flag and pass
       * the message to the caller.
       */
      private fun onInitDataFailed(message: String) {
        AdUtils.logDebug(message)
        isInitRunning.set(false)
        mVexaInitListener?.onInitFail(message)
    }

    /**
     * Commits the flag to preferences synchronously, then forwards it to the current manager if
     * one exists.
     */
    fun changePersonalAd(context:Context,status: Boolean) {
        AdPrefs.getInstance(context).putPersonalAd(status).commit()
        coroutineInitManager?.setChangePersonalAd(status)

    }
    fun isCacheExpired(id:String): Boolean {
        AdUtils.logDebug("isGoHttp___id=${id}")

        val cacheExpire =AdPrefs.getInstance(mContext!!).getCacheExpire() //  分钟
        AdUtils.logDebug("isGoHttp___cacheExpire=${cacheExpire}分钟")

        // Adds the cache lifetime in minutes to the stored timestamp and subtracts the current
        // time. With stored time T and cacheExpire 30, the cache lasts until T + 1,800,000 ms;
        // once the current time reaches that point, expire is at most 0 and the cache counts as
        // expired.
        val expire = AdPrefs.getInstance(mContext!!).getLong("cace_expire_${id}") + cacheExpire *60 * 1000L -Date().time

        return expire <= 0L

    }
    /**
     * Reads the value that changePersonalAd stores.
     */
    fun getPersonalAdStatus(context:Context): Boolean {
        return  AdPrefs.getInstance(context).isPersonalAd()
    }

    /**
     * Reads the com.teltalor.sdk.versionName manifest meta-data. Falls back to "unknown" when the
     * context is unset, the key is absent, or the lookup throws.
     */
    fun getSdkVersion(): String {
        var version = "unknown"
        try {
            val pkgName = mContext?.packageName
            val packageManager = mContext?.packageManager
            val info = if (mContext != null && pkgName != null && mContext != null && packageManager != null)
                // GET_META_DATA is needed for metaData to be filled in the returned
                // ApplicationInfo.
                mContext?.packageManager?.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
            else
                null

            val bundle = info?.metaData
            val sdkVersion = bundle?.getString("com.teltalor.sdk.versionName")

            if (sdkVersion != null) {
                version = sdkVersion
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return version
    }
}
