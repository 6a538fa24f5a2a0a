/*
 * Turns the AdGain SDK's init success or failure into a single InitAdInfoData tagged
 * TYPE_AdGAinSDK and passes it to the required callback, so callers see the same shape as other
 * networks.
 */
package com.teltalor.sdk.initsdk

import com.adgain.sdk.api.InitCallback
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * AdGain 初始化监听
 */
class AdGainInitCallback(private val callBack: (InitAdInfoData) -> Unit) : InitCallback {
    override fun onSuccess() {
        callBack.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_AdGAinSDK))
    }

    /**
     * The SDK's integer code is turned into a string for AdError, so code 3 gives errorCode "3"; a
     * null msg is passed on as is.
     */
    override fun onFail(code: Int, msg: String?) {
        callBack.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(errorCode = code.toString(), errorMsg = msg),
                sdkSource = SdkEnum.TYPE_AdGAinSDK
            )
        )
    }
}
