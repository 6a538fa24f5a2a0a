/*
 * Implements the Kuaishou SDK's interface of the same simple name, so the superinterface is
 * written fully qualified. Each result becomes InitAdInfoData tagged TYPE_KS for an optional
 * callback.
 */
package com.teltalor.sdk.initsdk

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * 快手初始化监听
 */
class KsInitCallback(private val callBack: ((InitAdInfoData) -> Unit)?) : com.kwad.sdk.api.KsInitCallback {
    override fun onSuccess() {
        callBack?.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_KS))
    }

    /**
     * The code is turned into a string and msg is passed through, so code -1 gives errorCode "-1".
     */
    override fun onFail(code: Int, msg: String?) {
        callBack?.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(errorCode = code.toString(), errorMsg = msg),
                sdkSource = SdkEnum.TYPE_KS
            )
        )
    }
}
