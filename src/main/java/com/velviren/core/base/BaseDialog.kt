/*
 * Dialog base whose subclasses must accept a message, as the progress dialogs here require.
 */
package com.velviren.core.base

import android.app.Dialog
import android.content.Context

abstract class BaseDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = 0
) : Dialog(context, themeResId) {

    /**
     * 设置消息
     */
    abstract fun setMessage(message: CharSequence)
}
