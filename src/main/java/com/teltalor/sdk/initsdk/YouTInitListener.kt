/*
 * Turns the YouT SDK's single init result, a boolean with an optional message, into InitAdInfoData
 * tagged TYPE_YouT for a required callback.
 */
package com.teltalor.sdk.initsdk

import com.alliance.ssp.ad.api.YTAdInitSdkListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * YouT 初始化监听
 */
class YouTInitListener(private val callBack: (InitAdInfoData) -> Unit) : YTAdInitSdkListener {
    override fun initResult(result: Boolean, errorMsg: String?) {
        // The boolean alone decides the outcome. On false, the generic TYPE_INIT_SDK_ERROR code is
        // paired with errorMsg. On true, any errorMsg is ignored.
        if (result) {
            callBack.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_YouT))
        } else {
            callBack.invoke(
                InitAdInfoData(
                    isInitSuccess = false,
                    adError = AdError(
                        errorCode = ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(),
                        errorMsg = errorMsg
                    ),
                    sdkSource = SdkEnum.TYPE_YouT
                )
            )
        }
    }
}
