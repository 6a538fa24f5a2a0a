/*
 * Reports the CSJ SDK's init outcome to an optional callback as InitAdInfoData tagged
 * TYPE_CSJ_MEDIA. The siteId given at construction rides along as thirdAppId on both success and
 * failure. Each outcome is logged before it is forwarded.
 */
package com.teltalor.sdk.initsdk

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import unnamed.AdUtils
import unnamed.StringLogUtil

/**
 * 穿山甲初始化监听
 */
class CsjInitCallback(private val callBack: ((InitAdInfoData) -> Unit)?, private val siteId: String?) : TTAdSdk.Callback {
    override fun success() {
        AdUtils.logDebug("initCSJ___Success")
        callBack?.invoke(InitAdInfoData(thirdAppId = siteId, isInitSuccess = true, sdkSource = SdkEnum.TYPE_CSJ_MEDIA))
    }

    override fun fail(code: Int, msg: String?) {
        // A null msg is logged as an empty string, while the AdError built below keeps the
        // original null.
        StringLogUtil.appendAndLog(
            StringBuilder("initCSJ___fail___code=$code,msg="), msg ?: ""
        )
        callBack?.invoke(
            InitAdInfoData(
                thirdAppId = siteId,
                isInitSuccess = false,
                adError = AdError(errorCode = code.toString(), errorMsg = msg),
                sdkSource = SdkEnum.TYPE_CSJ_MEDIA
            )
        )
    }
}
