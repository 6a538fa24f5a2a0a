package app.dallatra.com.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

class GridDecoration(val spanCount: Int, val spacing: Int) : ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        // horizontal space every item gives up, split between its left and right by column
        val itemSpacing = (spanCount - 1) * spacing / spanCount
        // With 3 columns and spacing 12, itemSpacing is 8. Lefts are 0, 4, 8 and rights are 8, 4,
        // 0, so each gap between neighbours is 12.
        val left = column * itemSpacing / (spanCount - 1)
        outRect.left = left
        outRect.right = itemSpacing - left
        // The first row gets no top gap.
        if (position >= spanCount) outRect.top = spacing // item top
    }
}
