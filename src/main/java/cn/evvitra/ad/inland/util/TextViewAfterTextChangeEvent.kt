package cn.evvitra.ad.inland.util

import android.text.Editable
import android.widget.TextView

/**
 * An after-text-change event on a TextView.
 */
data class TextViewAfterTextChangeEvent(
  val view: TextView,
  val editable: Editable?
)
