package com.solrino.coach.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for a grid of spanCount columns: horizontalSpacing between columns, verticalSpacing
 * between rows, topMargin above the first row and bottomMargin below the last. With includeEdge the
 * outer left and right edges get a column gap too.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val topMargin: Int,
    private val bottomMargin: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) :
            this(spanCount, spacing, spacing, if (includeEdge) spacing else 0, 0, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
        } else {
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        }
        outRect.top = if (position < spanCount) topMargin else verticalSpacing
        val itemCount = parent.adapter?.itemCount ?: 0
        val lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount
        if (position >= lastRowStart) {
            outRect.bottom = bottomMargin
        }
    }
}
