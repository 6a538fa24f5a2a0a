/*
 * Lays out a LinearLayout that is capped at 88% of the display height and has only its top corners
 * rounded, by clipping all drawing to a path that is rebuilt on every size change.
 */
package com.solrino.coach.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.widget.LinearLayout
import kotlin.math.min

class WelfareSheetLayout(context: Context) : LinearLayout(context) {
  private val roundedPath = Path()

  // Clips the whole view, background included, to the top-rounded shape.
  override fun draw(canvas: Canvas) {
    val save = canvas.save()
    canvas.clipPath(roundedPath)
    super.draw(canvas)
    canvas.restoreToCount(save)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Example: on a 2000 px tall display the cap is 1760 px. An UNSPECIFIED parent gets exactly
    // the cap, any other mode gets the smaller of the cap and the parent's size, and both are
    // passed on as AT_MOST.
    val maxHeight = (resources.displayMetrics.heightPixels * 0.88f).toInt()
    val constrainedHeight =
      if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else min(maxHeight, MeasureSpec.getSize(heightMeasureSpec))
    super.onMeasure(
      widthMeasureSpec,
      MeasureSpec.makeMeasureSpec(constrainedHeight, MeasureSpec.AT_MOST)
    )
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    val radius = 24f * resources.displayMetrics.density
    roundedPath.reset()
    // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the
    // top two corners are rounded, by 24 dp.
    roundedPath.addRoundRect(
      RectF(0f, 0f, w.toFloat(), h.toFloat()),
      floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
      Path.Direction.CW
    )
  }
}
