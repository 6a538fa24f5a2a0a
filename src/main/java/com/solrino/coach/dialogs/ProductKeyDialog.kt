/*
 * Shows a full-screen dialog with a title and a product key, and copies that key when the user
 * confirms. newInstance puts the title and content into the arguments bundle, and onViewCreated
 * reads them back to fill the views. The callback, by contrast, is held only as a plain field.
 * Each of the three buttons ends in dismissAllowingStateLoss. A string event on the shared bus can
 * also close the dialog; it is subscribed in onViewCreated and unregistered in onDestroy.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dallatra.com.databinding.DialogProductKeyBinding
import cn.evvitra.ad.inland.util.ClipboardHelper
import cn.evvitra.ad.inland.util.ProductKeyCallback
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.toast
import com.velviren.core.R
import com.velviren.stepcounter.utils.RxNPBusUtils

class ProductKeyDialog : DialogFragment() {
    lateinit var binding: DialogProductKeyBinding
    var callback: ProductKeyCallback? = null
    /**
     * Set from the arguments in onViewCreated, so it is still null if onConfirmClick were reached
     * before the view exists.
     */
    private var content: String? = null

    companion object {
        fun newInstance(
            title: String? = null,
            content: String? = null,
            callback: ProductKeyCallback? = null
        ): ProductKeyDialog {
            val alertDialog = ProductKeyDialog()
            alertDialog.callback = callback
            val msg = Bundle()
            msg.putString(TITLE_KEY, title)
            msg.putString(CONTENT_KEY, content)
            alertDialog.arguments = msg
            return alertDialog
        }

        val TAG = ProductKeyDialog::class.java.simpleName
        const val TITLE_KEY = "MESSAGE_TITLE"
        const val CONTENT_KEY = "MESSAGE_CONTENT"
    }

    /**
     * Cancel notifies the callback before dismissing, while the close icon only dismisses.
     */
    fun onCancelClick(view: View) {
        callback?.onCancel()
        dismissAllowingStateLoss()
    }

    fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * onConfirm runs first, then the key is copied and the toast shown; a null content copies an
     * empty string.
     */
    fun onConfirmClick(view: View) {
        callback?.onConfirm()
        // 复制到粘贴板
        ClipboardHelper.copyToClipboard(requireContext(), content ?: "")
        toast("复制卡密成功")
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Placed here rather than in onCreate because the dialog window exists only after the
        // dialog has been created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Runs after the touch-outside flag, so neither back press nor outside touches cancel;
        // only the buttons or the bus event close it.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogProductKeyBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unRegister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content = arguments?.getString(CONTENT_KEY)
        binding.tvMessageTitle?.text = arguments?.getString(TITLE_KEY)
        binding.tvMessageContent?.text = content

        // Any String posted on the bus is received, but only an exact match of this literal
        // dismisses.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "DISSMISS_DIALOG") {
                dismissAllowingStateLoss()
            }
        }.registerInBus(this)

        binding.btnCancel?.setOnClickListener(::onCancelClick)
        binding.icClose?.setOnClickListener(::onCloseClick)
        binding.btnConfirm?.setOnClickListener(::onConfirmClick)
    }
}
