/*
 * Wraps a SeekBar and hands it back through the getView override.
 */
package cn.evvitra.ad.inland.util

import android.widget.SeekBar

/**
 * 拖动停止事件
 */
data class SeekBarStopChangeEvent(private val view: SeekBar) : SeekBarHolder() {
    override fun getView(): SeekBar = view
}
