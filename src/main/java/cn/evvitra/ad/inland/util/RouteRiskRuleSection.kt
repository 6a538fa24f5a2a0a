package cn.evvitra.ad.inland.util

/**
 * 路线评估规则说明的一段（标题 + 正文）。
 */
data class RouteRiskRuleSection(
    val title: String,
    val content: String
)
