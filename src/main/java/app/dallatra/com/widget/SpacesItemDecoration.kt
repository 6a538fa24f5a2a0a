/*
 * Adds horizontal gaps between items of a RecyclerView: each item gets the given spacing on its
 * left, while the first and last items get a fixed edge margin instead.
 */
package app.dallatra.com.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.utils.DensityUtils

/**
 * spacing is applied as a raw value with no conversion, unlike the edge margin.
 */
class SpacesItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // With no adapter the count is 0, so itemCount - 1 is -1 and no item gets a right margin.
        val itemCount = parent.adapter?.itemCount ?: 0
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // The layout position is used rather than an adapter position, so the offsets follow where
        // the item is currently laid out.
        val viewPosition = layoutParams.viewLayoutPosition

        // The first and last items get a fixed 16dp edge margin
        if (viewPosition == 0) {
            outRect.left = DensityUtils.convert(parent.context, 16.0)
        } else {
            // For example, with three items and spacing 8: item 0 gets a 16dp left margin, and
            // items 1 and 2 get 8 on their left. Only item 2 gets the 16dp right margin.
            outRect.left = spacing
        }
        // A single item is both first and last, so it gets the edge margin on both sides. Right
        // offsets of all other items are left as they came in.
        if (viewPosition == itemCount - 1) {
            outRect.right = DensityUtils.convert(parent.context, 16.0)
        }
    }

}
