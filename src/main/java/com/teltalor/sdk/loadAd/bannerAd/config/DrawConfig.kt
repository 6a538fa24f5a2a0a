/*
 * Holds the code id, user id and requested ad count for a draw feed ad. The values are filled
 * through a builder whose chained setters return the builder itself, and build copies them across.
 */
package com.teltalor.sdk.loadAd.bannerAd.config

class DrawConfig {
    var codeId: String = ""

    var userId: String = ""

    var adNum: Int = 1

    class Builder {

        var _codeId: String = ""
            private set

        var _userId: String = ""
            private set

        /**
         * Defaults to 1, so a request that never calls loadAdNum still asks for one ad; values
         * passed in are not range checked.
         */
        var _adNum: Int = 1
            private set

        fun codeId(codeId: String): Builder {
            this._codeId = codeId
            return this
        }

        fun setUserId(userId: String): Builder {
            this._userId = userId
            return this
        }

        fun loadAdNum(loadAdNum: Int): Builder {
            this._adNum = loadAdNum
            return this
        }


        fun build(): DrawConfig {
            return DrawConfig().also { drawConfig ->
                drawConfig.codeId = _codeId
                drawConfig.userId = _userId
                drawConfig.adNum = _adNum
            }
        }

    }


}
