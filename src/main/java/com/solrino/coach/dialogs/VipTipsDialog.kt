/*
 * Shows a full-screen, non-cancelable dialog with a title, message and confirm label passed to
 * newInstance. newInstance sets plain fields, not a Bundle, so the values exist only on the
 * instance it builds. The mode field decides what the dialog does: mode 0 opens VipActivity on
 * confirm, and mode 1 sends a "vipRewardTips" config update through the view model once the view
 * is created.
 */
package com.solrino.coach.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.dallatra.com.databinding.DialogVipTipsBinding
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.pay.VipActivity
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.core.R

class VipTipsDialog : BaseDialogFragment<DialogVipTipsBinding>() {
    private var title = ""
    private var content = ""
    private var confirmText = ""
    /**
     * 0 opens VipActivity on confirm and 1 records the config on view creation; any other value
     * only dismisses.
     */
    private var mode = 0
    private val userViewModel: UserViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVipTipsBinding
        get() = DialogVipTipsBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the window to fill the screen; null checks cover a fragment with no dialog or
        // window.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setGravity(Gravity.CENTER)
        }
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        // Blocks back-button dismissal, so the confirm button and close icon are the only exits.
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessageTitle.text = title
        binding.tvMessageContent.text = content
        binding.btnConfirm.text = confirmText
        if (mode == 1) {
            // Runs on every view creation, so a recreated view sends the update again.
            userViewModel.updateConfig("vipRewardTips", 1)
        }
        binding.btnConfirm.setOnClickListener {
            if (mode == 0) {
                val context = requireContext()
                context.startActivity(Intent(context, VipActivity::class.java))
            }
            // Dismisses without throwing even if the click arrives after state is saved.
            dismissAllowingStateLoss()
        }
        binding.icClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The default mode 0 gives the variant whose confirm opens VipActivity.
         */
        fun newInstance(title: String, content: String, confirm: String = "去开通", mode: Int = 0) =
            VipTipsDialog().apply {
                this.title = title
                this.content = content
                this.confirmText = confirm
                this.mode = mode
            }
    }
}
