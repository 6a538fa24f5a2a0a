package cn.evvitra.ad.inland.util

import android.view.KeyEvent
import android.widget.TextView

/**
 * 输入法点击事件
 */
data class TextViewEditorActionEvent(
    /**
     * TextView.
     */
    val view: TextView,

    /**
     * Identifier of the action.
     */
    val actionId: Int,

    /**
     * Key event data.
     */
    val keyEvent: KeyEvent?
)
