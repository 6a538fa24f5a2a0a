package cn.evvitra.ad.inland.util

import android.widget.SeekBar

/**
 * fromUser separates user drags from progress set in code.
 */
data class SeekBarProgressChangeEvent(
    override val view: SeekBar,
    val progress: Int,
    val fromUser: Boolean
) : SeekBarHolder()
