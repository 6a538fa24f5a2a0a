/*
 * Shows a full-screen confirmation with a message supplied by the caller, a close icon and a
 * confirm button. newInstance sets the message text and the onConfirm callback directly on the
 * instance instead of through arguments, and onViewCreated reads both when the view is built.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogInviteCircleConfirmBinding
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

/**
 * 邀请入圈二次确认弹窗
 */
class InviteCircleConfirmDialog : BaseDialogFragment<DialogInviteCircleConfirmBinding>() {

    companion object {
        fun newInstance(
            content: String,
            callback: () -> Unit
        ): InviteCircleConfirmDialog {
            val dialog = InviteCircleConfirmDialog()
            dialog.message = content
            dialog.onConfirm = callback
            return dialog
        }
    }

    /**
     * Runs before dismissal when confirm is tapped. If it is left null, confirm only closes the
     * dialog.
     */
    var onConfirm: (() -> Unit)? = null
    /**
     * Shown as-is in tvMessageContent. It starts empty, and a null value leaves the text view
     * empty.
     */
    var message: String? = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogInviteCircleConfirmBinding
        get() = DialogInviteCircleConfirmBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back key cannot cancel the dialog. The close icon dismisses it without calling
        // onConfirm.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(true)
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessageContent.text = message
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
