/*
 * Initializes each third-party ad network SDK from one shared TosinInitConfig and reports each
 * outcome through a per-call callback that receives InitAdInfoData. Every init method builds that
 * SDK's config inside try/catch. Success is reported either right after the SDK's init call
 * returns or later by a listener class that is handed the same callback. A caught failure is
 * reported with the TYPE_INIT_SDK_ERROR code and the network's SdkEnum. Most methods attach an
 * anonymous privacy controller that re-reads mConfig.customController whenever the SDK asks, and
 * answers false or the base default when no controller is set. setChangePersonalAd later pushes
 * one personalised-ad switch to six of these SDKs, and its Sigmob step has an effect only after
 * initSigMob has stored sigMobSdk.
 */
package com.teltalor.sdk.initsdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.location.Location
import android.util.Log

import cn.evvitra.ad.inland.base.util.init.EvvitraLocation
import cn.evvitra.ad.inland.base.util.init.EvvitraPrivateController
import cn.evvitra.ad.inland.base.util.init.EvvitraSdkConfig
import cn.evvitra.ad.inland.core.init.EvvitraSDk
import com.beizi.fusion.BeiZiCustomController
import com.beizi.fusion.model.BeiZiLocation
import com.beizi.fusion.BeiZis

import com.adgain.sdk.AdGainSdk
import com.adgain.sdk.api.AdGainSdkConfig
import com.adgain.sdk.api.CustomController
import com.alliance.ssp.ad.api.SAAllianceAdInitParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.anythink.core.api.ATSDK
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.domob.sdk.common.config.DMConfig
import com.domob.sdk.common.config.PermissionConfig
import com.domob.sdk.platform.DMAdSdk
import com.fl.saas.adx.api.FLConfig
import com.welbetia.sdk.api.HXConfig
import com.welbetia.sdk.api.HXCustomController
import com.welbetia.sdk.api.HXSdk
import com.jd.ad.sdk.bl.initsdk.JADPrivateController
import com.jd.ad.sdk.bl.initsdk.JADYunSdk
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig
import com.zenvero.advista.sdk.AdConfig
import com.zenvero.advista.sdk.AdvistaSdk
import com.jutui.ads.core.JuTuiAdSdk
import com.jutui.ads.core.JuTuiInitConfig
import com.jutui.ads.core.JuTuiPrivacyController
import com.jalnotra.open.AdViewPrivacyConfig
import com.jalnotra.open.InitSDKManager
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsLocation
import com.kwad.sdk.api.SdkConfig
import com.meishu.sdk.core.AdSdk
import com.meishu.sdk.core.MSAdConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.sigmob.windad.WindCustomController
import com.starsads.core.api.PrivacyConfig
import com.starsads.core.bean.LocationBean
import com.starsads.core.bean.StarsAdsConfig
import com.starsads.sa.api.SAAdSDK
import com.tapsdk.tapad.CustomUser
import com.tapsdk.tapad.TapAdConfig
import com.tapsdk.tapad.TapAdCustomController
import com.tapsdk.tapad.TapAdLocation
import com.tapsdk.tapad.TapAdSdk
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.PtgSDKConfig
import com.tuoxin.adsdk.lib.interf.PtgCustomController
import com.ubix.ssp.open.UBiXAdPrivacyManager
import com.ubix.ssp.open.UBiXAdSetting
import com.ubix.ssp.open.UBiXInitManger
import com.wangmai.appsdkdex.WMAdSdk
import com.wangmai.appsdkdex.WMCustomPrivateController
import com.wangmai.common.bean.WMLocation

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.AdUtils
import unnamed.DeviceInfoHelper

/**
 * 初始化各个联盟的通道的工具类
 */
class InitThirdSdkUtils(context: Context,config: TosinInitConfig) {

    //记录上下文
    private var mContext: Context
    /**
     * Declared nullable, but the constructor always stores a non-null config here, so the `?:`
     * fallbacks used throughout take effect only when a member reached through it, such as
     * customController or its location, is null.
     */
    private var mConfig: TosinInitConfig? = null
    /**
     * Assigned only by initSigMob, from WindAds.sharedAds(), and read only by setChangePersonalAd.
     * It stays null until initSigMob runs, so the Sigmob personalisation step does nothing before
     * then.
     */
    private var sigMobSdk: WindAds? = null
    private var changeList= mutableListOf<InitAdInfoData>()

    /**
     * Stores the constructor arguments in the fields that every init method and every privacy
     * controller below reads, possibly long after construction, whenever an SDK calls back into
     * them.
     */
    init {
        this.mContext=context
        this.mConfig=config
        changeList.clear()
    }

    /**
     * 穿山甲SDK个性化广告初始化
     * @param personalTypeValue 个性化广告的value 1表示开 0表示关
     */
    fun getCsjData(personalTypeValue: String): String {
        // Builds a one-element JSON array of name/value pairs, which setChangePersonalAd passes to
        // TTAdConfig.Builder().data. For personalTypeValue "0" the result is
        // [{"name":"personal_ads_type","value":"0"}].
        try {
            val jsonArray = JSONArray()
            val jsonObject = JSONObject()
            jsonObject.put("name", "personal_ads_type")
            jsonObject.put("value", personalTypeValue)
            jsonArray.put(jsonObject)
            // Written with Log.e on every call, whether or not the debug flag in mConfig is set.
            Log.e("wtf", "getData: $jsonArray")
            return jsonArray.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only if building or serialising the JSON throws. The caller then gets an empty
        // string instead of null.
        return ""
    }

    /**
     * 合嘉SDK初始化
     * @param appId appId
     */
    fun initAdGain(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Success is not reported in this method. AdGainInitCallback receives mCallBack and
        // delivers the asynchronous result, and the catch block below reports only synchronous
        // failures.
        try {
            AdUtils.logDebug("initAdGain___appId=$appId")
            // Each controller override below reads the host controller at the moment the SDK calls
            // it, not when it is built. So later changes to the host flags are seen, and a missing
            // controller answers false.
            val config = AdGainSdkConfig.Builder()
                .appId(appId)
                .showLog(mConfig?.isDebug ?: false)
                .customController(object : CustomController() {
                    override fun canUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    override fun canUseWifiState(): Boolean {
                        return mConfig?.customController?.canUseWifiState() ?: false
                    }

                    override fun canUseAndroidId(): Boolean {
                        return mConfig?.customController?.canUseAndroidId() ?: false
                    }

                    override fun canReadLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: false
                    }

                    // Supplies the host-loaded OAID without checking any permission flag. When
                    // DeviceInfoHelper returns no info, the SDK receives an empty string.
                    override fun getOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }
                })
                .setInitCallback(AdGainInitCallback(mCallBack)).build()
            // Only Exception is caught here, so an Error such as NoClassDefFoundError from an
            // absent SDK library goes up to the caller and mCallBack is not invoked.
            AdGainSdk.getInstance().init(mContext, config)
        } catch (e: Exception) {
            Log.e("initAdGain___", e.message.toString())
            // The failure report carries the numeric TYPE_INIT_SDK_ERROR code converted to a
            // string, together with the exception message, which may be null. The first two
            // InitAdInfoData fields are left null.
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_AdGAinSDK
                )
            )
        }
    }

    /**
     * 快友SDK初始化
     * @param appId appId
     */
    fun initAdView(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // All privacy answers are computed once here and frozen into an AdViewPrivacyConfig.
        // Unlike the controller-based SDKs, later changes to the host flags are not seen by this
        // SDK.
        try {
            AdUtils.logDebug("initAdView___appId=$appId")
            //添加AdView初始化
            //申明第三方已安装的App的包名信息
            val appList = ArrayList<String>()
            // needAppList true means the SDK may read installed apps itself, so the host list is
            // gathered only when it is false. For host packages "a.b" and "c.d", appList becomes
            // ["a.b", "c.d"]. With no controller or no list, it stays empty.
            val needAppList = mConfig?.customController?.canGetInstallPackages() ?: false
            if (!needAppList) {
                val apps = mConfig?.customController?.getInstallPackageInfoList
                apps?.forEach { packageInfo: PackageInfo ->
                    appList.add(packageInfo.packageName)  // 获取第三方的包名并添加到集合中
                }
            }
            // When location reading is disallowed, the host coordinates are passed as strings, and
            // each falls back to 0.0. A missing location therefore reaches the SDK as longitude
            // "0.0" and latitude "0.0".
            val builder = AdViewPrivacyConfig.Builder().isCanUseLocation(
                mConfig?.customController?.canReadLocation() ?: false
            )
                .setLocation(
                    if (!(mConfig?.customController?.canReadLocation()
                            ?: false)
                    ) AdViewPrivacyConfig.Location(
                        (mConfig?.customController?.location?.longitude ?: 0.0).toString() + "",
                        (mConfig?.customController?.location?.latitude ?: 0.0).toString() + ""
                    ) else AdViewPrivacyConfig.Location(
                        AdViewPrivacyConfig().location?.longitude,
                        AdViewPrivacyConfig().location?.latitude
                    )
                )
                .isCanUsePhoneState(mConfig?.customController?.canUsePhoneState() ?: false)
                .isCanUseAndroidId(mConfig?.customController?.canUseAndroidId() ?: false)
                .setAndroidId(
                    if (!(mConfig?.customController?.canUseAndroidId()
                            ?: false)
                    ) DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: "" else AdViewPrivacyConfig().androidId
                )
                .isCanUseOAID(mConfig?.customController?.canUseOaid() ?: false)
                .setOAID(
                    DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: "")
                .isCanUseWifiStatus(mConfig?.customController?.canUseWifiState() ?: false)
                .isCanUseWriteExternal(mConfig?.customController?.canUseWriteExternal() ?: false)
                .isCanGetAppList(mConfig?.customController?.canGetInstallPackages() ?: false)
            // appList is attached whether it is filled or empty, so an SDK allowed to read apps
            // itself receives an empty list.
            val config = builder.setAppList(appList).build()
            // KySdkInitCallback receives the same mCallBack that the line below invokes directly.
            InitSDKManager.getInstance().init(
                mContext,
                config,
                KySdkInitCallback(mCallBack)
            )

            // This runs once InitSDKManager.init has returned without throwing, whatever the SDK
            // reports later.
            mCallBack.invoke(InitAdInfoData(null,null,true,null,SdkEnum.TYPE_KYSDK))
        } catch (e: Exception) {
            // This runs only if building the config or calling init throws an Exception. The
            // failure is reported as TYPE_KYSDK.
            Log.e("initAdViewSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_KYSDK
                )
            )
        }
    }

    /**
     * 百度SDK初始化
     * @param appId appId
     */
    fun initBd(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Configures, starts and applies permissions to the Baidu SDK. The asynchronous outcome
        // goes to BdInitListener, which holds mCallBack. Only a thrown error reports here
        // directly.
        try {
            AdUtils.logDebug("initBD___appId=$appId")
            // The whole chain runs in one expression: build(mContext) creates the config and
            // init() starts the SDK straight away, before the permission switches below are set.
            BDAdConfig.Builder()
                .setAppName(mConfig?.appName)
                .setAppsid(appId)
                .setDialogParams(
                    BDDialogParams.Builder()
                        .setDlDialogType(0)     // 下载二次确认弹窗样式
                        .setDlDialogAnimStyle(0) // 下载二次确认弹窗动画样式
                        .build()
                )
                .setDebug(mConfig?.isDebug ?: false)
                .setWXAppid("")
                .setBDAdInitListener(BdInitListener(mCallBack))
                .build(mContext)
                .init()
            // These static switches are applied after init() has been called. Each one falls back
            // to false when no host controller is set, which withholds device ID, location,
            // storage and app-list access.
            MobadsPermissionSettings.setPermissionReadDeviceID(mConfig?.customController?.canUseAndroidId() ?: false)
            MobadsPermissionSettings.setPermissionLocation(
                mConfig?.customController?.canReadLocation() ?: false
            )
            MobadsPermissionSettings.setPermissionStorage(
                mConfig?.customController?.canUseWriteExternal() ?: false
            )
            MobadsPermissionSettings.setPermissionAppList(
                mConfig?.customController?.canGetInstallPackages() ?: false
            )
        } catch (e: Throwable) {
            // Throwable is caught, not just Exception, so a missing-class error from an absent
            // Baidu library also becomes a TYPE_BD failure callback, which is the case the log
            // text describes.
            Log.e("initBD___", "百度SDK初始化异常 - 请确认已添加百度联盟(BD) AAR依赖: ${e.message}")
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_BD
                )
            )
        }
    }

    /**
     * 倍孜SDK初始化
     * @param appId appId
     */
    @SuppressLint("MissingPermission")
    fun initBeiziSdk(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Builds a BeiZiCustomController and reports success as soon as BeiZis.init returns,
        // because no init listener is passed to this SDK.
        try {
            AdUtils.logDebug("initBeiziSdk___appId=$appId")
            //申明第三方已安装的App的包名信息
            val appList = ArrayList<String>()
            val needAppList = mConfig?.customController?.canGetInstallPackages() ?: false
            if (!needAppList) {
                val apps = mConfig?.customController?.getInstallPackageInfoList
                apps?.forEach { packageInfo: PackageInfo ->
                    appList.add(packageInfo.packageName)  // 获取第三方的包名并添加到集合中
                }
            }
            // Unlike most controllers in this class, the permission getters here fall back to the
            // base class's own defaults (super) when no host controller is set, instead of to
            // false.
            val beiZiController = object : BeiZiCustomController() {
                override fun isCanUseLocation(): Boolean {
                    return mConfig?.customController?.canReadLocation() ?: super.isCanUseLocation()
                }

                // The host coordinates are always converted to strings, with 0.0 for a missing
                // value, but they are returned only when location reading is not allowed. If the
                // controller is null, `true == null` is false, so the host-built location is
                // returned.
                override fun getLocation(): BeiZiLocation {
                    val locationInfo = BeiZiLocation()
                    locationInfo.latitude =
                        (mConfig?.customController?.location?.latitude ?: 0.0).toString() + ""
                    locationInfo.longitude =
                        (mConfig?.customController?.location?.longitude ?: 0.0).toString() + ""
                    // Comparing with `true ==` treats a null answer, meaning no controller, the
                    // same as "not allowed", so the SDK's own location is used only on an explicit
                    // true.
                    return if (true == mConfig?.customController?.canReadLocation()) {
                        super.getLocation()
                    } else {
                        locationInfo
                    }
                }

                override fun isCanUsePhoneState(): Boolean {
                    return this@InitThirdSdkUtils.mConfig?.customController?.canUsePhoneState() ?: super.isCanUsePhoneState()
                }

                // When Android ID use is disallowed or no controller exists, the host-loaded ID is
                // supplied, or an empty string. Only when it is allowed does the SDK's own
                // implementation provide it.
                override fun getAndroidId(): String {
                    return if (!(this@InitThirdSdkUtils.mConfig?.customController?.canUseAndroidId() ?: false)) {
                        DeviceInfoHelper.getInstance().loadDeviceInfo(this@InitThirdSdkUtils.mContext)?.androidId ?: ""
                    } else {
                        super.getAndroidId()
                    }
                }

                override fun isCanUseOaid(): Boolean {
                    return this@InitThirdSdkUtils.mConfig?.customController?.canUseOaid() ?: super.isCanUseOaid()
                }

                // The OAID is always taken from DeviceInfoHelper, whatever isCanUseOaid answers.
                override fun getDevOaid(): String {
                    return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                }

                override fun isCanUseWifiState(): Boolean {
                    return this@InitThirdSdkUtils.mConfig?.customController?.canUseWifiState() ?: super.isCanUseWifiState()
                }

                override fun isCanUseAppList(): Boolean {
                    return this@InitThirdSdkUtils.mConfig?.customController?.canGetInstallPackages() ?: super.isCanUseAppList()
                }

                override fun isCanUseAndroidId(): Boolean {
                    return this@InitThirdSdkUtils.mConfig?.customController?.canUseAndroidId() ?: super.isCanUseAndroidId()
                }
            }
            // appId is the only credential passed. The controller object is kept by the SDK and
            // queried later.
            BeiZis.init(mContext, appId, beiZiController)
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_BeiZiDK))
        } catch (e: Exception) {
            // Only Exception is caught, so an absent Beizi library surfaces as an uncaught Error
            // and not as a failure callback.
            Log.e("initBeiZiSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_BeiZiDK
                )
            )
        }
    }

    /**
     * 穿山甲SDK初始化
     * @param siteId appId
     */
    fun initCSJ(siteId: String, mCallBack:  ((InitAdInfoData) -> Unit)? = null) {
        // mCallBack is optional here. When it is null, the failure branch skips reporting through
        // `?.invoke`, and CsjInitCallback is given null.
        try {
            AdUtils.logDebug("initCSJ___appId=$siteId")
            // config stays null when configJson is empty or malformed. For example, JSONObject("")
            // throws a JSONException that the empty catch swallows, so setCustomLocalConfig
            // receives null and initialisation continues.
            var config:JSONObject?=null
            try {
                val configString=mConfig?.configJson ?: ""
                AdUtils.logDebug("csj配置信息："+configString)
                config= JSONObject(configString)
            } catch (e: JSONException) {
            }
            // Initialisation is split in two. TTAdSdk.init is given the config and TTAdSdk.start
            // follows it, and the start outcome, together with siteId, goes to CsjInitCallback.
            TTAdSdk.init(
                mContext,
                TTAdConfig.Builder()
                    .appId(siteId)
                    .appName(mConfig?.appName)
                    .setMediationConfig(
                        MediationConfig.Builder()
                            .setCustomLocalConfig(config)//本地自定义的聚合配置
                            .build()
                    )
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(mConfig?.isDebug ?: false) //是否打开调试日志
                    .useMediation(true) //开启聚合模式
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .customController(object : TTCustomController() {
                        // Every permission answer in this controller falls back to false when no
                        // host controller is set.
                        override fun isCanUsePhoneState(): Boolean {
                            return this@InitThirdSdkUtils.mConfig?.customController?.canUsePhoneState() ?: false
                        }

                        // The IMEI, Android ID and OAID getters always return host-loaded values,
                        // or empty strings, and do not check the matching permission flag.
                        override fun getDevImei(): String {
                            return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                        }

                        override fun isCanUseWifiState(): Boolean {
                            return this@InitThirdSdkUtils.mConfig?.customController?.canUseWifiState() ?: false
                        }

                        override fun alist(): Boolean {
                            return this@InitThirdSdkUtils.mConfig?.customController?.canGetInstallPackages() ?: false
                        }

                        override fun isCanUseWriteExternal(): Boolean {
                            return this@InitThirdSdkUtils.mConfig?.customController?.canUseWriteExternal() ?: false
                        }

                        override fun isCanUseAndroidId(): Boolean {
                            return this@InitThirdSdkUtils.mConfig?.customController?.canUseAndroidId() ?: false
                        }

                        override fun isCanUseLocation(): Boolean {
                            return this@InitThirdSdkUtils.mConfig?.customController?.canReadLocation() ?: false
                        }

                        override fun getAndroidId(): String {
                            return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                        }

                        override fun getDevOaid(): String {
                            return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                        }

                        override fun isCanUsePermissionRecordAudio(): Boolean {
                            return this@InitThirdSdkUtils.mConfig?.customController?.canUsePermissionRecordAudio() ?: false
                        }

                        // Returning null withholds a location whenever reading is disallowed or no
                        // controller is set. Only an explicit permission lets the base class
                        // provide one.
                        override fun getTTLocation(): LocationProvider? {
                            if (!(this@InitThirdSdkUtils.mConfig?.customController?.canReadLocation()
                                    ?: false)
                            ) {
                                return null
                            }
                            return super.getTTLocation()
                        }

                        override fun getMacAddress(): String? {
                            // Passed through unchanged, so a null MAC address from the host
                            // reaches the SDK as null.
                            return this@InitThirdSdkUtils.mConfig?.customController?.macAddress
                        }
                    })
                    .build()
            )
            //启动SDK
            TTAdSdk.start(CsjInitCallback(mCallBack, siteId))
        } catch (e: Throwable) {
            // Throwable is caught so that a missing Pangle library is also reported. Unlike the
            // other failure reports in this class, this one puts siteId into the first
            // InitAdInfoData field.
            Log.e("initCSJ___", "穿山甲SDK初始化异常 - 请确认已添加穿山甲(CSJ/Pangle) AAR依赖: ${e.message}")
            mCallBack?.invoke(
                InitAdInfoData(
                    siteId,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_CSJ_MEDIA
                )
            )
        }
    }

    /**
     * 多盟SDK初始化
     * @param appId appId
     */
    fun initDuoMengSdk(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Only a PermissionConfig is given to DMConfig. Success is reported as soon as
        // DMAdSdk.init returns.
        try {
            AdUtils.logDebug("initDuoMengSdk___appId=$appId")
            DMAdSdk.getInstance()
                .init(
                    mContext, DMConfig()
                        .setPermission(object : PermissionConfig() {
                            // The permission getters answer false without a host controller, while
                            // getAndroidId and getOAID always hand over the host-loaded values.
                            override fun isCanGetLocation(): Boolean {
                                return mConfig?.customController?.canReadLocation() ?: false
                            }

                            override fun isCanGetAndroidId(): Boolean {
                                return mConfig?.customController?.canUseAndroidId() ?: false
                            }

                            override fun getAndroidId(): String {
                                return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                            }

                            override fun isCanGetAppList(): Boolean {
                                return mConfig?.customController?.canGetInstallPackages() ?: false
                            }

                            override fun isCanGetOAID(): Boolean {
                                return mConfig?.customController?.canUseOaid() ?: false
                            }

                            override fun getOAID(): String {
                                return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                            }
                        })
                )
            // This is reached only if init returned normally. Any later asynchronous failure
            // inside the SDK is not reported through mCallBack.
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_DMSDK))
        } catch (e: Exception) {
            Log.e("initDuoM___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_DMSDK
                )
            )
        }
    }

    /**
     * FunLink SDK初始化
     * @param appId appId
     */
    fun initFunLink(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        try {
            AdUtils.logDebug("initFunLink___appId=$appId")
            // Only the context and appId are passed, and no privacy controller is set for this
            // SDK.
            FLConfig.getInstance().init(mContext, appId)
            // Success is reported synchronously once FLConfig.init returns.
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_FunLinkSDK))
        } catch (e: Exception) {
            Log.e("initFunLinkSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_FunLinkSDK
                )
            )
        }
    }

    /**
     * 优量汇SDK初始化
     * @param appId appId
     */
    fun initGDT(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        try {
            AdUtils.logDebug("initGDT___appId=$appId")
            // The GlobalSetting calls are made before initWithoutStart, so these switches are
            // already set when start() runs. Without a controller, app-install collection is
            // turned off.
            GlobalSetting.setEnableCollectAppInstallStatus((mConfig?.customController?.canGetInstallPackages()) ?: false)

            // Only the "android_id" key is set. A controller that forbids Android ID produces the
            // map {android_id=false}, and a missing controller does the same.
            val enableMap: MutableMap<String, Boolean> = HashMap()
            enableMap["android_id"] = (mConfig?.customController?.canUseAndroidId()) ?: false
            GlobalSetting.setAgreeReadPrivacyInfo(enableMap)
            // Initialisation and start are separate calls. initWithoutStart receives the appId,
            // and start only begins after the privacy settings above are in place.
            GDTAdSdk.initWithoutStart(mContext, appId)
            // The outcome arrives through GdtStartListener.
            GDTAdSdk.start(GdtStartListener(mCallBack))
        } catch (e: Throwable) {
            // Catching Throwable turns a missing GDT library into a TYPE_GDT failure callback and
            // does not crash the caller.
            Log.e("initGDT___", "优量汇SDK初始化异常 - 请确认已添加优量汇(GDT) AAR依赖: ${e.message}")
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_GDT
                )
            )
        }
    }

    /**
     * 环笑SDK初始化
     * @param appId appId
     */
    fun initHXSDk(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Builds an HXCustomController and reports success right after HXSdk.init returns.
        try {
            AdUtils.logDebug("initHXSdk___appId=$appId")
            // The debug flag is fixed to true here and does not follow mConfig.isDebug.
            val config: HXConfig = HXConfig.Builder().setAppId(appId).setDebug(true)
                .setCustomController(object : HXCustomController() {
                    override fun isCanUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    // The host IMEI is returned when phone-state use is disallowed or no
                    // controller is set. Otherwise the base class supplies it.
                    override fun getDevImei(): String {
                        return if (!(mConfig?.customController?.canUsePhoneState()
                                ?: false)
                        ) {
                            DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                        } else super.getDevImei()
                    }

                    override fun getDevOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }

                    override fun isCanUseLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: false
                    }

                    // When location reading is disallowed, the host Location is passed on, and may
                    // be null. When it is allowed, this override returns null, so no location
                    // comes from this controller.
                    override fun getLocation(): Location? {
                        return if (!(mConfig?.customController?.canReadLocation()
                                ?: false)
                        ) mConfig?.customController?.location else null
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return mConfig?.customController?.canUseAndroidId() ?: false
                    }

                    // This uses the same rule as the IMEI getter: the host Android ID is supplied
                    // when the SDK is not allowed to read it, and super's value is used when it
                    // is.
                    override fun getAndroidId(): String {
                        return if (!(mConfig?.customController?.canUseAndroidId()
                                ?: false)
                        ) {
                            DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                        } else super.getAndroidId()
                    }

                    override fun isCanUseOaid(): Boolean {
                        return mConfig?.customController?.canUseOaid() ?: false
                    }

                    override fun isCanUseAppList(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    // When app-list access is disallowed, this returns a new list holding the
                    // host's PackageInfo entries, or an empty list if there are none. When it is
                    // allowed, the base class supplies the list.
                    override fun getInstallPackageInfoList(): List<PackageInfo> {
                        val list = ArrayList<PackageInfo>()
                        val needAppInstallList = mConfig?.customController?.canGetInstallPackages() ?: false
                        if (!needAppInstallList) {
                            mConfig?.customController?.getInstallPackageInfoList?.let {
                                list.addAll(it)
                            }
                            return list
                        }
                        return super.getInstallPackageInfoList()
                    }
                }).build()
            HXSdk.getInstance().init(mContext, config)
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_HXSDK))
        } catch (e: Exception) {
            Log.e("initHX___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_HXSDK
                )
            )
        }
    }

    /**
     * 京媒SDK初始化
     * @param appId appId
     */
    fun initJd(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Only the OAID is overridden in the JD private controller. The outcome of syncInit is
        // delivered through JdInitCallback, which holds mCallBack.
        try {
            AdUtils.logDebug("initJD___appId=$appId")
            // Multi-process support is on and logging follows mConfig.isDebug.
            val config: JADYunSdkConfig = JADYunSdkConfig.Builder()
                .setAppId(appId)
                .setEnableLog(mConfig?.isDebug ?: false)
                .setPrivateController(object : JADPrivateController() {
                    override fun getOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }
                })
                .setSupportMultiProcess(true)
                .build()
            // A synchronous Exception from syncInit or from the builder is reported by the catch
            // block below. Otherwise JdInitCallback reports the result.
            JADYunSdk.syncInit(mContext, config, JdInitCallback(mCallBack))
        } catch (e: Exception) {
            Log.e("initJDSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_JMSDK
                )
            )
        }
    }

    /**
     * JiaTou SDK初始化
     * @param appId appId
     */
    fun initJiaTouSdk(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        try {
            AdUtils.logDebug("initJiaTouSdk___appId=$appId")
            // In this AdConfig subclass, permission getters fall back to the base class's defaults
            // when no host controller is set, and value getters supply host data only when the
            // matching permission is false.
            val jtAdConfig: AdConfig = object : AdConfig() {

                override fun getImei(): String {
                    val isCanUsePhoneState = mConfig?.customController?.canUsePhoneState() ?: false
                    return if (!isCanUsePhoneState) {
                        DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                    } else super.getImei()
                }

                override fun getOaid(): String {
                    return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                }

                // When location reading is disallowed, this returns "latitude,longitude" from the
                // host Location. For example, 30.5 and 114.3 give "30.5,114.3". When reading is
                // allowed, super provides the value.
                override fun getGeo(): String {
                    val isCanReadLocation = mConfig?.customController?.canReadLocation() ?: false
                    if (!isCanReadLocation) {
                        return mConfig?.customController?.location?.latitude.toString() + "," + mConfig?.customController?.location?.longitude
                    }
                    return super.getGeo()
                }

                override fun isCanGetAndroidId(): Boolean {
                    return mConfig?.customController?.canUseAndroidId() ?: super.isCanGetAndroidId()
                }

                // With mConfig always set, this simply returns the host debug flag.
                override fun isDebug(): Boolean {
                    return mConfig?.isDebug ?: super.isDebug()
                }

                override fun isCanGetAppList(): Boolean {
                    return mConfig?.customController?.canGetInstallPackages() ?: super.isCanGetAppList()
                }

                override fun isCanGetImei(): Boolean {
                    return mConfig?.customController?.canUsePhoneState() ?: super.isCanGetImei()
                }

                override fun isCanGetWifiState(): Boolean {
                    return mConfig?.customController?.canUseWifiState() ?: super.isCanGetWifiState()
                }

                override fun isCanGetGeo(): Boolean {
                    return mConfig?.customController?.canReadLocation() ?: super.isCanGetGeo()
                }

                override fun isCanGetOaid(): Boolean {
                    return mConfig?.customController?.canUseOaid() ?: super.isCanGetOaid()
                }

                // The host Android ID, or an empty string, is used only when the SDK may not read
                // it. Otherwise the base class decides.
                override fun getAndroidId(): String {
                    val isCanUseAndroidId = mConfig?.customController?.canUseAndroidId() ?: false
                    return if (!isCanUseAndroidId) {
                        DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                    } else super.getAndroidId()
                }

                // Personalised recommendation follows the status stored by TosinSDK for this
                // context, so it is read each time the SDK asks.
                override fun isUsePersonalRecommend(): Boolean {
                    return TosinSDK.instance.getPersonalAdStatus(mContext)
                }
            }
            // The application context is passed as an Application. The outcome is reported by
            // JiaTouInitListener, which holds mCallBack.
            AdvistaSdk.getInstance().init(
                appId,
                mContext.applicationContext as Application,
                jtAdConfig,
                JiaTouInitListener(mCallBack)
            )
        } catch (e: Exception) {
            // This reports only synchronous Exceptions from building the config or calling init.
            Log.e("initJiaTSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_JiaTou
                )
            )
        }
    }

    /**
     * 聚推SDK初始化
     * @param appId appId
     */
    fun initJuT(
        appId: String,
        appKey: String,
        enableShake: Boolean? = false,
        mCallBack: (InitAdInfoData) -> Unit
    ) {
        // Logged before the try block, with appKey masked. A null enableShake is printed as
        // "null".
        AdUtils.logDebug("initJuTSdk___appId=${appId},appKey=***,enableShake=${enableShake}")
        try {
            // The builder's setEnable call receives the debug flag, and setCanUseSensor receives
            // enableShake, with null treated as false.
            val config = JuTuiInitConfig.Builder()
                .setEnable(mConfig?.isDebug ?: false)
                .setAppId(appId)
                .setToken(appKey)
                .setCanUseSensor(enableShake ?: false)
                .setNeedPersonalRecommend(TosinSDK.instance.getPersonalAdStatus(mContext))
                .setPrivateController(object : JuTuiPrivacyController() {
                    override fun isCanUseLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: false
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    override fun isCanGetAppList(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    override fun isCanGetOaid(): Boolean {
                        return mConfig?.customController?.canUseOaid() ?: false
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return mConfig?.customController?.canUseAndroidId() ?: false
                    }

                    override fun isCanUseWifiState(): Boolean {
                        return mConfig?.customController?.canUseWifiState() ?: false
                    }

                    // This returns a new list every time. It holds host package names only when
                    // app-list access is disallowed, and is empty otherwise, never null.
                    override fun getAppList(): MutableList<String>? {
                        val list = mutableListOf<String>()
                        val isCanGetAppList = mConfig?.customController?.canGetInstallPackages() ?: false
                        if (!isCanGetAppList) {
                            mConfig?.customController?.getInstallPackageInfoList?.forEach {
                                list.add(it.packageName)
                            }
                        }
                        return list
                    }

                    override fun getAndroidId(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                    }

                    override fun getOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }
                }).build()
            // No listener is passed, so the next lines report success as soon as init returns.
            JuTuiAdSdk.getInstance().init(mContext, config)
            AdUtils.logDebug("initJuTSdk___初始化完成")
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_JUTSDK))
        } catch (e: Exception) {
            Log.e("initJuTSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_JUTSDK
                )
            )
        }
    }


    /**
     * 快手SDK初始化
     * @param appId appId
     */
    fun initKS(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // This goes through SdkConfig.Builder with a KsCustomController. The start callback passed
        // into the config, not this method, reports success.
        try {
            AdUtils.logDebug("initKS___appId=$appId")
            val ksConfigBuilder = SdkConfig.Builder().appId(appId)
                .appName(mConfig?.appName)
                .showNotification(true) //是否展示下载通知
                .customController(object : KsCustomController() {
                    // The permission getters answer false without a host controller, and the
                    // identifier getters always return host-loaded values, or empty strings.
                    override fun canUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    override fun canReadLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: false
                    }

                    override fun canUseOaid(): Boolean {
                        return mConfig?.customController?.canUseOaid() ?: false
                    }

                    override fun canReadInstalledPackages(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    override fun getAndroidId(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                    }

                    override fun getOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }

                    override fun getImei(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                    }

                    // When location reading is disallowed, a KsLocation is built from the host
                    // coordinates, with 0.0 for anything missing. For example, no host location
                    // gives (0.0, 0.0). When reading is allowed, super provides it.
                    override fun getKsLocation(): KsLocation {
                        val isCanReadLocation = mConfig?.customController?.canReadLocation() ?: false
                        if (!isCanReadLocation) {
                            return KsLocation(
                                mConfig?.customController?.location?.latitude ?: .0,
                                mConfig?.customController?.location?.longitude ?: .0
                            )
                        }
                        return super.getKsLocation()

                    }

                    // This always returns null, so no multi-IMEI array is supplied through this
                    // controller.
                    override fun getImeis(): Array<String>? {
                        return null
                    }
                })
            // init only registers the config. The outcome is delivered to KsInitCallback after
            // start() below.
            KsAdSDK.init(
                mContext, ksConfigBuilder.debug(mConfig?.isDebug ?: false) // 是否开启SDK的Log日志
                    .setStartCallback(com.teltalor.sdk.initsdk.KsInitCallback(mCallBack)).build()
            )
            KsAdSDK.start()

        } catch (e: Throwable) {
            // Throwable is caught so that an absent Kuaishou library is reported as a TYPE_KS
            // failure and is not thrown.
            Log.e("initKS___", "快手SDK初始化异常 - 请确认已添加快手(KS) AAR依赖: ${e.message}")
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_KS
                )
            )
        }
    }

    /**
     * 麦盟SDK初始化
     * @param appKey appKey
     * @param appToken appToken
     */
    fun initMaiMengSDk(appKey: String, appToken: String, mCallBack: (InitAdInfoData) -> Unit) {
        // The key and token are masked in the log. The outcome is reported by MaiMengInitCallback
        // once the built SDK's init runs.
        try {
            AdUtils.logDebug("initMaiMengSDk___appKey=***,appToken=***")
            // 给SDK加上自定义权限控制
            val builder: WMAdSdk.Builder = WMAdSdk.Builder()
                .setToken(appToken)
                .setkey(appKey)
                .enablePersonalized(true) //是否启用个性化广告 true-启用
                .enableCrashHandle(mConfig?.isDebug ?: false)
                .debug(mConfig?.isDebug ?: false)
                .enableHiddenApiExemptions(mConfig?.isDebug ?: false)
                .debug(mConfig?.isDebug ?: false)
                .setPrivateController(object : WMCustomPrivateController() {
                    override fun isCanUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    override fun isCanUseWifiState(): Boolean {
                        return mConfig?.customController?.canUseWifiState() ?: false
                    }

                    override fun isCanUseWriteExternal(): Boolean {
                        return mConfig?.customController?.canUseWriteExternal() ?: false
                    }

                    override fun isCanUseAppList(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    override fun isCanUseLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: false
                    }

                    override fun isCanUseOaid(): Boolean {
                        return mConfig?.customController?.canUseOaid() ?: false
                    }

                    override fun isCanUseInstallPackages(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    // This always returns host coordinates, with 0.0 for anything missing, and
                    // does not check canReadLocation.
                    override fun getLocation(): WMLocation {
                        return WMLocation(
                            mConfig?.customController?.location?.latitude ?: 0.0,
                            mConfig?.customController?.location?.longitude ?: 0.0
                        )
                    }

                    // The OAID and IMEI getters always return host-loaded values, or empty
                    // strings.
                    override fun getDevOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }

                    override fun getDevImei(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                    }
                }).enablePersonalized(TosinSDK.instance.getPersonalAdStatus(mContext))

            // build(mContext) produces the SDK object from the builder, and init starts it with a
            // callback that holds mCallBack.
            builder.build(mContext).init(MaiMengInitCallback(mCallBack))
        } catch (e: Exception) {
            // Only an Exception thrown while building or starting reaches this block. Results
            // after that come through MaiMengInitCallback.
            Log.e("initMaiMengSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_MaiMengSDK
                )
            )
        }
    }

    /**
     * 美数SDK初始化
     * @param appId appId
     */
    fun initMeshuSdk(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Builds an MSAdConfig with a custom controller and reports success synchronously after
        // AdSdk.init returns.
        try {
            AdUtils.logDebug("initMeshuSdk___appId=$appId")
            // 给SDK加上自定义权限控制
            val config: MSAdConfig = MSAdConfig.Builder()
                .appId(appId)
                .enableDebug(mConfig?.isDebug ?: false)
                .downloadConfirm(1)
                .enableOaid(mConfig?.customController?.canUseOaid() ?: false)
                .customController(object : MSAdConfig.CustomController() {
                    override fun canUseMacAddress(): Boolean {
                        return mConfig?.customController?.canUseMacAddress() ?: false
                    }

                    override fun canUseStoragePermission(): Boolean {
                        return mConfig?.customController?.canUseWriteExternal() ?: false
                    }

                    override fun isCanUseLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: false
                    }

                    override fun canReadInstalledPackages(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    // When location reading is disallowed, the host Location is returned, and may
                    // be null. When it is allowed, the base class supplies it.
                    override fun getLocation(): Location? {
                        val isCanReadLocation = mConfig?.customController?.canReadLocation() ?: false
                        if (!isCanReadLocation) {
                            return mConfig?.customController?.location
                        }
                        return super.getLocation()
                    }

                    // The host MAC address, or an empty string, is supplied when the SDK may not
                    // read it. Otherwise super's value is used.
                    override fun getMacAddress(): String {
                        val isCanUseMacAddress = mConfig?.customController?.canUseMacAddress() ?: false
                        if (!isCanUseMacAddress) {
                            return mConfig?.customController?.macAddress ?: ""
                        }
                        return super.getMacAddress()
                    }

                    override fun isCanUseWifiState(): Boolean {
                        return mConfig?.customController?.canUseWifiState() ?: false
                    }

                    override fun isCanUsePermissionRecordAudio(): Boolean {
                        return mConfig?.customController?.canUsePermissionRecordAudio() ?: false
                    }

                    override fun getAndroidId(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                    }

                    // This answer mirrors the same phone-state flag as isCanUsePhoneState below.
                    override fun isCsjUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    override fun getDevImei(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return mConfig?.customController?.canUseAndroidId() ?: false
                    }

                    override fun getOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }
                })
                .build()
            // Controller methods are consulted by the SDK after this call, so they keep reading
            // mConfig after this method returns.
            AdSdk.init(mContext, config)
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_MeiShuSDK))
        } catch (e: Exception) {
            Log.e("initMeshuSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_MeiShuSDK
                )
            )
        }
    }

    /**
     * MiPai SDK初始化
     * @param appId appId
     */
    fun initMiPai(appId: String, appKey: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Builds a PtgSDKConfig whose media id and secret come from appId and appKey. Success is
        // reported as soon as PtgAdSdk.init returns.
        try {
            AdUtils.logDebug("initMiPaiSdk___appId=${appId},appKey=***")
            // 给SDK加上自定义权限控制
            val ptgSDKConfig: PtgSDKConfig = PtgSDKConfig.Builder()
                .setAppName(mConfig?.appName ?: "")
                .setMediaId(appId)
                .setMediaSecret(appKey)
                .setDebug(mConfig?.isDebug ?: false)
                .setPtgCustomController(object : PtgCustomController() {
                    override fun isAllowSDKObtainAndroidId(): Boolean {
                        return mConfig?.customController?.canUseAndroidId() ?: false
                    }

                    override fun isAllowSDKInstallList(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    // This returns host package names when app-list access is disallowed.
                    // Otherwise it returns an empty list, never null.
                    override fun getMediaInstalledPackages(): MutableList<String>? {

                        val list = mutableListOf<String>()
                        val isCanGetAppList = mConfig?.customController?.canGetInstallPackages() ?: false
                        if (!isCanGetAppList) {
                            mConfig?.customController?.getInstallPackageInfoList?.forEach {
                                list.add(it.packageName)
                            }
                        }
                        return list
                    }

                    override fun isAllowSDKObtainWifiState(): Boolean {
                        return mConfig?.customController?.canUseWifiState() ?: false
                    }

                    override fun isAllowSDKObtainOaId(): Boolean {
                        return mConfig?.customController?.canUseOaid() ?: false
                    }

                    override fun isAllowSDKObtainWriteExternal(): Boolean {
                        return mConfig?.customController?.canUseWriteExternal() ?: false
                    }

                    // When Android ID reading is disallowed, the host value is supplied, or an
                    // empty string. When it is allowed, super provides it.
                    override fun getMediaAndroidId(): String {
                        val canUseAndroidId = mConfig?.customController?.canUseAndroidId() ?: false
                        return if (!canUseAndroidId) {
                            DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                        } else {
                            super.getMediaAndroidId()
                        }
                    }

                    // The OAID is always host-loaded, whatever isAllowSDKObtainOaId answers.
                    override fun getMediaDeviceOaId(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }
                })
                .build()
            PtgAdSdk.init(mContext, ptgSDKConfig)
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_MiPaiSDK))
        } catch (e: Exception) {
            Log.e("initMiPai___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_MiPaiSDK
                )
            )
        }
    }

    /**
     * 瑞狮SDK初始化
     * @param appId appId
     */
    fun initRuiShiSdk(appId: String, appKey: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Builds an EvvitraSdkConfig with a private controller, sets the personalised-ad state and
        // then initialises. Success is reported synchronously.
        try {
            AdUtils.logDebug("initRuiShiSdk___appId=${appId},appKey=***")
            //申明第三方已安装的App的包名信息
            val appList = mutableListOf<String>()
            val needAppList = mConfig?.customController?.canGetInstallPackages() ?: false
            if (!needAppList) {
                val apps = mConfig?.customController?.getInstallPackageInfoList
                apps?.forEach { packageInfo: PackageInfo ->
                    appList.add(packageInfo.packageName)  // 获取第三方的包名并添加到集合中
                }
            }
            val config: EvvitraSdkConfig = EvvitraSdkConfig.Builder()
                .setAppId(appId)
                .setAppKey(appKey)
                .setEnableLog(true)
                .setPrivateController(object : EvvitraPrivateController() {
                    // The permission getters in this controller fall back to the base class's
                    // defaults when no host controller is set.
                    override fun isCanUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState()
                            ?: super.isCanUsePhoneState()
                    }

                    override fun getImei(): String {
                        val canUsePhoneState = mConfig?.customController?.canUsePhoneState() ?: false
                        return if (!canUsePhoneState) {
                            DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                        } else {
                            super.getImei()
                        }
                    }

                    // When location reading is disallowed, this returns an EvvitraLocation from
                    // the host coordinates, with 0.0 for anything missing, and a fixed third
                    // argument of 10.0. Otherwise super supplies it.
                    override fun getLocation(): EvvitraLocation? {
                        val isCanReadLocation = mConfig?.customController?.canReadLocation() ?: false
                        if (!isCanReadLocation) {
                            return EvvitraLocation(
                                mConfig?.customController?.location?.latitude ?: .0,
                                mConfig?.customController?.location?.longitude ?: .0,
                                10.0
                            )
                        }
                        return super.getLocation()
                    }

                    override fun isCanUseLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: super.isCanUseLocation()
                    }

                    override fun isCanReadAppList(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: super.isCanReadAppList()
                    }

                    // Each call builds a fresh list. It contains host package names only when
                    // app-list access is disallowed, and is empty otherwise.
                    override fun getInstalledPackages(): MutableList<String> {
                        val list = mutableListOf<String>()
                        val isCanGetAppList = mConfig?.customController?.canGetInstallPackages() ?: false
                        if (!isCanGetAppList) {
                            mConfig?.customController?.getInstallPackageInfoList?.forEach {
                                list.add(it.packageName)
                            }
                        }
                        return list
                    }

                    override fun getAndroidId(): String {
                        val isCanUseAndroidId = mConfig?.customController?.canUseAndroidId() ?: false
                        return if (!isCanUseAndroidId) {
                            DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                        } else {
                            super.getAndroidId()
                        }
                    }

                    // This always answers false, regardless of any host flag.
                    override fun isCanUseGaid(): Boolean {
                        return false
                    }

                    override fun getOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return mConfig?.customController?.canUseAndroidId() ?: super.isCanUseAndroidId()
                    }

                    override fun isCanUseWifiState(): Boolean {
                        return mConfig?.customController?.canUseWifiState() ?: super.isCanUseWifiState()
                    }

                    override fun canUseStoragePermission(): Boolean {
                        return mConfig?.customController?.canUseWriteExternal()
                            ?: super.canUseStoragePermission()
                    }

                    override fun isCanUsePermissionRecordAudio(): Boolean {
                        return mConfig?.customController?.canUsePermissionRecordAudio()
                            ?: super.isCanUsePermissionRecordAudio()
                    }
                })
                .build()
            // The personalised-ad state is set before init, so it is already in place when the SDK
            // starts.
            EvvitraSDk.setPersonalizedAdState(TosinSDK.instance.getPersonalAdStatus(mContext))
            // The application context is passed as an Application.
            EvvitraSDk.init(mContext.applicationContext as Application, config)
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_RuiShiDK))
        } catch (e: Exception) {
            Log.e("initRuiShiSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_RuiShiDK
                )
            )
        }
    }

    /**
     * Sigmob SDK初始化
     * @param appId appId
     * @param appKey appKey
     */
    fun initSigMob(appId: String, appKey: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Sigmob is initialised and then started. The outcome reaches mCallBack only through
        // SigMobStartListener.
        try {
            AdUtils.logDebug("initSingMob___appId=${appId},appKey=***")
            // The shared instance is kept in sigMobSdk so that setChangePersonalAd can change its
            // personalisation switch later.
            sigMobSdk = WindAds.sharedAds()
            val options = WindAdOptions(appId, appKey)
            options.setCustomController(object : WindCustomController() {
                override fun isCanUsePhoneState(): Boolean {
                    return mConfig?.customController?.canUsePhoneState() ?: false
                }

                override fun getDevImei(): String {
                    return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                }

                override fun isCanUseLocation(): Boolean {
                    return mConfig?.customController?.canReadLocation() ?: false
                }

                // When location reading is disallowed, the host Location is returned, and may be
                // null. When it is allowed, the base class supplies it.
                override fun getLocation(): Location? {
                    val isCanReadLocation = mConfig?.customController?.canReadLocation() ?: false
                    if (!isCanReadLocation) {
                        return mConfig?.customController?.location
                    }
                    return super.getLocation()
                }

                // These three overrides only delegate to the base class, so SIM operator data and
                // its permission follow the SDK defaults.
                override fun getDevSimOperatorCode(): String {
                    return super.getDevSimOperatorCode()
                }

                override fun getDevSimOperatorName(): String {
                    return super.getDevSimOperatorName()
                }

                override fun isCanUseAndroidId(): Boolean {
                    return mConfig?.customController?.canUseAndroidId() ?: false
                }

                override fun isCanUseSimOperator(): Boolean {
                    return super.isCanUseSimOperator()
                }

                override fun isCanUseOaid(): Boolean {
                    return mConfig?.customController?.canUseOaid() ?: false
                }

                override fun getAndroidId(): String {
                    return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: ""
                }

                override fun getDevOaid(): String {
                    return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                }

                override fun isCanUseAppList(): Boolean {
                    return mConfig?.customController?.canGetInstallPackages() ?: false
                }

                // When app-list access is disallowed, this returns the host PackageInfo entries.
                // When it is allowed, it returns an empty list and does not call super.
                override fun getInstallPackageInfoList(): MutableList<PackageInfo> {
                    val appList = mutableListOf<PackageInfo>()
                    val isNeedAppList = mConfig?.customController?.canGetInstallPackages() ?: false
                    if (!isNeedAppList) {
                        mConfig?.customController?.getInstallPackageInfoList?.let {
                            appList.addAll(it)
                        }
                    }
                    return appList
                }
            })
            // The init callback holds no mCallBack. Only the start listener, created in the next
            // line, carries the result back to the caller.
            sigMobSdk?.init(mContext, options, SigMobInitCallback())
            sigMobSdk?.start(SigMobStartListener(mCallBack))
        } catch (e: Throwable) {
            // Throwable is caught, so an absent Sigmob library becomes a TYPE_SigMob failure
            // callback.
            Log.e("initSigMob___", "Sigmob SDK初始化异常 - 请确认已添加Sigmob AAR依赖: ${e.message}")
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_SigMob
                )
            )
        }
    }

    /**
     * TapTapSDK初始化
     * @param appId appId
     */
    fun initTapTap(appId: String, appKey: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Logged before the try block, with appKey masked.
        AdUtils.logDebug("initTapTapSdk___appId=${appId},appKey=***")
        try {
            // withMediaId needs appId as a Long. A numeric id such as "12345" becomes 12345L. A
            // non-numeric id throws NumberFormatException, which the catch block reports as a
            // TYPE_TapTapSDK failure.
            val tapAdConfig: TapAdConfig = TapAdConfig.Builder()
                .withMediaId(appId.toLong())
                .withMediaName(mConfig?.appName)
                .withMediaKey(appKey)
                .enableDebug(mConfig?.isDebug ?: false)
                .withCustomController(object : TapAdCustomController() {
                    override fun isCanUseLocation(): Boolean {
                        return mConfig?.customController?.canReadLocation() ?: false
                    }

                    override fun isCanUseAndroidId(): Boolean {
                        return mConfig?.customController?.canUseAndroidId() ?: false
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return mConfig?.customController?.canUsePhoneState() ?: false
                    }

                    override fun isCanUseWifiState(): Boolean {
                        return mConfig?.customController?.canUseWifiState() ?: false
                    }

                    override fun alist(): Boolean {
                        return mConfig?.customController?.canGetInstallPackages() ?: false
                    }

                    override fun isCanUseWriteExternal(): Boolean {
                        return mConfig?.customController?.canUseWriteExternal() ?: false
                    }

                    override fun getDevOaid(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: ""
                    }

                    override fun getDevImei(): String {
                        return DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: ""
                    }

                    // This always returns host coordinates, with 0.0 for anything missing,
                    // together with a fixed third value of 100.0. It does not check
                    // isCanUseLocation.
                    override fun getTapAdLocation(): TapAdLocation {
                        return TapAdLocation(
                            mConfig?.customController?.location?.latitude ?: .0,
                            mConfig?.customController?.location?.longitude ?: .0,
                            100.0
                        )
                    }

                    // Every user is given the same fixed profile values.
                    override fun provideCustomUser(): CustomUser? {
                        return CustomUser.Builder()
                            .withRealAge(1)
                            .withRealSex(1)
                            .withAvatarSex(1)
                            .withAvatarLevel(-1)
                            .withNewUserStatus(1)
                            .withPayedUserStatus(1)
                            .withBeginMissionFinished(1)
                            .withAvatarPayedToolCnt(1)
                            .build()
                    }
                })
                .build()
            // No listener is given, so success is reported once TapAdSdk.init returns.
            TapAdSdk.init(mContext, tapAdConfig)
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_TapTapSDK))
        } catch (e: Exception) {
            Log.e("initTapTap___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_TapTapSDK
                )
            )
        }
    }

    /**
     * 天宣SDK初始化
     * @param appId appId
     */
    fun initTianXuanSdk(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Builds a UBiXAdSetting whose privacy manager holds fixed values computed now, then
        // launches the SDK and reports success synchronously.
        try {
            AdUtils.logDebug("initTianXuanSdk___appId=$appId")
            //申明第三方已安装的App的包名信息
            val appList = mutableListOf<String>()
            // Host package names are gathered only when app-list access is disallowed. The
            // resulting list, possibly empty, is passed through setAppList below.
            val needAppList = mConfig?.customController?.canGetInstallPackages() ?: false
            if (!needAppList) {
                val apps = mConfig?.customController?.getInstallPackageInfoList
                apps?.forEach { packageInfo: PackageInfo ->
                    appList.add(packageInfo.packageName)  // 获取第三方的包名并添加到集合中
                }
            }

            // setLocation receives longitude first and latitude second, with 0.0 for anything
            // missing. Identifiers are passed whatever their permission flags say.
            val config =
                UBiXAdSetting.Builder().setPrivacyManager(
                    UBiXAdPrivacyManager.Builder()
                        .setCanUseLocation(mConfig?.customController?.canReadLocation() ?: false)
                        .setCanUseWifiState(mConfig?.customController?.canUseWifiState() ?: false)
                        .setCanUseWriteExternal(
                            mConfig?.customController?.canUseWriteExternal() ?: false
                        )
                        .setCanUseMacAddress(mConfig?.customController?.canUseMacAddress() ?: false)
                        .setCanUseOaid(mConfig?.customController?.canUseOaid() ?: false)
                        .setCanUsePhoneState(mConfig?.customController?.canUsePhoneState() ?: false)
                        .setCanGetAppList(mConfig?.customController?.canGetInstallPackages() ?: false)
                        .setCanUseAndroidId(mConfig?.customController?.canUseAndroidId() ?: false)
                        .setLocation(
                            mConfig?.customController?.location?.longitude ?: .0,
                            mConfig?.customController?.location?.latitude ?: .0
                        )
                        .setAppList(appList)
                        .setDevImei(DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: "")
                        .setDevOaid(DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: "")
                        .setAndroidId(DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.androidId ?: "")
                        .setMacAddress(mConfig?.customController?.macAddress ?: "")
                        .setPersonalizedState(if (!(TosinSDK.instance.getPersonalAdStatus(mContext))) 1 else 0) //个性化推荐动态创意状态
                        .setProgrammaticRecommendState(
                            TosinSDK.instance.getPersonalAdStatus(mContext)
                        ) //是否给于个性化推荐
                        .build()
                )
                    .build()

            // The appId is passed to launchSDK, not to the settings builder.
            UBiXInitManger.getInstance(mContext)
                .launchSDK(
                    appId,
                    config
                )
            // This reports success once launchSDK returns. The personalised values above use the
            // status read during this call.
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_TianXuanDK))
        } catch (e: Exception) {
            Log.e("initTianXuanSdk___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_TianXuanDK
                )
            )
        }
    }

    /**
     * TopOn SDK初始化
     * @param appId appId
     * @param appKey appKey
     */
    fun initTopOn(appId: String, appKey: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Starts TopOn by calling init followed by start, then sets network logging and requests
        // test-mode device info through TopOnDeviceInfoCallback.
        try {
            AdUtils.logDebug("initTopOn___appId=$appId,,appKey=***")
            // The network-log flag is applied after start. Success is then reported synchronously,
            // whatever TopOnDeviceInfoCallback later receives.
            ATSDK.init(mContext, appId, appKey)
            ATSDK.start()
            //网络层日志开关
            ATSDK.setNetworkLogDebug(mConfig?.isDebug ?: false)
            ATSDK.testModeDeviceInfo(mContext, TopOnDeviceInfoCallback())
            mCallBack.invoke(InitAdInfoData(null, null, true, null, SdkEnum.TYPE_TopOnSDK))

        } catch (e: Throwable) {
            // Throwable is caught so that a missing TopOn library is reported as a TYPE_TopOnSDK
            // failure.
            Log.e("initTopOn___", "TopOn SDK初始化异常 - 请确认已添加TopOn AAR依赖: ${e.message}")
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_TopOnSDK
                )
            )
        }
    }

    /**
     * 优推SDK初始化
     * @param appId appId
     */
    fun initYouT(appId: String, mCallBack: (InitAdInfoData) -> Unit) {
        // The result comes from YouTInitListener. Only thrown errors are reported directly here.
        try {
            AdUtils.logDebug("initYouT___appId=$appId")
            // locationList holds [latitude, longitude] only when location reading is disallowed
            // and a host location exists. For example, 30.5 and 114.3 give [30.5, 114.3]. If there
            // is no host location, it stays empty.
            val locationList = mutableListOf<Double>()
            val isCanReadLocation = mConfig?.customController?.canReadLocation() ?: false
            // When reading is disallowed but there is no host location, setCustomLocation below
            // receives an empty array, not null. null is passed only when reading is allowed.
            if (!isCanReadLocation) {
                mConfig?.customController?.location?.let {
                    locationList.add(it.latitude)
                    locationList.add(it.longitude)
                }
            }
            // 初始化并启动SDK
            SAAllianceAdSdk.init(
                appId, mContext, SAAllianceAdInitParams.Builder()
                    .setDebug(mConfig?.isDebug ?: false)
                    .setCanUseIMei(mConfig?.customController?.canUsePhoneState() ?: false)
                    .setCustomImei(DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.imei ?: "")
                    .setCanUseOaid(mConfig?.customController?.canUseOaid() ?: false)
                    .setCustomOaid(DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)?.oaId ?: "")
                    .setCanUseLocation(mConfig?.customController?.canReadLocation() ?: false)
                    .setCustomLocation(if (!(mConfig?.customController?.canReadLocation() ?: false)) locationList.toDoubleArray() else null)
                    .setCanUseMac(mConfig?.customController?.canUseMacAddress() ?: false)
                    .setCustomMacAddress(mConfig?.customController?.macAddress ?: "")
                    .setEnablePersonalized(TosinSDK.instance.getPersonalAdStatus(mContext)) //是否启用个性化广告。true-启用
                    .setCanUseInstallAppList(mConfig?.customController?.canGetInstallPackages() ?: false)
                    .setCanUseWifiState(mConfig?.customController?.canUseWifiState() ?: false)
                    .build(), YouTInitListener(mCallBack)
            )
        } catch (e: Throwable) {
            // Throwable is caught so that an absent YouT library also produces a TYPE_YouT failure
            // callback.
            Log.e("initYouT___", "优推SDK初始化异常 - 请确认已添加优推(YouT) AAR依赖: ${e.message}")
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_YouT
                )
            )
        }
    }

    /**
     * 众辰SDK初始化
     * @param appId appId
     * @param appSecret appSecret
     */
    fun initZC(appId: String, appSecret: String, mCallBack: (InitAdInfoData) -> Unit) {
        // Fills a PrivacyConfig field by field. Each host value is written only when the matching
        // permission is false, and the config is then passed to SAAdSDK with ZcInitCallback.
        try {
            AdUtils.logDebug("initZhongChen___appId=$appId,appKey=***")

            // Fields that are not assigned below keep whatever defaults PrivacyConfig gives them.
            val privacyConfig = PrivacyConfig()

            val isCanReadLocation = mConfig?.customController?.canReadLocation() ?: false
            privacyConfig.canUseLocation = isCanReadLocation
            // The host location is copied only when reading is disallowed and a location exists.
            // Otherwise privacyConfig.location is left unset.
            if (!isCanReadLocation) {
                mConfig?.customController?.location?.let {
                    val locationBean = LocationBean()
                    locationBean.lat = it.latitude
                    locationBean.lon = it.longitude
                    privacyConfig.location = locationBean
                }
            }

            val canUsePhoneState = mConfig?.customController?.canUsePhoneState() ?: false
            privacyConfig.canUsePhoneState = canUsePhoneState
            if (!canUsePhoneState) {
                // Device info is loaded again in each branch that needs it. A null result gives an
                // empty string for that field.
                val info = DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)
                privacyConfig.devImei = info?.imei ?: ""
            }
            val canUseAndroidId = mConfig?.customController?.canUseAndroidId() ?: false
            privacyConfig.canUseAndroidId = canUseAndroidId
            if (!canUseAndroidId) {
                val info = DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)
                privacyConfig.androidId = info?.androidId ?: ""
            }
            val canUseOaid = mConfig?.customController?.canUseOaid() ?: false
            privacyConfig.canUseOaid = canUseOaid
            if (!canUseOaid) {
                val info = DeviceInfoHelper.getInstance().loadDeviceInfo(mContext)
                privacyConfig.oaid = info?.oaId ?: ""
            }
            // When app-list access is disallowed, the host package names become an array. If the
            // host list is null, appList stays unassigned, and an empty host list gives an empty
            // array.
            val canGetInstallPackages = mConfig?.customController?.canGetInstallPackages() ?: false
            privacyConfig.canUseAppList = canGetInstallPackages
            if (!canGetInstallPackages) {
                val appList =
                    mConfig?.customController?.getInstallPackageInfoList?.map { it.packageName }
                        ?.toTypedArray()
                if (appList != null) {
                    privacyConfig.appList = appList
                }
            }
            // appId must be a decimal integer. Integer.parseInt("123") gives 123, while a value
            // such as "abc" throws NumberFormatException, which is reported as a TYPE_ZCSDK
            // failure.
            val starsAdsConfig = StarsAdsConfig.Builder()
                .appId(Integer.parseInt(appId))
                .appSecret(appSecret)
                .privacyConfig(privacyConfig)
                .logEnabled(mConfig?.isDebug ?: false)
                .build()

            // The outcome after this call comes from ZcInitCallback, which holds mCallBack.
            SAAdSDK.init(mContext, starsAdsConfig, ZcInitCallback(mCallBack))
        } catch (e: Exception) {
            Log.e("initZC___", e.message.toString())
            mCallBack.invoke(
                InitAdInfoData(
                    null,
                    null,
                    false,
                    AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), e.message),
                    SdkEnum.TYPE_ZCSDK
                )
            )
        }
    }

    /**
     * 对各个联盟进行个性化广告的 设置
     */
    fun setChangePersonalAd(personalAd: Boolean) {
        // The SDKs are updated in this order. Each step runs on its own, so if one throws, for
        // example because that SDK's library is absent, the error is logged and the later steps
        // still run.
        /*
         *穿山甲个性化广告
         * **/
        applyPersonalAd {
            // Builds a TTAdConfig that carries only the personal_ads_type data from getCsjData and
            // passes it to updateConfigAuth. personalAd true sends "1" and false sends "0". The
            // GDT step after this passes 1 when personalisation is off and 0 when it is on.
            TTAdSdk.updateConfigAuth(TTAdConfig.Builder()
                .data(getCsjData(if (personalAd) "1" else "0"))
                .build())
        }

        /**
         * 优量汇个性化广告
         */
        applyPersonalAd { GlobalSetting.setPersonalizedState(if (!personalAd) 1 else 0) }

        /**
         * 快手个性化广告
         */
        applyPersonalAd { KsAdSDK.setPersonalRecommend(personalAd) }

        /**
         * 百度个性化广告
         */
        applyPersonalAd { MobadsPermissionSettings.setLimitPersonalAds(personalAd) }

        /**
         * sigMob个性化广告
         */
        applyPersonalAd { sigMobSdk?.personalizedAdvertisingOn = personalAd }

        /**
         * 合嘉个性化广告
         */
        applyPersonalAd { AdGainSdk.getInstance().setPersonalizedAdvertisingOn(personalAd) }
    }

    /**
     * Runs one SDK update and catches any Throwable, including a missing-class error, so a failing
     * SDK never stops the steps that follow. Errors are only logged and are never reported to any
     * callback.
     */
    private fun applyPersonalAd(step: () -> Unit) {
        try {
            step()
        } catch (e: Throwable) {
            Log.e("ChangePersonalAdError___", e.message.toString())
        }
    }


}
