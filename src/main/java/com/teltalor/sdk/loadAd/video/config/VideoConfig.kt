/*
 * Carries a single codeId, empty by default; Builder keeps it through a chained setter, and build
 * copies it into a new VideoConfig each time.
 */
package com.teltalor.sdk.loadAd.video.config

/**
 * @Description VideoConfig
 */
class VideoConfig {
    var codeId: String = ""

    class Builder {
        private var _codeId: String = ""

        fun codeId(codeId: String): Builder {
            this._codeId = codeId
            return this
        }

        fun get_codeId(): String {
            return _codeId
        }

        fun build(): VideoConfig {
            val config = VideoConfig()
            config.codeId = _codeId
            return config
        }
    }
}
