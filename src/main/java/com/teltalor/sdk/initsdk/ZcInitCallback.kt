/*
 * Passes the ZhongChen SDK's init outcome to a required callback as InitAdInfoData tagged
 * TYPE_ZCSDK. Both outcomes are logged first.
 */
package com.teltalor.sdk.initsdk

import com.starsads.core.api.InitCallback
import com.starsads.core.bean.StarsAdError
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import unnamed.AdUtils
import unnamed.StringLogUtil

/**
 * ZhongChen 初始化监听
 */
class ZcInitCallback(private val callBack: (InitAdInfoData) -> Unit) : InitCallback {

    override fun onSuccess() {
        AdUtils.logDebug("initZhongChen___onSuccess")
        callBack.invoke(InitAdInfoData(isInitSuccess = true, sdkSource = SdkEnum.TYPE_ZCSDK))
    }

    override fun onFail(error: StarsAdError?) {
        // The error object may be null, so its fields are read with ?. and a null error logs
        // code=null.
        StringLogUtil.appendAndLog(
            StringBuilder("initZhongChen___onFail___code=${error?.code},msg="),
            error?.msg
        )
        // With a null error, error?.code.toString() gives the string "null" as errorCode, and the
        // message is null.
        callBack.invoke(
            InitAdInfoData(
                isInitSuccess = false,
                adError = AdError(errorCode = error?.code.toString(), error?.msg),
                sdkSource = SdkEnum.TYPE_ZCSDK
            )
        )
    }
}
