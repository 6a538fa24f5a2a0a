/*
 * Shows a centered tip dialog with an icon, a title, body text and a colored confirm button, built
 * through showCommonDialog. That factory puts the display values in the fragment arguments and the
 * confirm callback in a field, then hands the fragment to showSelf. onViewCreated later reads the
 * arguments through the getter properties into the binding's views. Tapping confirm runs the
 * callback and then dismisses the dialog.
 */
package com.solrino.coach.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import app.dallatra.com.databinding.DialogCoreCourseBinding

import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class CoreCourseTipDialogFragment : BaseDialogFragment<DialogCoreCourseBinding>() {
    /**
     * Passed by showCommonDialog in the arguments, so a fragment recreated by the system still
     * shows them; the confirm action is held only in a field, so such a fragment has none.
     */
    val title: String get() = arguments?.getString("title") ?: ""
    val content: String get() = arguments?.getString("content") ?: ""

    @get:DrawableRes
    val tipIconRes: Int get() = arguments?.getInt("tipIconRes", -1) ?: -1

    @get:ColorInt
    val confirmTextColor: Int get() = arguments?.getInt("confirmTextColor", Color.WHITE) ?: Color.WHITE

    private var confirmView: AppCompatTextView? = null
    /**
     * Set only by showCommonDialog before the fragment is shown; when it stays null, tapping
     * confirm only dismisses.
     */
    private var confirmAction: (() -> Unit)? = null

    companion object {
        fun showCommonDialog(
            fragmentManager: FragmentManager,
            @DrawableRes iconRes: Int,
            title: String,
            content: String,
            @ColorInt confirmColor: Int,
            block: () -> Unit
        ) {
            CoreCourseTipDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("tipIconRes", iconRes)
                    putString("title", title)
                    putString("content", content)
                    putInt("confirmTextColor", confirmColor)
                }
                this.confirmAction = block
                showSelf(fragmentManager, "CoreCourseTipDialogFragment")
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogCoreCourseBinding
        get() = DialogCoreCourseBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The width wraps the content, the height fills the screen and the dialog is centered; the
        // safe calls skip this when no dialog exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        // Because cancelable is false, the back key does not close the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.tvTitle.text = title
            it.tvContent.text = content
            it.ivTips.setImageResource(tipIconRes)
            it.tvConfirm.setTextColor(confirmTextColor)
        }
        confirmView = view.findViewById(app.dallatra.com.R.id.tv_confirm)
        binding?.tvConfirm?.setOnClickListener(::handleConfirmClick)
    }

    private fun handleConfirmClick(view: View) {
        // The callback runs before dismissal, and dismissAllowingStateLoss avoids an exception if
        // the tap lands after the host's state was saved.
        confirmAction?.invoke()
        dismissAllowingStateLoss()
    }
}
