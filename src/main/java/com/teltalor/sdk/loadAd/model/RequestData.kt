/*
 * Nullable string fields for platform, account, source, upstream space id and error code, plus a
 * biddingType defaulting to -1.
 */
package com.teltalor.sdk.loadAd.model

class RequestData(var adPlatformId: String? = "",
                       var adPlatformAccountId: String? = "",
                       var adSource: String? = "",
                       var biddingType: Int? = -1,
                       var upStreamSpaceId: String? = "",
                       var errorCode: String? = ""
)
