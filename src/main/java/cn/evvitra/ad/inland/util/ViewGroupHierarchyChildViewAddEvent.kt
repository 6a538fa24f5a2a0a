package cn.evvitra.ad.inland.util

import android.view.View
import android.view.ViewGroup

/**
 * A hierarchy change event for a [ViewGroup]: a child view was added.
 */
data class ViewGroupHierarchyChildViewAddEvent(
    override val view: ViewGroup,
    override val child: View
) : ViewGroupHierarchyEvent()
