/*
 * Shows a title, a message and one confirm button in a frameless dialog that fills the screen.
 * show puts the three texts into fragment arguments and keeps the listener in a field. When
 * confirm is tapped, the listener runs first and the dialog is then dismissed.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import app.dallatra.com.databinding.DialogMessageBinding

import cn.evvitra.ad.inland.util.ConfirmDialogListener

import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class MessageDialog : BaseDialogFragment<DialogMessageBinding>() {

    /**
     * Kept only in memory, not in arguments, and nulled in onDestroy so the fragment drops its
     * reference.
     */
    private var listener: ConfirmDialogListener? = null

    companion object {
        const val TITLE_KEY = "MESSAGE_TITLE"
        const val CONTENT_KEY = "MESSAGE_CONTENT"
        const val CONFIRM_KEY = "MESSAGE_CONFIRM"
        val TAG = MessageDialog::class.java.simpleName

        /**
         * Every parameter defaults to null. A null title or content shows as empty text, and a
         * null or empty confirm keeps the button's layout label.
         */
        fun show(fm: FragmentManager, title:String? = null, content:String? = null, confirm:String? = null,listener:ConfirmDialogListener? = null) {
            MessageDialog().apply {
                this.listener = listener
                val args = Bundle()
                args.putString(TITLE_KEY, title)
                args.putString(CONTENT_KEY, content)
                args.putString(CONFIRM_KEY, confirm)
                arguments = args
            }.showSelf(fm, "MessageDialog")
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMessageBinding
        get() = DialogMessageBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sizes the window to match the screen on both axes, so the layout draws its own backdrop.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be chosen before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessageTitle?.text = arguments?.getString(TITLE_KEY)
        binding.tvMessageContent?.text = arguments?.getString(CONTENT_KEY)
        val confirm = arguments?.getString(CONFIRM_KEY)
        // TextUtils.isEmpty is true for both null and "", so either one leaves the existing button
        // text.
        if (!TextUtils.isEmpty(confirm)){
            binding.btnConfirm?.text = confirm
        }
        binding.btnConfirm?.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    /**
     * The callback runs before dismissal, while the fragment is still attached.
     */
    private fun onConfirmClicked(view: View) {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

}
