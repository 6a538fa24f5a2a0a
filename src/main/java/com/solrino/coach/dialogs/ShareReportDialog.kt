/*
 * Shows a full-width dialog along the bottom of the screen with three share targets; tapping one
 * passes a number code to the listener and then closes the dialog. show creates the dialog, sets
 * the listener and displays it. onViewCreated wires the targets through click streams throttled to
 * one event per second, so rapid taps report at most once per second. With no listener set, a
 * share tap still closes the dialog but reports nothing.
 */
package com.solrino.coach.dialogs

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogShareReportBinding
import cn.evvitra.ad.inland.util.ShareReportListener
import com.solrino.coach.base.BaseDialogFragment
import java.util.concurrent.TimeUnit

class ShareReportDialog : BaseDialogFragment<DialogShareReportBinding>()  {

    /**
     * Held only as a field on this instance, so it must be set before the dialog is shown; while
     * it is null, every share tap just closes the dialog.
     */
    var listener : ShareReportListener? = null

    private fun onCancelClick(view: View){
        dismissAllowingStateLoss()
    }

    companion object {
        val TAG = ShareReportDialog::class.java.simpleName
        fun show(fm : FragmentManager, listener: ShareReportListener){
            val drivesDialog = ShareReportDialog()
            drivesDialog.listener = listener
            // Registers the dialog under the tag "DrivesTypeDialog", which is the tag any lookup
            // of this fragment by tag must use.
            drivesDialog.showSelf(fm, "DrivesTypeDialog")
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogShareReportBinding
        get() = DialogShareReportBinding::inflate

    private fun onLinkClick(o : Any){
        // Code 3 means the link option; the WeChat friends and circle handlers below send 2 and 1.
        listener?.reportShare(3)
        dismissAllowingStateLoss()
    }

    private fun onWechatFriendsClick(o : Any){
        listener?.reportShare(2)
        dismissAllowingStateLoss()
    }

    private fun onWechatCircleClick(o : Any){
        listener?.reportShare(1)
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full width and content height, together with bottom gravity, keep the dialog pinned to
        // the lower edge of the screen; outside taps and the back key both cancel it.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setWindowAnimations(R.style.main_menu_animStyle)
        }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.velviren.core.R.style.BaseDialog)

    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // throttleFirst lets the first click through and drops any further clicks for the next
        // second.
        binding.llWechatCircle.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onWechatCircleClick);
        binding.llWechatFriends.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onWechatFriendsClick);
        binding.llLink.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onLinkClick);
        // btnCancel is nullable in the binding, so when the layout has no such button no cancel
        // handler is attached, and only outside taps or the back key close the dialog.
        binding.btnCancel?.setOnClickListener(this::onCancelClick)
    }
}
