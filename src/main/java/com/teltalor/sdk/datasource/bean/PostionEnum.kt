/*
 * Maps numeric ad position type codes to enum constants, each carrying a display label.
 */
package com.teltalor.sdk.datasource.bean

enum class PostionEnum(var code: Int, var content: String) {
    TYPE_splash(5, "开屏"),
    TYPE_interaction(4, "插屏"),
    TYPE_banner(3, "Banner"),
    TYPE_Feed(1, "信息流"),
    TYPE_rewardVideo(2, "激励视频"),
    TYPE_drawFeed(6, "draw信息流");

    companion object {
        /**
         * Looks up by code with a fixed when; any code outside 1 to 6, such as 0 or 7, returns
         * null instead of throwing.
         */
        fun get(type: Int): PostionEnum? {
            when (type) {
                1 -> return TYPE_Feed
                2 -> return TYPE_rewardVideo
                3 -> return TYPE_banner
                4 -> return TYPE_interaction
                5 -> return TYPE_splash
                6 -> return TYPE_drawFeed
            }
            return null
        }
    }
}
