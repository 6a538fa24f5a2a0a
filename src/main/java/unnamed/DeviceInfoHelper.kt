/*
 * Keeps one process-wide device record (brand, model, OS version, API level and identifiers) and
 * caches it as Gson JSON under the "DeviceInfo" pref key. loadDeviceInfo builds the record from
 * Build, Settings.Secure, TelephonyManager and the OAID lookup, or restores it from the pref.
 * getDeviceId picks one identifier from that record. requestOaid fills oaId when its callback
 * fires and saves the whole record again. The host's customController switches in TosinSDK's
 * config decide which sources are read; when a switch is off, the value the controller supplies is
 * stored instead.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.github.gzuliyujiang.oaid.OaidResult
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.DeviceInfo
import com.teltalor.sdk.initsdk.init.TosinSDK
import java.util.UUID

class DeviceInfoHelper private constructor() {

    /**
     * Last built or parsed record; the OAID callback changes this shared object and saves it, so
     * getDeviceId and loadDeviceInfo must set it before requestOaid runs.
     */
    private var deviceInfo: DeviceInfo? = null
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    companion object {
        /**
         * Created eagerly with the companion, so getInstance returns the same object on every
         * call.
         */
        @SuppressLint("StaticFieldLeak")
        private val instance: DeviceInfoHelper = DeviceInfoHelper()

        @JvmStatic
        fun getInstance(): DeviceInfoHelper = instance
        const val REQUEST_CODE = 1001
    }

    /**
     * Returns the first non-empty value of androidId, imei and oaId from the cached or newly built
     * record, else a random dashless UUID. That UUID is made again on each such call and is not
     * stored, so the result stays stable only when the record holds an identifier. If reading or
     * parsing throws, the record is skipped: Android ID and then IMEI are read directly, and a
     * UUID is the last fallback.
     */
    fun getDeviceId(context: Context): String {
        this.context = context
        try {
            // A missing pref reads as an empty string, which leads to loadDeviceInfo instead of
            // Gson parsing.
            val deviceInfoString :String= AdPrefs.getInstance(context).getString("DeviceInfo")?:""
            if(!deviceInfoString.isEmpty()){
                deviceInfo = Gson().fromJson(deviceInfoString, DeviceInfo::class.java)
                // A cached record without oaId starts an async lookup when the host allows OAID. Its
                // result only reaches prefs later, so this call still uses the current record.
                if(deviceInfo?.oaId.isNullOrEmpty() && (TosinSDK.instance.mConfig?.customController?.canUseOaid() ?: false)){
                    requestOaid(context)
                }
            }else{
                // loadDeviceInfo reads the same pref again, finds it empty and builds, saves and
                // returns a new record, which may be null.
                deviceInfo = loadDeviceInfo(context)
            }
            // Example: androidId "" with imei set returns imei; all three empty falls through to
            // the UUID below.
            if(!deviceInfo?.androidId.isNullOrEmpty()){
                return deviceInfo?.androidId?:""
            }else if(!deviceInfo?.imei.isNullOrEmpty()){
                return deviceInfo?.imei?:""
            }else if(!deviceInfo?.oaId.isNullOrEmpty()){
                return deviceInfo?.oaId?:""
            }
        } catch (e: Exception) {
            AdUtils.logDebug("getHttpDevice error="+e.message)
            // This fallback ignores the host switches and reads Settings.Secure and
            // TelephonyManager directly.
            if(getAndroidId(context)?.isNotEmpty() == true){
                return getAndroidId(context)?:""
            }else{
               if(getImei2(context)?.isNotEmpty() == true){
                   AdUtils.logDebug("IMEI="+getAndroidId(context)?:"")
                   return getImei2(context)?:""
               }else{
                   var uuid = UUID.randomUUID().toString()
                   // Example: a 36-character UUID in 8-4-4-4-12 form loses its four dashes and
                   // leaves 32 hex characters.
                   uuid = uuid.replace("-", "")
                   AdUtils.logDebug("UUID="+uuid)
                   return uuid
               }
            }
        }
        // 没有可用的设备标识时使用随机 UUID
        var uuid = UUID.randomUUID().toString()
        uuid = uuid.replace("-", "")
        AdUtils.logDebug("UUID="+uuid)
        return uuid
    }

    /**初始化获取设备信号 */
    fun loadDeviceInfo(context: Context): DeviceInfo? {
        this.context = context
        var deviceInfo = AdPrefs.getInstance(context).getString("DeviceInfo")?:""
        // With an empty pref a new record is built, saved and returned. Otherwise the saved JSON
        // is parsed and only a missing oaId is looked up again.
        if(deviceInfo.isNullOrEmpty()){
            this.deviceInfo = DeviceInfo()
            //手机品牌
            this.deviceInfo?.deviceBrand = (Build.BRAND)
            //手机型号
            this.deviceInfo?.deviceModel = (Build.MODEL)
            //安卓系统版本号
            this.deviceInfo?.systemVersion = (Build.VERSION.RELEASE)
            //Android 系统的 API 级别
            this.deviceInfo?.apiVersion = (Build.VERSION.SDK_INT)
            // On API 29 (Q) and above IMEI is never read here. Only androidId is set, either read
            // from Settings.Secure or taken from the controller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // With Android ID disallowed, the controller's androidId is stored as it is, even
                // an empty string.
                if (!(TosinSDK.instance.mConfig?.customController?.canUseAndroidId() ?: false)) {
                    val imeI = TosinSDK.instance.mConfig?.customController?.androidId ?:""
                    if(!imeI.isEmpty()){
                        AdUtils.logDebug("AndroidId=config"+imeI)
                        this.deviceInfo?.androidId = imeI
                    }else{
                        AdUtils.logDebug("AndroidId="+imeI)
                        this.deviceInfo?.androidId = imeI
                    }
                } else {
                    //android ID
                    AdUtils.logDebug("AndroidId="+getAndroidId(context))
                    this.deviceInfo?.androidId =(getAndroidId(context))
                }
            } else {
                // Below Q the READ_PHONE_STATE grant picks the identifier. Without it only
                // androidId is set. With it only imei is set, and androidId stays unset in the new
                // record.
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    if (!(TosinSDK.instance.mConfig?.customController?.canUseAndroidId() ?: false)) {
                        val androidId = TosinSDK.instance.mConfig?.customController?.androidId ?:""
                        if(!androidId.isEmpty()){
                            AdUtils.logDebug("AndroidId=config"+androidId)
                            this.deviceInfo?.androidId = androidId
                        }else{
                            AdUtils.logDebug("AndroidId="+androidId)
                            this.deviceInfo?.androidId = androidId
                        }
                    } else {
                        //android ID
                        AdUtils.logDebug("AndroidId="+getAndroidId(context))
                        this.deviceInfo?.androidId =(getAndroidId(context))
                    }
                } else {
                    // Permission is granted but the host disallows phone state, so the
                    // controller's imei is stored instead of reading TelephonyManager.
                    if (!(TosinSDK.instance.mConfig?.customController?.canUsePhoneState() ?: false)) {
                        val imeI = TosinSDK.instance.mConfig?.customController?.imei ?:""
                        AdUtils.logDebug("IMEI=config="+imeI)
                        this.deviceInfo?.imei = (imeI)
                    } else {
                        AdUtils.logDebug("IMEI="+getImei2(context))
                        val imeI = getImei2(context)
                        this.deviceInfo?.imei =(imeI)
                    }
                }
            }
            // With OAID disallowed, the controller's oaId is stored. Otherwise requestOaid fills
            // it later, so the record saved just below may lack oaId until the callback saves it
            // again.
            if(!(TosinSDK.instance.mConfig?.customController?.canUseOaid() ?: false)){
                val oaid = TosinSDK.instance.mConfig?.customController?.oaId ?:""
                if(!oaid.isEmpty()){
                    AdUtils.logDebug("oaid=config=" + oaid)
                    val oaId = TosinSDK.instance.mConfig?.customController?.oaId ?:""
                    this.deviceInfo?.oaId =(oaId)
                }else{
                    this.deviceInfo?.oaId =(oaid)
                }
            }else{
                AdUtils.logDebug("获取系统oaid")
                requestOaid(context)
            }
            if (this.deviceInfo != null) {
                val gsons= Gson()
                //存储设备信息
                AdPrefs.getInstance(context).putString("DeviceInfo", gsons.toJson(this.deviceInfo)).commit()
            }
            return this.deviceInfo
        }else{
            //将设备信息 转为用户bean类
            val deviceInfoData =  Gson().fromJson(deviceInfo, DeviceInfo::class.java);
            // The parsed record replaces the shared field, so a later OAID callback changes this
            // object.
            this.deviceInfo = deviceInfoData
            // A new lookup starts only when oaId is empty and OAID is allowed; a stored oaId is
            // used as it is.
            if(deviceInfoData?.oaId.isNullOrEmpty() && (TosinSDK.instance.mConfig?.customController?.canUseOaid() ?: false)){
                requestOaid(context)
            }
        }
        return this.deviceInfo
    }

    /** * imei2  */
    fun getImei2(context: Context): String? {
        // Any exception, such as a SecurityException when the phone-state permission is missing,
        // yields "". A null from TelephonyManager is passed through as null.
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**
     * Android Id
     */
    fun getAndroidId(context: Context): String {
        return try {
            // The !! turns a null Settings value into an exception, so both null and failures come
            // back as "".
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
        } catch (e: java.lang.Exception) {
            ""
        }
    }

    /**获取系统oaid */
    fun requestOaid(context:Context) {
        // Whatever onResult delivers, even a null oaId, is written into the current shared record,
        // and the whole record is saved again as JSON. Errors thrown while starting the lookup,
        // including non-Exception throwables, are only logged, and oaId keeps its old value.
        try {
            OaidResult.getOAID(context, object :
                OaidResult {
                override fun onResult(isSupport: Boolean, oaId: String?, errMsg: String?) {
                    AdUtils.logDebug("getOAID___onResult___isSupport=" + isSupport + "___oaId=" + oaId + "___errMsg=" + errMsg)
                    deviceInfo?.oaId = oaId
                    AdUtils.logDebug("onResult___oaid=" + deviceInfo?.oaId)
                    // If no record has been loaded when the callback fires, nothing is written or
                    // saved.
                    if (this@DeviceInfoHelper.deviceInfo != null) {
                        val gsons= Gson()
                        AdPrefs.getInstance(context).putString("DeviceInfo", gsons.toJson(deviceInfo)).commit()
                    }
                }
            })
        }catch (e:Exception){
            AdUtils.logDebug("getOAID___error=="+e.message)
            e.printStackTrace()
        }catch (e: Throwable){
            AdUtils.logDebug("getOAID___error=="+e.message)
            e.printStackTrace()
        }
    }
}
