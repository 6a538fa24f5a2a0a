/*
 * A layout-completed callback whose handler does nothing, for use where a listener is required.
 */
package com.solrino.coach.fragments

import com.solrino.coach.utils.CompleteLinearLayoutManager.OnLayoutCompletedListener

class LayoutCompletedListener : OnLayoutCompletedListener {
    override fun onLayoutCompleted() {

    }

}
