/*
 * Nullable, mutable ad request settings; a bare AdConfig() holds empty strings, a load count of 1
 * and zero view sizes.
 */
package com.teltalor.sdk.loadAd.model

class AdConfig(var adSpaceId: String? = "",
                    var userId: String? = "",
                    var extraData: String? = "",
                    var loadCount: Int? = 1,
                    var viewWith: Int? = 0,
                    var viewHeight: Int? = 0,
                    var rewardSecret: String? = "",
                    var rewardCallback2: Int? = 0
)
