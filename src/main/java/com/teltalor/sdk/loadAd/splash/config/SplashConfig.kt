/*
 * Holds the splash ad's codeId and userId, both empty by default. The nested Builder collects the
 * two values through chained setters and copies them into a new SplashConfig on build, so each
 * build call returns a separate object.
 */
package com.teltalor.sdk.loadAd.splash.config

/**
 * @Description SplashConfig
 */
class SplashConfig {
    var codeId: String = ""
    var userId: String = ""

    class Builder {
        private var _codeId: String = ""
        private var _userId: String = ""

        fun codeId(codeId: String): Builder {
            this._codeId = codeId
            return this
        }

        fun setUserId(userId: String): Builder {
            this._userId = userId
            return this
        }

        fun get_codeId(): String {
            return _codeId
        }

        fun get_userId(): String {
            return _userId
        }

        fun build(): SplashConfig {
            val config = SplashConfig()
            config.codeId = _codeId
            config.userId = _userId
            return config
        }
    }
}
