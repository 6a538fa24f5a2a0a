/*
 * Shows a bottom sheet that lists the usable coupons, one row each; tapping a row toggles that
 * coupon's id in a private selection set. onCreate builds the highlighted tip, the rows or an
 * empty-state text, and then caps the height of the scroll area. updateCouponRow keeps each row's
 * icon, selected flag and spoken description in step with the set after every change. Each toggle
 * passes a copy of the set to onSelectionChanged, so callers never hold the live set.
 */
package com.solrino.coach.dialogs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import app.dallatra.com.R
import app.dallatra.com.databinding.DialogCouponPickerBinding

import cn.evvitra.ad.inland.util.CouponRowBinder

import com.solrino.coach.model.UsableCoupon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CouponPickerDialog(
    context: Context,
    private val coupons: List<UsableCoupon>,
    selectedIds: Set<Long>,
    private val onSelectionChanged: (Set<Long>) -> Unit
) : BottomSheetDialog(context) {
    /**
     * Mutable copy of the passed-in ids. Ids that get no row here, such as those of unusable
     * coupons, stay in it untouched.
     */
    private val selectedIds = selectedIds.toMutableSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCouponPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.couponClose.setOnClickListener { dismiss() }

        // Only usable coupons get rows, and distinctBy keeps the first coupon for each id, so one
        // id never maps to two rows.
        val available = coupons.filter(UsableCoupon::usable).distinctBy(UsableCoupon::id)
        val availableCount = available.size.toString()
        // Highlight the count that follows the two-character prefix
        binding.couponTip.text = SpannableString("您有${availableCount}张优惠券可用，会员优惠券可叠加使用").apply {
            // Both spans cover the digits of the count: with 3 coupons they span indexes 2 to 3,
            // and with 12 they span 2 to 4.
            setSpan(
                ForegroundColorSpan(0xFF6E9F27.toInt()),
                2,
                2 + availableCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(RelativeSizeSpan(1.4f), 2, 2 + availableCount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        available.forEach { coupon ->
            val row = layoutInflater.inflate(R.layout.item_coupon_choice, binding.couponChoices, false)
            CouponRowBinder.bind(row, coupon.name, coupon.amount, null, coupon.expireTime, coupon.grantTime)

            val check = row.findViewById<ImageView>(R.id.coupon_check)
            // Draws the starting state before the click listener exists, so ids that were passed
            // in already show as checked.
            updateCouponRow(coupon, check, row)
            // Screen readers announce the row as a checkbox whose checked state comes from
            // row.isSelected, which updateCouponRow sets.
            ViewCompat.setAccessibilityDelegate(row, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = "android.widget.CheckBox"
                    info.isCheckable = true
                    info.isChecked = row.isSelected
                }
            })
            row.setOnClickListener {
                // Removes the id when the coupon is not usable or is already chosen, and adds it
                // otherwise. The row is then redrawn and a snapshot of the set is reported.
                if (!coupon.usable() || selectedIds.contains(coupon.id)) {
                    selectedIds.remove(coupon.id)
                } else {
                    selectedIds.add(coupon.id)
                }
                updateCouponRow(coupon, check, row)
                onSelectionChanged(selectedIds.toSet())
            }
            binding.couponChoices.addView(
                row,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dpToPx(10) }
            )
        }

        // With no usable coupons, a centered placeholder text 72dp tall takes the place of the
        // list.
        if (available.isEmpty()) {
            binding.couponChoices.addView(
                TextView(context).apply {
                    text = "暂无可用优惠券"
                    textSize = 14f
                    setTextColor(0xFF999999.toInt())
                    gravity = Gravity.CENTER
                },
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(72)
                )
            )
        }
        // Measures the list at full screen width with unbounded height to learn its natural height
        // before layout.
        binding.couponChoices.measure(
            View.MeasureSpec.makeMeasureSpec(
                context.resources.displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // On a 2000px-tall screen, a 1400px list is capped at 1000px and scrolls, while a 600px
        // list keeps its 600px.
        binding.couponScroll.layoutParams.height =
            minOf(
                binding.couponChoices.measuredHeight,
                (context.resources.displayMetrics.heightPixels * 0.5f).toInt()
            )

        setOnShowListener {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundColor(Color.TRANSPARENT)
            // Opens the sheet fully and lets a downward drag dismiss it without stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            window?.navigationBarColor = Color.WHITE
        }
    }

    private fun updateCouponRow(coupon: UsableCoupon, check: ImageView, row: View) {
        val selected = selectedIds.contains(coupon.id)
        check.setImageResource(if (selected) R.drawable.ic_coupon_checked else R.drawable.ic_coupon_unchecked)
        row.isSelected = selected
        // Appends one of two fixed status words to the coupon name, so the spoken label changes
        // with the selection.
        row.contentDescription = coupon.name + "，" + if (selected) "已选中" else "未选中"
    }

    private fun dpToPx(value: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28px.
        return (value * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
