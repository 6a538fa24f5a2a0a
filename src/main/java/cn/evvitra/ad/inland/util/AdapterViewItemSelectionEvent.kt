/*
 * Bundles the arguments of an AdapterView item-selection callback: the selected view (which may be
 * null), its position and its row id.
 */
package cn.evvitra.ad.inland.util

import android.view.View
import android.widget.AdapterView

data class AdapterViewItemSelectionEvent(
    override val view: AdapterView<*>,
    val selectedView: View?,
    val position: Int,
    val id: Long
) : AdapterEvent()
