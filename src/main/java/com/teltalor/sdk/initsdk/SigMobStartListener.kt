/*
 * Reports the SigMob start result as InitAdInfoData tagged TYPE_SigMob to an optional callback. If
 * the callback is null, both outcomes are dropped.
 */
package com.teltalor.sdk.initsdk

import com.sigmob.windad.OnStartListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * SigMob 启动监听
 */
class SigMobStartListener(private val callBack: ((InitAdInfoData) -> Unit)?) : OnStartListener {
    override fun onStartSuccess() {
        callBack?.invoke(
            InitAdInfoData(
                isInitSuccess = true, sdkSource = SdkEnum.TYPE_SigMob
            )
        )
    }

    /**
     * The failure brings only a text error, so the generic TYPE_INIT_SDK_ERROR code is used. The
     * text, which may be null, becomes the message.
     */
    override fun onStartFail(error: String?) {
        callBack?.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(
                    errorCode = ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(),
                    error
                ),
                sdkSource = SdkEnum.TYPE_SigMob
            )
        )
    }
}
