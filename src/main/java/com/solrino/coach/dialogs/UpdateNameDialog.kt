/*
 * Shows a nickname-editing dialog that is centered, full width and not cancelable. A text watcher
 * shows a live character count out of 12. The submit handler trims the input and rejects any
 * length outside 2 to 12 before asking UserViewModel to update the nickname. A collector on the
 * view model's updateUserName flow shows a success toast and dismisses the dialog when true
 * arrives.
 */
package com.solrino.coach.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.databinding.DialogUpdateNicknameBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.core.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UpdateNameDialog : BaseDialogFragment<DialogUpdateNicknameBinding>() {

    companion object {
        val TAG: String = UpdateNameDialog::class.java.simpleName
        fun newInstance(): UpdateNameDialog {
            return UpdateNameDialog()
        }
    }

    /**
     * viewModels() scopes this instance to the dialog fragment, so the request and the result flow
     * share one view model.
     */
    private val getViewModel: UserViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUpdateNicknameBinding
        get() = DialogUpdateNicknameBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout is set here because the dialog window exists by now: full width, and only as
        // tall as its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.let {
            // With both flags off, back presses and outside taps are ignored, so only ivClose or a
            // successful update closes the dialog.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(::onCloseClick)

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This counts the raw text, spaces included, so "  ab " shows 5/12 while submit
                // checks the trimmed length 2.
                binding.tvNum.text = "${(s?.toString() ?: "").length}/12"
            }
        })

        binding.btnUpdate.setOnClickListener(::onSubmitClick)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the lifecycle reaches STARTED and is cancelled when it
            // stops.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel.updateUserName.flow.collect(UpdateResultCollector(this@UpdateNameDialog))
            }
        }
    }

    private fun onCloseClick(view: View) {
        this.dismissAllowingStateLoss()
    }

    /**
     * Only true results act; false leaves the dialog open with no message.
     */
    private class UpdateResultCollector(val dialog: UpdateNameDialog) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (value) {
                dialog.toast("设置成功")
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun onSubmitClick(view: View) {
        // Trimming comes before the length checks, so " Bo " becomes "Bo", which is 2 characters
        // and passes.
        val trim = binding.etNickname.text?.trim().toString()
        if (trim.length > 12) {
            toast("用户昵称太长，最多12个字符")
            return
        } else if (trim.length < 2) {
            toast("用户昵称太短，最少2个字符")
            return
        }
        // This is reached only for 2 to 12 characters; the outcome returns through updateUserName
        // to UpdateResultCollector.
        getViewModel.requestUpdateNickName(trim)
    }

}
