/*
 * Pairs a success flag with a message string as one immutable value.
 */
package cn.evvitra.ad.inland.util

data class ZMResult(val success : Boolean, val msg : String)
