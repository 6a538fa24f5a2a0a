/*
 * Pairs a message with a pass or fail flag and prints both fields.
 */
package cn.evvitra.ad.inland.util

/**
 * 说明：检查结果
 */
data class CheckResult(val msg: String, val success: Boolean) {
    //如果有自定义toString方法，那么将重写的方法在这里写
    override fun toString(): String {
        return "CheckResult(msg=${msg}, success=${success})"
    }
}
