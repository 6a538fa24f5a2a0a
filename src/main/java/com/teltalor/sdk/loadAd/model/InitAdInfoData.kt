/*
 * Holds an app id and key, an init success flag, an optional error and an SDK source.
 */
package com.teltalor.sdk.loadAd.model

import com.teltalor.sdk.datasource.bean.SdkEnum

class InitAdInfoData(var thirdAppId: String? = "", var thirdAppKey: String? = "", var isInitSuccess: Boolean? = false, var adError: AdError? = null, var sdkSource: SdkEnum? = null)
