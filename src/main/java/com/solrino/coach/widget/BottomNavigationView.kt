/*
 * Five-tab bottom bar whose layout comes from an inflated binding. Each tab tap is turned into a
 * tab code and handed to one registered listener; the tap itself changes no styling. The host then
 * calls setSelectedItem, which highlights the new tab through applySelectedStyle and resets the
 * previous one through applyNormalStyle, tracking both in selectedItem and lastSelectedItem. Tab
 * codes are 0, 1, 3, 4 and 5, with no 2. Separate methods show or hide a dot view and a message
 * counter capped at 99+.
 */
package com.solrino.coach.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.dallatra.com.R
import app.dallatra.com.databinding.LayoutBottomNavigationBinding
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var binding: LayoutBottomNavigationBinding

    init {
        // Passing this with attach true makes the inflated layout the frame's child. The binding
        // must be assigned before initClickListeners, which reads it.
        binding = LayoutBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        initClickListeners()
    }

    fun initClickListeners() {

        // All five tab containers share this view as their listener, and onClick tells them apart
        // by view id.
        binding.itemHome.setOnClickListener(this)
        binding.itemCourse.setOnClickListener(this)
        binding.itemAnalyse.setOnClickListener(this)
        binding.itemRoute.setOnClickListener(this)
        binding.itemMine.setOnClickListener(this)
    }

    fun initViews() {

    }

    /**
     * 设置当前选中项
     */
    private var selectedItem = -1

    /**
     * A value of -1 means no tab has been highlighted yet. On the first selection it matches no
     * branch in applyNormalStyle, so nothing is reset.
     */
    private var lastSelectedItem = -1

    /**
     * 导航项选中监听
     */
    private var listener: NavigationItemListener? = null


    /**
     * Receives the same codes as the TAB constants, for example 3 for the course tab.
     */
    interface NavigationItemListener {
        fun onNavigationItemSelected(position: Int)
    }

    /**
     * 底部图标被选中的样式
     */
    fun applySelectedStyle(position: Int) {
        // A code outside the five constants, such as -1 or 2, matches no branch and leaves every
        // tab unchanged.
        when (position) {
            TAB_HOME -> {
                binding.ivHomeIcon.setImageResource(R.mipmap.ic_home_selected)
                binding.tvHomeTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }
            TAB_COURSE -> {
                binding.ivCourseIcon.setImageResource(R.mipmap.icon_course_selected)
                binding.tvCourseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }
            TAB_ANALYSE -> {
                binding.ivAnalyseIcon.setImageResource(R.mipmap.icon_circle_selected)
                binding.tvAnalyseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

            TAB_ROUTE -> {
                binding.ivRouteIcon.setImageResource(R.mipmap.icon_rounte_selected)
                binding.tvRouteTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

            TAB_MINE -> {
                binding.ivMineIcon.setImageResource(R.mipmap.icon_me_selected)
                binding.tvMineTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

        }
    }

    /**
     * 改变应用更新小红点的显示
     */
    fun changeAppUpdateRedPointStatus(show: Boolean) {
        if (show) {
            binding.viewDotAuthorCount.visible()
        } else {
            binding.viewDotAuthorCount.gone()
        }
    }


    fun changeRedPointStatus(count: Int, type: Int) {
        // Only type 5, the same value as the last tab's code, updates the counter. Any other type
        // is ignored.
        if (type == 5) {
            if (count > 0) {
                binding.tvMineMsgCount.visible()
            } else {
                binding.tvMineMsgCount.gone()
            }
            // The text is set even when the counter is hidden. For example, 150 shows "99+", 42
            // shows "42", and 0 sets "0" while the view is gone.
            if (count > 99) {
                binding.tvMineMsgCount.text = "99+"
            } else {
                binding.tvMineMsgCount.text = count.toString()
            }

        }
    }


    /**
     * 底部选中图标为普通图标时的样式
     */
    fun applyNormalStyle(position: Int) {
        when (position) {
            TAB_HOME -> {
                binding.ivHomeIcon.setImageResource(R.mipmap.ic_home_default)
                binding.tvHomeTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }
            TAB_COURSE -> {
                binding.ivCourseIcon.setImageResource(R.mipmap.icon_course_default)
                binding.tvCourseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))

            }
            TAB_ANALYSE -> {
                binding.ivAnalyseIcon.setImageResource(R.mipmap.icon_circle_default)
                binding.tvAnalyseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))

            }

            TAB_ROUTE -> {
                binding.ivRouteIcon.setImageResource(R.mipmap.icon_rounte_default)
                binding.tvRouteTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }

            TAB_MINE -> {
                binding.ivMineIcon.setImageResource(R.mipmap.icon_me_default)
                binding.tvMineTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))

            }
        }
    }

    /**
     * 根据类型获取对应的导航项view
     */
    fun getItemViewByType(type: Int): View? {
        // Maps a tab code to its container view. Unknown codes, including 2, return null.
        return when (type) {
            TAB_HOME -> {
                binding.itemHome
            }
            TAB_ROUTE -> {
                binding.itemRoute
            }
            TAB_COURSE -> {
                binding.itemCourse
            }
            TAB_ANALYSE -> {
                binding.itemAnalyse
            }
            TAB_MINE -> {
                binding.itemMine
            }
            else -> {
                null
            }

        }
    }


    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so no callback is made.
        val id = v?.id
        when (id) {
            R.id.item_home -> {
                listener?.onNavigationItemSelected(0)
            }
            R.id.item_course -> {
                listener?.onNavigationItemSelected(3)
            }
            R.id.item_analyse -> {
                listener?.onNavigationItemSelected(4)
            }
            R.id.item_route -> {
                listener?.onNavigationItemSelected(1)
            }
            R.id.item_mine -> {
                listener?.onNavigationItemSelected(5)
            }
        }
    }


    fun setOnNavigationItemSelectedListener(listener: NavigationItemListener) {
        // Only one listener is kept; each call replaces the previous one.
        this.listener = listener
    }

    fun setSelectedItem(item: Int) {
        // Selecting the current tab again returns early, so its styling is not redone.
        if (item == selectedItem) {
            return
        }
        selectedItem = item
        // Because of the early return, lastSelectedItem always differs from the new code, so the
        // reset cannot undo the new highlight. For example, selecting 0 and then 3 highlights 3,
        // resets 0, and stores 3 as the last selection.
        applySelectedStyle(selectedItem)
        applyNormalStyle(lastSelectedItem)
        lastSelectedItem = selectedItem
    }

    companion object {
        /**
         * These codes are shared by the style methods, getItemViewByType and the values onClick
         * sends to the listener.
         */
        private const val TAB_HOME = 0
        private const val TAB_ROUTE = 1
        private const val TAB_COURSE = 3
        private const val TAB_ANALYSE = 4
        private const val TAB_MINE = 5
    }
}
