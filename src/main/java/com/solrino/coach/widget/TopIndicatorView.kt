/*
 * A two-tab switch for score and distance, with a slider bar that animates under the chosen tab. A
 * click sets selectedItem, whose setter restyles both buttons and starts the slider animation. The
 * listener is told of the new tab only when that animation ends without being cancelled, so rapid
 * taps report only the last tab. selectedItem starts at -1, so no tab is styled until the first
 * click.
 */
package com.solrino.coach.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.dallatra.com.databinding.LayoutRankIndicatorBinding
import com.hjq.base.R
import com.luck.picture.lib.utils.DensityUtil

/**
 * The view is its own click listener; both buttons route to onClick.
 */
class TopIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var binding: LayoutRankIndicatorBinding

    init {
        binding = LayoutRankIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

        setupClickListeners()
    }

    interface NavigationItemListener {
        fun onNavigationItemSelected(position: Int)
    }

    private var listener: NavigationItemListener? = null

    private var displayedItem: Int = -1
    /**
     * Repeats are ignored, so tapping the tab already selected neither restarts the slider nor
     * notifies the listener again.
     */
    private var selectedItem: Int = -1
        set(value) {
            if (value == field) {
                return
            }
            field = value
            updateTabStyles(field)
            displayedItem = selectedItem
        }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnNavigationItemSelectedListener(listener: NavigationItemListener) {
        this.listener = listener
    }

    private fun setupClickListeners() {
        binding.btnRankScore.setOnClickListener(this)
        binding.btnRankDistance.setOnClickListener(this)
    }

    /**
     * Only indices 0 and 1 change anything; for example -1 leaves both buttons unstyled.
     */
    private fun updateTabStyles(selectedIndex: Int) {
        when (selectedIndex) {
            0 -> {
                binding.btnRankScore.setTextColor(Color.BLACK)
                // The dimmed colour comes from com.hjq.base.R, the R imported at the top, not from
                // the app's R.
                binding.btnRankDistance.setTextColor(
                    resources.getColor(
                        R.color.white60
                    )
                )
                binding.btnRankScore.typeface = Typeface.DEFAULT_BOLD
                binding.btnRankDistance.typeface = Typeface.DEFAULT
                animateSlider(0)
            }

            1 -> {
                binding.btnRankDistance.setTextColor(Color.BLACK)
                binding.btnRankScore.setTextColor(
                    resources.getColor(
                        R.color.white60
                    )
                )
                binding.btnRankScore.typeface = Typeface.DEFAULT
                binding.btnRankDistance.typeface = Typeface.DEFAULT_BOLD

                animateSlider(1)
            }
        }
    }

    private var sliderAnimator: ValueAnimator? = null

    private fun animateSlider(position: Int) {
        // The slider moves 70dp per tab; at density 2, tab 0 is 0px and tab 1 is 140px.
        val targetX = position * DensityUtil.dip2px(context, 70f)
        // Cancelling the running animator stops two animators from writing translationX. Its
        // cancel callback sets that animator's flag, so it never notifies.
        sliderAnimator?.cancel()
        // The animation starts from the current translationX, so an interrupted slide carries on
        // from mid-way instead of jumping.
        val animator = ValueAnimator.ofFloat(binding.slider.translationX, targetX.toFloat())
        sliderAnimator = animator
        animator.addUpdateListener { animation ->
            binding.slider.translationX = animation.animatedValue as Float
        }
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            // Each animator has its own flag, so cancelling one does not silence the next.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Android calls onAnimationEnd after onAnimationCancel as well, so the flag is
                // what suppresses the callback for cancelled slides.
                if (!cancelled) listener?.onNavigationItemSelected(position)
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    override fun onClick(v: View?) {
        // A null view has a null id, so it matches no branch.
        when (v?.id) {
            // This R is named in full because the imported R belongs to com.hjq.base.
            app.dallatra.com.R.id.btn_rank_score -> {
                selectedItem = 0
            }

            app.dallatra.com.R.id.btn_rank_distance -> {
                selectedItem = 1
            }
        }
    }
}
