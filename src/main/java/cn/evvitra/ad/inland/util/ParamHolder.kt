/*
 * Pairs an optional value and hint with a check on nullable strings.
 */
package cn.evvitra.ad.inland.util

data class ParamHolder(
        val value: String?,
        val hint: String?,
        val check: ((String?) -> Boolean)
)
