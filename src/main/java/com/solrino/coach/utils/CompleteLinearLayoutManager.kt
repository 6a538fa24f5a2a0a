/*
 * Extends LinearLayoutManager so an optional listener is told each time a layout pass finishes.
 */
package com.solrino.coach.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 布局完成时回调监听器的 LinearLayoutManager
 */
class CompleteLinearLayoutManager(context: Context) : LinearLayoutManager(context){
    @JvmField
    var listener: OnLayoutCompletedListener? = null

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Called only after super has finished its own handling, so the listener sees the
        // completed layout; it does nothing while no listener is set.
        listener?.onLayoutCompleted()
    }

    fun setOnLayoutCompletedListener(listener: OnLayoutCompletedListener) {
        this.listener = listener
    }

    interface OnLayoutCompletedListener {
        fun onLayoutCompleted()
    }
}
