package cn.evvitra.ad.inland.util

import android.widget.SeekBar

/**
 * Start change event of a [SeekBar].
 * */

data class SeekBarStartChangeEvent(
    private val view: SeekBar
) : SeekBarHolder() {
    override fun getView(): SeekBar = view
}
