/*
 * Forwards tag and message to android.util.Log at debug, info or error level, returning Log's int.
 */
package com.velviren.stepcounter.utils

import android.util.Log

object LogUtils {
    fun log(tag: String, msg: String) = Log.d(tag, msg)

    fun info(tag: String, msg: String) = Log.i(tag, msg)

    fun error(tag: String, msg: String) = Log.e(tag, msg)
}
