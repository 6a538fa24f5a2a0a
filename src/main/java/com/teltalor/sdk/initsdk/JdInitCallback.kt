/*
 * Passes the JD media SDK's init result to a required callback as InitAdInfoData tagged
 * TYPE_JMSDK.
 */
package com.teltalor.sdk.initsdk

import com.jd.ad.sdk.bl.initsdk.JADInitCallback
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * 京媒初始化监听
 */
class JdInitCallback(private val callBack: (InitAdInfoData) -> Unit) : JADInitCallback {

    /**
     * The SDK's integer code becomes the string errorCode, so code 5 gives "5". msg goes to
     * AdError's second parameter by position and may be null.
     */
    override fun onInitFailure(code: Int, msg: String?) {
        callBack.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(errorCode = code.toString(), msg),
                sdkSource = SdkEnum.TYPE_JMSDK
            )
        )
    }

    override fun onInitSuccess() {
        callBack.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_JMSDK))
    }
}
