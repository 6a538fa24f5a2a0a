/*
 * Shows a draggable floating badge that opens WelfareTasksActivity when tapped and snaps to the
 * nearer side edge of its parent after a drag. onTouchEvent records the down point, moveDrag turns
 * movement beyond the touch slop into a drag clamped by computeBounds, and finishDrag either
 * clicks or animates to an edge through settlePosition. snapToRight and snapY persist between
 * gestures, so a layout listener on the parent can re-snap or re-clamp the view whenever it is not
 * being held. The badge is hidden while the user's vip type is 2.
 */
package com.solrino.coach.views

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import com.solrino.coach.activities.WelfareTasksActivity
import com.gyf.cactus.core.manager.MainManager
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class WelfareTaskFloatView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var attachedParent: ViewGroup? = null
  private var downRawX = 0f
  private var downRawY = 0f
  private var startX = 0f
  private var startY = 0f
  private var dragging = false
  private var pressed = false
  private var animating = false

  init {
    // The float's art is a placeholder plate, so it carries its word.
    setBackgroundResource(R.drawable.welfare_task_float)
    setPadding(0, 0, 0, 0)
    gravity = Gravity.CENTER
    text = "福利"
    contentDescription = "\u505a\u4efb\u52a1\u5151\u798f\u5229\uff0c\u53ef\u62d6\u52a8\uff0c\u70b9\u51fb\u6253\u5f00\u4efb\u52a1\u9875\u9762"
    isFocusable = true
    setOnClickListener { context.startActivity(Intent(context, WelfareTasksActivity::class.java)) }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    refreshLocalVisibility()
    // Kept so onDetachedFromWindow removes the listener from the same ViewGroup it was added to.
    attachedParent = parent as? ViewGroup
    attachedParent?.addOnLayoutChangeListener(layoutListener)
  }

  /**
   * The default reads the current user's vip type, and a null user yields null, which shows the
   * view.
   */
  fun refreshLocalVisibility(vipType: Int? = MainManager.getUserInfo()?.getVipType()) {
    visibility = if (vipType == 2) View.GONE else View.VISIBLE
  }

  override fun onDetachedFromWindow() {
    animate().cancel()
    parent?.requestDisallowInterceptTouchEvent(false)
    pressed = false
    attachedParent?.removeOnLayoutChangeListener(layoutListener)
    attachedParent = null
    super.onDetachedFromWindow()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (!isEnabled) return false
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        animate().cancel()
        pressed = true
        dragging = false
        downRawX = event.rawX
        downRawY = event.rawY
        startX = x
        startY = y
        isPressed = true
        // Keeps ancestors such as scrolling containers from taking over a gesture that may turn
        // into a drag.
        parent?.requestDisallowInterceptTouchEvent(true)
      }

      MotionEvent.ACTION_MOVE -> if (pressed) moveDrag(event)
      MotionEvent.ACTION_UP -> if (pressed) {
        moveDrag(event)
        finishDrag(cancelled = false)
      }

      MotionEvent.ACTION_CANCEL -> if (pressed) finishDrag(cancelled = true)
      // A second finger ends the gesture, and forcing dragging makes finishDrag snap to an edge
      // instead of clicking.
      MotionEvent.ACTION_POINTER_DOWN -> if (pressed) {
        dragging = true
        finishDrag(cancelled = true)
      }
    }
    // Consumes every event while the view is enabled, so a click can come only from finishDrag.
    return true
  }

  override fun performClick(): Boolean = super.performClick()

  private fun moveDrag(event: MotionEvent) {
    val dx = event.rawX - downRawX
    val dy = event.rawY - downRawY
    // Example: with a touch slop of 8 px, a move of (6, 6) is about 8.49 px and starts a drag, and
    // the pressed highlight is cleared from then on.
    if (!dragging && hypot(dx.toDouble(), dy.toDouble()) > touchSlop) {
      dragging = true
      isPressed = false
    }
    if (dragging) clampTo(startX + dx, startY + dy)
  }

  private fun finishDrag(cancelled: Boolean) {
    pressed = false
    isPressed = false
    parent?.requestDisallowInterceptTouchEvent(false)
    if (dragging) {
      // Marks that the view rests on a snapped edge, so later layout changes re-snap it instead of
      // only clamping.
      animating = true
      val center = x + width / 2f
      val parentWidth = (parent as? View)?.width ?: 0
      // Example: in a 1080 px parent, a 120 px wide view at x = 400 has its center at 460, which
      // is below 540, so it snaps left.
      snapToRight = center >= parentWidth / 2f
      snapY = y
      settlePosition(animated = true)
    } else if (!cancelled) {
      performClick()
    }
    dragging = false
  }

  private fun clampTo(x: Float, y: Float) {
    val bounds = computeBounds()
    this.x = x.coerceIn(bounds[0], bounds[2])
    this.y = y.coerceIn(bounds[1], bounds[3])
  }

  private fun settlePosition(animated: Boolean) {
    val bounds = computeBounds()
    snapY = snapY.coerceIn(bounds[1], bounds[3])
    val targetX = if (snapToRight) bounds[2] else bounds[0]
    if (animated) {
      animate().x(targetX).y(snapY).setDuration(180L).start()
    } else {
      x = targetX
      y = snapY
    }
  }

  // Returns the allowed position range as [minX, minY, maxX, maxY] inside the parent's visible area.
  private fun computeBounds(): FloatArray {
    // Without a parent all four bounds are zero, which pins the view at 0,0.
    val hostParent = parent as? ViewGroup ?: return floatArrayOf(0f, 0f, 0f, 0f)
    val displayRect = Rect()
    hostParent.getWindowVisibleDisplayFrame(displayRect)
    val originInWindow = IntArray(2)
    hostParent.getLocationOnScreen(originInWindow)
    val margin = 12f * resources.displayMetrics.density
    // Each edge takes the stricter of the parent's padding and the visible display frame,
    // converted to parent coordinates through its screen location, then adds a 12 dp margin.
    val left = max(hostParent.paddingLeft.toFloat(), max((displayRect.left - originInWindow[0]).toFloat(), 0f)) + margin
    val top = max(hostParent.paddingTop.toFloat(), max((displayRect.top - originInWindow[1]).toFloat(), 0f)) + margin
    val right = min((hostParent.width - hostParent.paddingRight).toFloat(), (displayRect.right - originInWindow[0]).toFloat()) - width - margin
    val bottom = min((hostParent.height - hostParent.paddingBottom).toFloat(), (displayRect.bottom - originInWindow[1]).toFloat()) - height - margin
    // When the parent is too small for the view plus margins, min is pulled back toward 0 and max
    // is raised to at least min, so coerceIn always gets a valid range.
    val minX = min(left, max(0f, hostParent.width - width.toFloat()))
    val minY = min(top, max(0f, hostParent.height - height.toFloat()))
    return floatArrayOf(minX, minY, max(minX, right), max(minY, bottom))
  }

  private var snapY = 0f
  private var snapToRight = true

  /**
   * Runs after each layout pass of the parent and is skipped while a finger is down, so it never
   * fights the drag.
   */
  private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
    if (!pressed) {
      animate().cancel()
      if (animating) settlePosition(animated = false) else clampTo(x, y)
    }
  }
}
