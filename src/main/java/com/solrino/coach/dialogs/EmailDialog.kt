/*
 * Shows a full-screen dialog where the user types an email address to bind a new email or change
 * an existing one. The UPDATE_EMAIL argument, set by show, chooses the title and whether the tips
 * line is shown. A text watcher keeps the email field in step with the input box. On a throttled
 * confirm tap, the address is checked before it is passed to the caller's listener and the dialog
 * is closed.
 */
package com.solrino.coach.dialogs

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dallatra.com.databinding.DialogChangeEmailBinding
import cn.evvitra.ad.inland.util.OnEmailConfirmListener
import com.velviren.core.ext.isEmail
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R
import java.util.concurrent.TimeUnit

/**
 * 邮箱弹窗
 */
class EmailDialog : BaseDialogFragment<DialogChangeEmailBinding>() {
    private var confirmListener: OnEmailConfirmListener? = null
    /**
     * Holds the latest text of the input box. It starts empty, so confirming before any typing
     * shows the "enter email" toast.
     */
    private var email = ""

    companion object {
        val TAG: String = EmailDialog::class.java.simpleName
        const val UPDATE_EMAIL = "update_email"
        /**
         * The listener is set on the instance, and only the mode flag goes into the arguments
         * bundle.
         */
        fun show(
            manager: FragmentManager,
            updateEmail: Boolean = false,
            confirmListener: OnEmailConfirmListener?
        ) {
            val dialog = EmailDialog()
            dialog.confirmListener = confirmListener
            val args = Bundle()
            args.putBoolean(UPDATE_EMAIL, updateEmail)
            dialog.arguments = args
            dialog.show(manager, "UpdateUserDialog")
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogChangeEmailBinding
        get() = DialogChangeEmailBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Tapping outside or pressing back does not close the dialog; only the close area or a
        // valid confirm closes it.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the title and tips keep the values set in the layout.
        arguments?.let { arguments ->
            if (arguments.getBoolean(UPDATE_EMAIL)) {
                binding.tvTitle?.text = "更改邮箱"
                binding.tvTips?.visibility = View.GONE
            } else {
                binding.tvTitle?.text = "绑定邮箱"
                binding.tvTips?.visibility = View.VISIBLE
            }
        }
        binding.etContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                email = text?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Checks run in order: an empty string gets the first toast, and text that fails isEmail
        // gets the second. Only an address that passes both reaches the listener.
        fun onConfirmClick(click: Any?) {
            if (TextUtils.isEmpty(email)) {
                toast("请输入邮箱")
                return
            }
            if (!email.isEmail()) {
                toast("请输入正确邮箱")
                return
            }
            confirmListener?.onConfirmSuccess(email)
            dismissAllowingStateLoss()
        }
        // Example of the throttle: taps at 0 ms and 400 ms produce one confirm, and a tap at 1200
        // ms produces another. This keeps a double tap from calling the listener twice.
        binding.tvConfirm.clicks()
            .throttleFirst(1, TimeUnit.SECONDS) //1秒内最多发送一次
            .subscribe{
                onConfirmClick(it)
            }
        binding.flClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
