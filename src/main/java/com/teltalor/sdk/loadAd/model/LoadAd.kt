/*
 * Mutable description of one ad placement, combining account and app credentials, placement ids,
 * display options, sizing, pricing and reward settings as plain properties.
 */
package com.teltalor.sdk.loadAd.model

import com.teltalor.sdk.datasource.bean.SdkEnum

/**
 * Several fields are non-null with fixed defaults: videoMuted 1, layoutType 2, bindingType -1,
 * targetPrice 0 and pr 10000, while width and height default to -1, so callers that set nothing
 * still read these numbers rather than null.
 */
class LoadAd(var thirdAccountId: String? = "",
                  var positionThirdId: String? = "",
                  var appId: String? = "",
                  var appKey: String? = "",
                  var codeId: String? = "",
                  var videoMuted: Int = 1,
                  var enableShake: Boolean = false,
                  var layoutType: Int = 2,
                  var adSpaceId: String? = "",
                  var adSource: SdkEnum? = null,
                  var bindingType: Int = -1,
                  var userId: String? = "",
                  var extraData: String? = "",
                  var loadCount: Int? = 1,
                  var width: Int? = -1,
                  var height: Int? = -1,
                  var targetPrice: Int = 0,
                  var pr: Int = 10000,
                  var isAdx: Boolean = false,
                  var rewardSecret: String? = "",
                  var trackId: String? = "",
                  var rewardCallback: Boolean? = false,
                  var rewardCallback2: Int? = 0
)
