package cn.evvitra.ad.inland.util

import android.view.View
import android.widget.AdapterView

/**
 * Describes a long click on an item in an adapter view.
 */
data class AdapterViewItemLongClickEvent internal constructor(
    val view: AdapterView<*>,
    val clickedView: View?,
    val position: Int,
    val id: Long,
)
