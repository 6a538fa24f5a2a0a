package cn.evvitra.ad.inland.util

import android.widget.TextView

/**
 * Text change event of a [TextView].
 * */

data class TextViewTextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
)
