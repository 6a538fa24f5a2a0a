/*
 * Holds the code id, user id and size for a banner request. A nested builder collects the same
 * four values through chained calls and copies them into a new config in build. Values that are
 * never set stay empty or zero.
 */
package com.teltalor.sdk.loadAd.bannerAd.config

class BannerConfig {
    var codeId: String = ""

    var userId: String = ""

    var width: Int = 0

    var height: Int = 0

    class Builder {

        var _codeId: String = ""
            private set

        var _userId: String = ""
            private set

        var _width: Int = 0
            private set

        var _height: Int = 0
            private set

        fun codeId(codeId: String): Builder {
            this._codeId = codeId
            return this
        }

        fun setUserId(userId: String): Builder {
            this._userId = userId
            return this
        }

        fun width(width: Int): Builder {
            this._width = width
            return this
        }

        fun height(height: Int): Builder {
            this._height = height
            return this
        }

        /**
         * Each call creates a fresh config from the builder's current values, so one builder can
         * produce several configs after further changes.
         */
        fun build(): BannerConfig {
            return BannerConfig().also { bannerConfig ->
                bannerConfig.codeId = _codeId
                bannerConfig.userId = _userId
                bannerConfig.width = _width
                bannerConfig.height = _height
            }
        }

    }
}
