/*
 * Wraps a platform PopupWindow behind a builder: PopupWindowBuilder collects the content view,
 * create() builds a focusable window sized to that view's content, and the returned wrapper shows
 * and dismisses it.
 */
package app.dallatra.com.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup that shows a given view, wraps its content and closes on a touch outside. */
class CommonPopupWindow private constructor(private val popupWindow: PopupWindow) {

    /**
     * Offsets are in pixels from the anchor's bottom-left corner; returning this lets the call
     * chain straight after create().
     */
    fun showAsDropDown(anchor: View, xOff: Int, yOff: Int): CommonPopupWindow {
        popupWindow.showAsDropDown(anchor, xOff, yOff)
        return this
    }

    fun dismiss() = popupWindow.dismiss()

    class PopupWindowBuilder(private val context: Context) {
        private var view: View? = null

        fun setView(view: View): PopupWindowBuilder {
            this.view = view
            return this
        }

        fun create(): CommonPopupWindow {
            // If setView was never called, a new empty View of the context is shown; the final
            // true makes the window focusable, so it takes key events such as Back.
            val popup = PopupWindow(view ?: View(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popup.isOutsideTouchable = true
            // On older Android releases a PopupWindow without a background ignores outside
            // touches; a transparent drawable gives it one without painting anything.
            popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return CommonPopupWindow(popup)
        }
    }
}
