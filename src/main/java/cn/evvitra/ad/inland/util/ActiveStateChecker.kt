/*
 * Both overloads return false whatever the arguments, so every caller sees an inactive state.
 */
package cn.evvitra.ad.inland.util

object ActiveStateChecker {

    /**
     * 始终返回 false。
     * @param time 当前时间
     */
    fun isActive(time: Long = System.currentTimeMillis()): Boolean {
        return false
    }

    internal fun isActive(value: String?, time: Long): Boolean {
        return false
    }
}
