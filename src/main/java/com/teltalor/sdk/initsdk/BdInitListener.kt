/*
 * Turns the Baidu SDK's init success or failure into an InitAdInfoData tagged TYPE_BD for an
 * optional callback. When the callback is null, both outcomes are dropped without a report.
 */
package com.teltalor.sdk.initsdk

import com.baidu.mobads.sdk.api.BDAdConfig
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * 百度初始化监听
 */
class BdInitListener(private val callBack: ((InitAdInfoData) -> Unit)?) : BDAdConfig.BDAdInitListener {

    override fun success() {
        callBack?.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_BD))
    }

    override fun fail() {
        // fail() brings no code or message, so the error comes from TYPE_INIT_SDK_ERROR; inside
        // apply, code and content belong to that enum entry.
        ErrorCodeEnum.TYPE_INIT_SDK_ERROR.apply {
            callBack?.invoke(
                InitAdInfoData(
                    isInitSuccess = false,
                    adError = AdError(errorCode = code.toString(), errorMsg = content),
                    sdkSource = SdkEnum.TYPE_BD
                )
            )
        }
    }
}
