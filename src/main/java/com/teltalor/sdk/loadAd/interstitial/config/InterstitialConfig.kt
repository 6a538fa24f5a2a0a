/*
 * Carries a code id and user id, assembled through a chained Builder that copies its values in on
 * build.
 */
package com.teltalor.sdk.loadAd.interstitial.config

class InterstitialConfig {
    var codeId: String = ""
    var userId: String = ""

    class Builder() {
        private var _codeId: String = ""
        private var _userId: String = ""

        fun codeId(codeId: String) = apply{_codeId = codeId}
        fun get_codeId()=_codeId
        fun setUserId(userId: String) = apply{_userId = userId}
        fun get_userId()=_userId

        /**
         * Each call makes a new config; unset values stay empty strings.
         */
        fun build(): InterstitialConfig {
            val config = InterstitialConfig()
            config.codeId = _codeId
            config.userId = _userId
            return config
        }
    }
}
