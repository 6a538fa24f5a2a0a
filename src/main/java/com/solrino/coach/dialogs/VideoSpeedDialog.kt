/*
 * Shows a full-height speed picker panel on the end edge of the screen and hands the chosen
 * playback rate to a callback. The style is set in onCreate, before the dialog is built. The
 * window is sized, dimmed and made immersive in onActivityCreated, once the dialog window exists.
 * Each of the six labels passes its rate to the callback and then paints itself green and the
 * other five white. The highlight lives only in those text colors, so nothing marks a speed until
 * the first tap.
 */
package com.solrino.coach.dialogs

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import app.dallatra.com.R
import app.dallatra.com.databinding.DialogVideoSpeedBinding

import com.solrino.coach.base.BaseDialogFragment

class VideoSpeedDialog : BaseDialogFragment<DialogVideoSpeedBinding>() {
    /**
     * Only newInstance sets this field. On a dialog built any other way it stays null, and taps
     * then only recolor the labels.
     */
    private var speedCallback: ((Float) -> Unit)? = null

    /**
     * Supplies the generated inflate function for this dialog's view binding type.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVideoSpeedBinding
        get() = DialogVideoSpeedBinding::inflate

    companion object {
        /**
         * The callback is stored straight into the field rather than in the fragment arguments.
         */
        fun newInstance(callback: (Float) -> Unit): VideoSpeedDialog {
            return VideoSpeedDialog().apply {
                speedCallback = callback
            }
        }
    }

    /**
     * The dialog window is available by this point. Gravity END, wrap-content width and
     * match-parent height together give a strip running the full height of the end edge.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.END)
        // 设置点击外部可关闭
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            setDimAmount(0.5f) // 设置背景变暗 (0.0-1.0)
            // The edited attributes are assigned back so the window applies the new width and
            // height.
            attributes = layoutParams
            // Hide system bars
            hideSystemBars(this)
        }
        // Back presses also dismiss, in addition to taps outside the panel.
        dialog?.setCancelable(true)
    }

     /**
      * On API 30 and above, both bars are hidden through the insets controller, and a swipe brings
      * them back only briefly. On older releases the legacy flags do the same job, and the layout
      * flags keep content laid out as if the bars were gone.
      */
     fun hideSystemBars(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The controller can be null, and in that case the bars are left as they are.
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog style only takes effect if it is set before the dialog is created, which is why
        // it is done here rather than in onViewCreated.
        setStyle(STYLE_NORMAL, com.velviren.core.R.style.RightSlideDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every handler invokes the callback before recoloring. For example, a tap on tv125f sends
        // 1.25f, turns tv125f green and sets the other five labels white.
        binding.tv2f.setOnClickListener {
            speedCallback?.invoke(2f)
            binding.tv2f.setTextColor(resources.getColor(R.color.color_84B735))
            binding.tv15f.setTextColor(resources.getColor(R.color.white))
            binding.tv125f.setTextColor(resources.getColor(R.color.white))
            binding.tv1f.setTextColor(resources.getColor(R.color.white))
            binding.tv075f.setTextColor(resources.getColor(R.color.white))
            binding.tv05f.setTextColor(resources.getColor(R.color.white))
        }
        binding.tv15f.setOnClickListener {
            speedCallback?.invoke(1.5f)
            binding.tv2f.setTextColor(resources.getColor(R.color.white))
            binding.tv15f.setTextColor(resources.getColor(R.color.color_84B735))
            binding.tv125f.setTextColor(resources.getColor(R.color.white))
            binding.tv1f.setTextColor(resources.getColor(R.color.white))
            binding.tv075f.setTextColor(resources.getColor(R.color.white))
            binding.tv05f.setTextColor(resources.getColor(R.color.white))
        }
        binding.tv125f.setOnClickListener {
            speedCallback?.invoke(1.25f)
            binding.tv2f.setTextColor(resources.getColor(R.color.white))
            binding.tv15f.setTextColor(resources.getColor(R.color.white))
            binding.tv125f.setTextColor(resources.getColor(R.color.color_84B735))
            binding.tv1f.setTextColor(resources.getColor(R.color.white))
            binding.tv075f.setTextColor(resources.getColor(R.color.white))
            binding.tv05f.setTextColor(resources.getColor(R.color.white))
        }
        binding.tv1f.setOnClickListener {
            speedCallback?.invoke(1f)
            binding.tv2f.setTextColor(resources.getColor(R.color.white))
            binding.tv15f.setTextColor(resources.getColor(R.color.white))
            binding.tv125f.setTextColor(resources.getColor(R.color.white))
            binding.tv1f.setTextColor(resources.getColor(R.color.color_84B735))
            binding.tv075f.setTextColor(resources.getColor(R.color.white))
            binding.tv05f.setTextColor(resources.getColor(R.color.white))
        }
        binding.tv075f.setOnClickListener {
            speedCallback?.invoke(0.75f)
            binding.tv2f.setTextColor(resources.getColor(R.color.white))
            binding.tv15f.setTextColor(resources.getColor(R.color.white))
            binding.tv125f.setTextColor(resources.getColor(R.color.white))
            binding.tv1f.setTextColor(resources.getColor(R.color.white))
            binding.tv075f.setTextColor(resources.getColor(R.color.color_84B735))
            binding.tv05f.setTextColor(resources.getColor(R.color.white))
        }
        // This is the slowest option, sending 0.5f. It recolors the same six labels, so adding a
        // label means updating every handler.
        binding.tv05f.setOnClickListener {
            speedCallback?.invoke(0.5f)
            binding.tv2f.setTextColor(resources.getColor(R.color.white))
            binding.tv15f.setTextColor(resources.getColor(R.color.white))
            binding.tv125f.setTextColor(resources.getColor(R.color.white))
            binding.tv1f.setTextColor(resources.getColor(R.color.white))
            binding.tv075f.setTextColor(resources.getColor(R.color.white))
            binding.tv05f.setTextColor(resources.getColor(R.color.color_84B735))
        }

    }
}
