/*
 * Carries one SeekBar progress change, exposing the bar through getView.
 */
package cn.evvitra.ad.inland.util

import android.widget.SeekBar

data class SeekBarProgressChangeEvent(
    private val view: SeekBar,
    val progress: Int,
    val fromUser: Boolean
) : SeekBarHolder() {
    override fun getView(): SeekBar = view
}
