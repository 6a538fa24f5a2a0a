/*
 * Spaces out a grid of spanCount columns and paints the gaps in one colour, white by default.
 * getItemOffsets reserves spacing to the right of every column except the last, and above every
 * row except the first. onDraw paints rectangles in those gaps around each attached child. Each
 * child's column and row are worked out from its adapter position modulo spanCount.
 */
package app.dallatra.com.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

class GridEdgeSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    @ColorInt color: Int = Color.WHITE
) : ItemDecoration() {
    /**
     * Built once and reused for every rectangle on every draw.
     */
    private val dividerPaint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With spanCount 3, position 5 is column 2: it is the last column, so it gets no right
        // offset, and being in the second row it gets top spacing.
        val column = position % spanCount

        if (column < spanCount - 1) {
            outRect.right = spacing
        }
        if (column > 0) {
            outRect.left = 0
        }
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // Without an adapter the total is 0.
        val totalItemCount = parent.adapter?.itemCount?:0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val position = parent.getChildAdapterPosition(child)
            // The last row begins at the highest multiple of spanCount that is less than the
            // total. With span 3, 7 items give a last row from position 6, and 6 items give a last
            // row from position 3.
            val isLastRow = if (totalItemCount % (spanCount) == 0) {
                position >= totalItemCount - spanCount
            } else {
                position >= totalItemCount - totalItemCount % spanCount //是否是最后一行
            }
            // Bounds include margins, so the strips are drawn outside each item's margin box.
            val right = child.right + layoutParams.rightMargin
            val bottom = child.bottom + layoutParams.bottomMargin
            val top = child.top - layoutParams.topMargin
            val left = child.left - layoutParams.leftMargin
            // Column and first-row checks use the child's adapter position, not its index among
            // attached views.
            if (position % spanCount < spanCount - 1) {
                // 绘制右边的间距,此处优先绘制横向间距，以保证多行item间距和左右间距相同
                c.drawRect(
                    right.toFloat(),
                    top.toFloat(),
                    (right + spacing).toFloat(),
                    (bottom + spacing).toFloat(),
                    dividerPaint
                )
            }
            // This strip covers the gap above the item, which the previous row's bottom strip also
            // paints.
            if (position >= spanCount) {
                // 绘制顶部间距
                c.drawRect(
                    left.toFloat(),
                    (top - spacing).toFloat(),
                    right.toFloat(),
                    top.toFloat(),
                    dividerPaint
                )
            }
            // The last row gets no bottom strip, because getItemOffsets reserves no gap below it.
            // This strip runs to right plus spacing, which also fills the corner where gaps meet.
            if (!isLastRow) {
                // 绘制底部的间距
                c.drawRect(
                    left.toFloat(),
                    bottom.toFloat(),
                    (right + spacing).toFloat(),
                    (bottom + spacing).toFloat(),
                    dividerPaint
                )
            }
        }
    }
}
