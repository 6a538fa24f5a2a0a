/*
 * Packs a TextView plus its text, start, count and after values into one immutable value.
 */
package cn.evvitra.ad.inland.util

import android.widget.TextView

data class TextViewBeforeTextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val count: Int,
    val after: Int
)
