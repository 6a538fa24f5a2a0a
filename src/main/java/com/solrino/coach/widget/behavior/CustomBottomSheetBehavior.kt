package com.solrino.coach.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import java.lang.reflect.Field

/**
 * A bottom sheet holding a ViewPager2: the plain behaviour only knows the first scrolling child it
 * finds, so after a page change the sheet would follow the scrolling of a page that is no longer
 * shown. This one points the sheet at the scrolling child of the page on screen.
 */
class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var viewPager: ViewPager2? = null

    fun setTargetViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The new page may not be laid out yet when it is selected.
                viewPager.post { updateScrollingChild() }
            }
        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val laidOut = super.onLayoutChild(parent, child, layoutDirection)
        updateScrollingChild()
        return laidOut
    }

    private fun updateScrollingChild() {
        val pager = viewPager ?: return
        val pages = pager.getChildAt(0) as? RecyclerView ?: return
        val page = pages.layoutManager?.findViewByPosition(pager.currentItem) ?: return
        val target = findScrollingChild(page) ?: return
        nestedScrollingChildField?.set(this, WeakReference(target))
    }

    private fun findScrollingChild(view: View): View? {
        if (ViewCompat.isNestedScrollingEnabled(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findScrollingChild(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    companion object {
        /** The behaviour keeps its scrolling child in a package-private field. */
        private val nestedScrollingChildField: Field? = runCatching {
            BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef").apply { isAccessible = true }
        }.getOrNull()
    }
}
