/*
 * Holds three strings for one reward video request, each empty unless set; the Builder collects
 * them in private fields and build copies them into a new config.
 */
package com.teltalor.sdk.loadAd.rewardvideo.config

/**
 * Position id, user and pass-through data of one reward video request.
 */
class RewardVideoConfig {
    var codeId: String = ""
    var userId: String = ""
    var extraData: String = ""

    class Builder {
        private var _codeId: String = ""
        private var _userId: String = ""
        private var _extraData: String = ""

        fun codeId(codeId: String): Builder {
            this._codeId = codeId
            return this
        }

        fun setUserId(userId: String): Builder {
            this._userId = userId
            return this
        }

        fun setExtraData(extraData: String): Builder {
            this._extraData = extraData
            return this
        }

        /**
         * Each build makes a fresh object, so changing the builder afterwards leaves configs
         * already built unchanged.
         */
        fun build(): RewardVideoConfig {
            val config = RewardVideoConfig()
            config.codeId = _codeId
            config.userId = _userId
            config.extraData = _extraData
            return config
        }
    }
}
