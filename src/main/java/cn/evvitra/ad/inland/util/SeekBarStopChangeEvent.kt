package cn.evvitra.ad.inland.util

import android.widget.SeekBar

/**
 * 拖动停止事件
 */
data class SeekBarStopChangeEvent(override val view: SeekBar) : SeekBarHolder()
