/*
 * Turns the GDT SDK's start result into InitAdInfoData tagged TYPE_GDT for an optional callback.
 * If the callback is null, nothing is reported.
 */
package com.teltalor.sdk.initsdk

import com.qq.e.comm.managers.GDTAdSdk
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 *  广点通 启动监听
 */
class GdtStartListener(private val callBack: ((InitAdInfoData) -> Unit)?) : GDTAdSdk.OnStartListener {
    override fun onStartSuccess() {
        callBack?.invoke(
            InitAdInfoData(
                isInitSuccess = true, sdkSource = SdkEnum.TYPE_GDT
            )
        )
    }

    /**
     * The failure arrives as a plain Exception with no numeric code, so the generic
     * TYPE_INIT_SDK_ERROR code is used. The exception message, which may be null, becomes the
     * error text.
     */
    override fun onStartFailed(e: Exception) {
        callBack?.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(
                    errorCode = ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(),
                    e.message
                ),
                sdkSource = SdkEnum.TYPE_GDT
            )
        )
    }
}
