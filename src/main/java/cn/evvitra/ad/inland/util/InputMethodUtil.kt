package cn.evvitra.ad.inland.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

object InputMethodUtil {
    /** The input method service, or null where the context offers none. */
    fun getInputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
