/*
 * Holds a named list of route risk sections; dialogTitle appends 说明 to name.
 */
package cn.evvitra.ad.inland.util

//路线风险规则
data class RouteRiskRule(val name: String, val sections: List<RouteRiskRuleSection>) {
    val dialogTitle: String get() = name + "说明"
}
