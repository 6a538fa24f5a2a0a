/*
 * Maps reward-ad failure strings to Chinese user messages and supplies a fixed unlock request
 * body.
 */
package com.solrino.coach.model

object PointVideoTaskPolicy {
    fun failureMessage(message: String?): String? = when {
        // Cancellation yields null instead of a message.
        message == "reward canceled" -> null
        message == "reward skipped" -> "请完整观看视频后再领取奖励"
        message == "reward not verified" -> "视频奖励尚未确认，请稍后重试"
        message == "reward load timeout" -> "广告加载超时，请稍后重试"
        // Any message with the init-failed prefix counts as an initialization failure, and null or
        // unknown strings fall to the generic text.
        message == "reward init failed" || message?.startsWith("tosin init failed:") == true -> "广告初始化失败，请稍后重试"
        message == "ad unavailable" || message == "ad disabled" -> "当前广告暂不可用，请稍后重试"
        else -> "广告加载失败，请稍后重试"
    }

    fun unlockBody(): Map<String, Int> = mapOf(
        "contentType" to 3,
        "contentId" to 0
    )
}
