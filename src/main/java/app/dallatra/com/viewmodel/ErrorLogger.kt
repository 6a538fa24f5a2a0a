package app.dallatra.com.viewmodel

import android.util.Log

/** Logs a failed request under tag as prefix + the error's message. */
object ErrorLogger {

    fun log(error: Throwable, prefix: String, value: Any?, tag: String) {
        Log.e(tag, prefix + (error.message ?: error))
    }
}
