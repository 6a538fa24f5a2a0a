package com.teltalor.sdk.loadAd.nativeAd.config

/**
 * Position id, user, number of ads and view size of one feed request.
 */
class FeedConfig {
    var codeId: String = ""
    var userId: String = ""
    var adNum: Int = 1
    var width: Int = 0
    var height: Int = 0
}
