/*
 * Turns the MaiMeng SDK's init result into InitAdInfoData tagged TYPE_MaiMengSDK for a required
 * callback.
 */
package com.teltalor.sdk.initsdk

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.wangmai.appsdkdex.WMAdSdk

/**
 * 麦盟初始化监听
 */
class MaiMengInitCallback(private val callBack: (InitAdInfoData) -> Unit) : WMAdSdk.IInitCallback {

    override fun onSuccess() {
        callBack.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_MaiMengSDK))
    }

    /**
     * A failure only carries a text error, so the generic TYPE_INIT_SDK_ERROR code is paired with
     * that text as the message. A null error leaves the message null.
     */
    override fun onFail(error: String?) {
        callBack.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(
                    errorCode = ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(),
                    error
                ),
                sdkSource = SdkEnum.TYPE_MaiMengSDK
            )
        )
    }
}
