/*
 * AppBarLayout behavior that stops leftover flings. On each touch down it aborts the base
 * behavior's OverScroller, fetched by reflection through getPrivateField, so the bar halts under
 * the finger. During non-touch (fling) nested pre-scrolls, it stops the target's nested scroll
 * once the offset is 0, the fully expanded position.
 */
package com.velviren.core.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

class FlingBehavior @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : AppBarLayout.Behavior(context, attrs) {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val scrollerObject = getPrivateField(this, "scroller")
            if (scrollerObject is OverScroller) {
                scrollerObject.abortAnimation()
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // With the bar at offset 0, any non-touch nested scroll on the target is stopped here,
            // whatever the sign of dy.
            if (this.topAndBottomOffset == 0) {
                ViewCompat.stopNestedScroll(target, type)
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    /**
     * Reads a declared field from the class exactly three levels above the runtime class. It
     * returns null when that chain is shorter, and returns null and prints the stack trace when
     * the lookup or read throws.
     */
    fun getPrivateField(instance: Any, fieldName: String): Any? {
        var result: Any?
        try {
            val field: Field?
            val superclass = instance.javaClass.superclass
            val superclass2 = superclass?.superclass
            val superclass3 = superclass2?.superclass
            // getDeclaredField searches only this one class, so the level has to match the class
            // where the field is declared.
            field = if (superclass != null && superclass2 != null && superclass3 != null){
                superclass3.getDeclaredField(fieldName)
            }else{
                null
            }
            field?.isAccessible = true
            result = field?.get(instance)
        } catch (e: Exception) {
            result = null
            e.printStackTrace()
        }
        return result
    }
}
