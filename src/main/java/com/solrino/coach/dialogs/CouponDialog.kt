/*
 * Displays a full-screen coupon dialog whose card, background image, use button and close icon are
 * resized to fit the window. Each size starts from a dimension resource and is multiplied by one
 * scale factor from scaleCouponViews. That method runs once after the first layout and again on
 * every layout change of the root view. The size setters reassign layout params only when a value
 * differs, so the relayout they trigger settles instead of repeating. The use button opens
 * VipActivity and, like the close icon, dismisses the dialog.
 */
package com.solrino.coach.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.dallatra.com.databinding.DialogCouponBinding

import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.pay.VipActivity
import com.velviren.core.R

import kotlin.math.min
import kotlin.math.roundToInt

class CouponDialog : BaseDialogFragment<DialogCouponBinding>() {

    /**
     * Registered in onViewCreated and removed in onDestroyView, so a resized or rotated window
     * rescales the views.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            scaleCouponViews(view)
        }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> DialogCouponBinding
        get() = DialogCouponBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, and repeated each time the dialog
        // becomes visible. Filling the screen makes the root view's size equal to the space
        // available for scaling.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addOnLayoutChangeListener(layoutChangeListener)
        // Before the first layout the view has zero size and scaleCouponViews would return early;
        // posting runs it after that layout.
        view.post {
            scaleCouponViews(view)
        }
        binding.btnUse.setOnClickListener(::onUseClicked)
        binding.ivClose.setOnClickListener(::onCloseClicked)
    }

    override fun onDestroyView() {
        view?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroyView()
    }

    private fun onUseClicked(v: View) {
        activity?.let {
            startActivity(Intent(it, VipActivity::class.java))
        }
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(v: View) {
        dismissAllowingStateLoss()
    }

    // Shrinks the coupon card and its children to fit the dialog, never above their design size.
    private fun scaleCouponViews(dialogView: View) {
        // An unmeasured view reports zero size, so nothing is computed until layout has run.
        if (dialogView.width <= 0 || dialogView.height <= 0) return
        val resources = dialogView.resources
        val baseCardWidth =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_card_width)
        val baseCardHeight =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_card_container_height)
        val closeHeight =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_close_margin_top)
        val baseCloseSize =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_close_size)
        // The total height stacks the card container, the close icon's top margin and the icon
        // itself, so the close icon has to fit as well.
        val baseTotalHeight = baseCardHeight + closeHeight + baseCloseSize
        val horizontalMargin =
            resources.getDimensionPixelSize(app.dallatra.com.R.dimen.coupon_dialog_horizontal_margin)
        val availableWidth = (dialogView.width - horizontalMargin * 2).coerceAtLeast(0)
        val availableHeight =
            (dialogView.height - dialogView.paddingTop - dialogView.paddingBottom).coerceAtLeast(0)
        // For example, a 1080 px wide view with a 48 px margin leaves 984 px, which is 1.09 of a
        // 900 px card. A 1200 px height over a 1350 px total gives 0.89, so the scale is 0.89 and
        // every size below shrinks by that factor.
        val scale = min(
            1f,
            min(
                availableWidth / baseCardWidth,
                availableHeight / baseTotalHeight
            )
        )
        // This is zero when the margins or padding use up all the space, since the available sizes
        // are clamped to 0.
        if (scale <= 0f) return

        val couponCard = binding.couponCard
        setViewSize(
            couponCard,
            (baseCardWidth * scale).roundToInt(),
            (baseCardHeight * scale).roundToInt()
        )

        val couponBackground = binding.couponBackground
        val baseImageWidth =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_card_width)
        // The background image uses the card height dimension, not the container height used for
        // the card itself.
        val baseImageHeight =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_card_height)
        setViewSize(
            couponBackground,
            (baseImageWidth * scale).roundToInt(),
            (baseImageHeight * scale).roundToInt()
        )

        val btnUse = binding.btnUse
        val baseBtnWidth =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_button_width)
        val baseBtnHeight =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_button_height)
        val baseBtnTop =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_button_top)
        setButtonLayout(
            btnUse,
            (baseBtnWidth * scale).roundToInt(),
            (baseBtnHeight * scale).roundToInt(),
            (baseBtnTop * scale).roundToInt()
        )

        val ivClose = binding.ivClose
        val currentCloseSize =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_close_size)
        setViewSize(
            ivClose,
            (currentCloseSize * scale).roundToInt(),
            (currentCloseSize * scale).roundToInt()
        )

        val currentCloseMargin =
            resources.getDimension(app.dallatra.com.R.dimen.coupon_dialog_close_margin_top)
        setTopMargin(ivClose, (currentCloseMargin * scale).roundToInt())
    }

    private fun setButtonLayout(view: View, width: Int, height: Int, topMargin: Int) {
        val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
        // Gravity is part of the check, so params with any other gravity are rewritten to
        // top-center even when the sizes already match.
        val changed =
            params.width != width || params.height != height || params.topMargin != topMargin || params.gravity != Gravity.TOP or Gravity.CENTER_HORIZONTAL
        if (!changed) return
        params.width = width
        params.height = height
        params.topMargin = topMargin
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        view.layoutParams = params
    }

    private fun setViewSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: return
        // Skipping equal sizes matters: reassigning layoutParams requests a layout, which fires
        // the layout-change listener and calls scaleCouponViews again.
        if (params.width == width && params.height == height) return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    private fun setTopMargin(view: View, topMargin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.topMargin == topMargin) return
        params.topMargin = topMargin
        view.layoutParams = params
    }

    companion object {
        fun newInstance(): CouponDialog = CouponDialog()
    }
}
