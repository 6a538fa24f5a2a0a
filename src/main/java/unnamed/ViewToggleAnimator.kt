/*
 * Shows and hides a container with a slide-and-fade animation. The container's visibility is the
 * only record of whether it is open. Collapse slides the content up by its own height while fading
 * both views, then sets the container GONE. Expand makes the container visible and slides the
 * content down from that offset to where it belongs.
 */
package unnamed

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object ViewToggleAnimator {
    fun collapse(container: View, contentView: View, duration: Long = 250) {
        if (container.visibility != View.VISIBLE) return // 已经是收起状态，直接返回
        // A view that has not been laid out has height 0, so it is measured. Content that measures
        // 120 px slides to -120.
        val contentHeight = if (contentView.height > 0) contentView.height else measureHeight(contentView)
        contentView.animate()
            .translationY(-contentHeight.toFloat()) // 向上移动自身高度
            .alpha(0f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { resetTranslationY(contentView) } // 重置位移以便下次展开
            .start()
        // The container stays VISIBLE until this end action runs, so a toggle during collapse
        // calls collapse again rather than expand.
        container.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { hideView(container) }
            .start()
    }

    // 展开逻辑：从上往下展开
    fun expand(container: View, contentView: View, duration: Long = 250) {
        if (container.visibility == View.VISIBLE) return // 已经是展开状态，直接返回
        val contentHeight = if (contentView.height > 0) contentView.height else measureHeight(contentView)
        // Visibility must be set and alpha set to 0 before animating, or the container would
        // appear fully shown before the fade in.
        container.visibility = View.VISIBLE
        container.alpha = 0f
        container.animate()
            .alpha(1f)
            .setDuration(duration)
            .start()
        // This starting offset mirrors the collapse distance, so with a 120 px height the content
        // moves from -120 to 0.
        contentView.translationY = -contentHeight.toFloat() // 初始状态：隐藏在可视区域上方
        contentView.alpha = 0f
        contentView.animate()
            .translationY(0f) // 向下移动至原位置，形成从上往下的展开效果
            .alpha(1f)
            .setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    // 开关切换
    fun toggle(container: View, contentView: View, duration: Long = 250) {
        if (container.visibility == View.VISIBLE) collapse(container, contentView, duration) else expand(container, contentView, duration)
    }

    /**
     * UNSPECIFIED specs with size 0 place no limit on the view, so measuredHeight is the height it
     * wants rather than one clipped by a parent.
     */
    private fun measureHeight(view: View): Int {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        return view.measuredHeight
    }

    // 重置位移
    private fun resetTranslationY(contentView: View) {
        contentView.translationY = 0f
    }

    // 隐藏View
    private fun hideView(container: View) {
        container.visibility = View.GONE
    }
}
