/*
 * Maps the JiaTou SDK's init callbacks to one InitAdInfoData for each outcome, tagged TYPE_JiaTou,
 * and sends it to a required callback.
 */
package com.teltalor.sdk.initsdk

import com.zenvero.advista.sdk.InitListener
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * 加投初始化监听
 */
class JiaTouInitListener(private val callBack: (InitAdInfoData) -> Unit) : InitListener {
    override fun onInitSuccess() {
        callBack.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_JiaTou))
    }

    /**
     * The SDK's own failure code is kept and turned into a string. msg goes to AdError's second
     * parameter and may be null.
     */
    override fun onInitFailed(code: Int, msg: String?) {
        callBack.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(errorCode = code.toString(), msg),
                sdkSource = SdkEnum.TYPE_JiaTou
            )
        )
    }
}
