/*
 * Reports the KY SDK's init result to a required callback as InitAdInfoData tagged TYPE_KYSDK.
 * Each outcome is logged before it is forwarded.
 */
package com.teltalor.sdk.initsdk

import com.jalnotra.open.InitSDKManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import unnamed.AdUtils

/**
 *  KY初始化监听
 */
class KySdkInitCallback(private val callBack: (InitAdInfoData) -> Unit) :
    InitSDKManager.InitCallback {

    override fun success() {
        AdUtils.logDebug("initAdView___success")
        callBack.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_KYSDK))
    }

    override fun fail() {
        AdUtils.logDebug("initAdView___fail")
        // fail() gives no detail, so the code and message come from TYPE_INIT_SDK_ERROR. Inside
        // apply, code and content refer to that enum entry, not to this class.
        ErrorCodeEnum.TYPE_INIT_SDK_ERROR.apply {
            callBack.invoke(
                InitAdInfoData(
                    isInitSuccess = false,
                    adError = AdError(errorCode = code.toString(), errorMsg = content),
                    sdkSource = SdkEnum.TYPE_KYSDK
                )
            )
        }

    }
}
