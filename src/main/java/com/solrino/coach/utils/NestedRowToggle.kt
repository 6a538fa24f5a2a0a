package com.solrino.coach.utils

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

/** Shows or hides a settings row that hangs under a master switch, animating the page around it. */
object NestedRowToggle {
    fun toggle(row: View, show: Boolean, root: ViewGroup) {
        TransitionManager.beginDelayedTransition(root)
        row.isVisible = show
    }
}
