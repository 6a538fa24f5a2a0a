package cn.evvitra.ad.inland.util

import android.widget.SeekBar

/**
 * Start change event of a [SeekBar].
 * */

data class SeekBarStartChangeEvent(
    override val view: SeekBar
) : SeekBarHolder()
