/*
 * Shows a message dialog whose title and content travel in the fragment arguments, so they are
 * read again whenever the view is rebuilt, while the listener is a plain property. Every button
 * closes the dialog, and cancel and confirm notify the listener first. A String "DISSMISS_DIALOG"
 * posted on RxNPBusUtils.rxBus also closes it. The subscription is handed to RxLifecycleBinder in
 * onViewCreated, and RxNPBusUtils.unRegister is called with this fragment in onDestroy.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogModeMessageBinding
import com.velviren.stepcounter.utils.RxLifecycleBinder
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R
import com.velviren.stepcounter.utils.RxNPBusUtils

class CommonMessageDialog : BaseDialogFragment<DialogModeMessageBinding>() {

    var listener: ConfirmDialogListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogModeMessageBinding
        get() = DialogModeMessageBinding::inflate

    companion object {

        val TAG: String = CommonMessageDialog::class.java.simpleName
        const val TITLE_ARG = "MESSAGE_TITLE"
        const val CONTENT_ARG = "MESSAGE_CONTENT"

        fun newInstance(
            title: String? = null,
            content: String? = null,
            listener: ConfirmDialogListener? = null
        ): CommonMessageDialog {
            return CommonMessageDialog().apply {
                this.listener = listener
                // A null title or content is stored as is and shows as empty text.
                arguments = Bundle().apply {
                    putString(TITLE_ARG, title)
                    putString(CONTENT_ARG, content)
                }
            }
        }
    }

    private fun onCancelClicked(view: View?) {
        this.listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun onCloseClicked(view: View?) {
        // The close icon skips the listener entirely.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View?) {
        this.listener?.onConfirm()
        // Confirm always dismisses after the listener returns; there is no dismissOnConfirm switch
        // here.
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setGravity(17)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.BaseDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerInBus call in onViewCreated, keyed by this same fragment.
        RxNPBusUtils.unRegister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessageTitle?.text = arguments?.getString(TITLE_ARG)
        binding.tvMessageContent?.text = arguments?.getString(CONTENT_ARG)
        // Lets long content scroll inside the TextView itself.
        binding.tvMessageContent?.movementMethod = ScrollingMovementMethod.getInstance()
        // Closes the dialog when the dismiss event is posted on the bus
        val disposable = RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            // Other String values on the bus are ignored; only this exact value dismisses the
            // dialog.
            when (it) {
                "DISSMISS_DIALOG" -> {
                    this.dismissAllowingStateLoss()
                }
            }
        }
        // Registered once per view creation, so every rebuilt view adds another subscription under
        // this fragment.
        RxLifecycleBinder.registerInBus(disposable, this)
        binding.btnCancel?.setOnClickListener { onCancelClicked(it) }
        binding.icClose?.setOnClickListener { onCloseClicked(it) }
        binding.btnConfirm?.setOnClickListener { onConfirmClicked(it) }
    }
}
