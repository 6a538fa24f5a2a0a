/*
 * Loads ad position data either from an encrypted per-position entry in AdPrefs or, on the network
 * path, by launching loadPosition with the device id, and reports through the caller's success and
 * failure lambdas. It also fills ad request report bodies with device, app and SDK fields plus a
 * formatted time, then hands them to AddRequestAdAsyncJob. Both background paths run on the
 * viewModelScope of this single shared object.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.utils.AesCbcEncryptor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

object AdCacheManager : ViewModel() {

    var startTime: Long = System.currentTimeMillis()

    fun loadAd(
        isLocalCache: Boolean,
        context: Context,
        positionId: String,
        loadSuccess: (responseData: PositionData?) -> Unit,
        loadFail: (errorMsg: String?) -> Unit
    ) {
        if (isLocalCache) {
            // 获取当前储存位置缓存
            try {

                // Entries are keyed per position, so id 1001 reads posin_data_1001; a missing
                // entry makes the !! below throw, which lands in the catch and reports failure.
                val dataString = AdPrefs.getInstance(context)
                    .getString("posin_data_${positionId}")
                AdUtils.logError("loadAd___本地缓存___${AesCbcEncryptor.getInstance().decrypt(dataString!!)}")
                // The stored string is decrypted again and parsed into PositionData; any
                // decryption or JSON error also goes to loadFail.
                val data = Gson().fromJson(
                    AesCbcEncryptor.getInstance().decrypt(dataString),
                    PositionData::class.java
                )
                loadSuccess.invoke(data!!)
            } catch (e: Exception) {
                AdUtils.logDebug("loadAd___本地缓存___${e.message}")
                // When the exception has no message, toString() turns the null into the text null.
                loadFail.invoke(e.message.toString())
            }
        } else {
            // The device id is read on the calling thread before the coroutine starts, and is
            // handed to loadPosition in a Ref holder.
            val imei = Ref.ObjectRef<String>()
            imei.element = DeviceInfoHelper.getInstance().getDeviceId(context)
            viewModelScope.launch {
                loadPosition(context, positionId, loadSuccess, loadFail, imei)
            }
        }
    }

    fun addRequestAd(context: Context, body: AddRequestAdBody) {
        body.imei = DeviceInfoHelper.getInstance().getDeviceId(context)
        try {
            body.appId = (TosinSDK.instance.mConfig?.appId ?: 0L).toString()
            body.appVersion = TosinSDK.instance.mConfig?.appVersionName
            body.sdkVersion = TosinSDK.instance.getSdkVersion()
            AdUtils.logDebug("appId=${TosinSDK.instance.mConfig?.appId ?: 0L},appVersion=${TosinSDK.instance.mConfig?.appVersionName},sdkVersion=${TosinSDK.instance.getSdkVersion()}")

        } catch (e: Exception) {
            // If reading any SDK value throws, all three fields are overwritten with error text,
            // and the report is still sent below.
            body.appId = "appId获取失败,error=${e.message}"
            body.appVersion ="appVersion获取失败,error=${e.message}"
            body.sdkVersion = "sdkVersion获取失败,error=${e.message}"
            AdUtils.logDebug("日志上传失败__Exception=: type=${e.javaClass.name}, msg=${e.message}, cause=${e.cause}" + "___body=${Gson().toJson(body)}")
        }catch (e: Throwable) {
            body.appId = "appId获取失败,error=${e.message}"
            body.appVersion ="appVersion获取失败,error=${e.message}"
            body.sdkVersion = "sdkVersion获取失败,error=${e.message}"
            AdUtils.logDebug("日志上传失败__Throwable=: type=${e.javaClass.name}, msg=${e.message}, cause=${e.cause}" + "___body=${Gson().toJson(body)}")
        }
        body.requestTime =
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.CHINA
            ).format(Date(System.currentTimeMillis()))
        // The upload runs asynchronously, so addRequestAd returns before it completes.
        viewModelScope.launch { AddRequestAdAsyncJob(body).execute(this) }
    }
}
