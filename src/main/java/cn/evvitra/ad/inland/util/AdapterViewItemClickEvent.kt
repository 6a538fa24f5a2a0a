/*
 * Carries one AdapterView item click: the parent view, the clicked child, which may be null, its
 * position and row id.
 */
package cn.evvitra.ad.inland.util

import android.view.View
import android.widget.AdapterView

// AdapterView 控件点击事件信息
data class AdapterViewItemClickEvent(val view: AdapterView<*>, val clickedView: View?, val position: Int, val id: Long) {
    override fun toString(): String {
        return "AdapterViewItemClickEvent(view=$view, clickedView=$clickedView, position=$position, id=$id)"
    }
}
