/*
 * Dialog fragment base that applies a frameless style, commits itself with state loss allowed, and
 * tells a FragmentCloseHost activity before any dismissal. It owns a lazily created progress
 * dialog, shown through showPD and dismissed in onDetach. Each instance also has a tag that starts
 * as a random UUID.
 */
package com.velviren.core.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.evvitra.ad.inland.util.FragmentCloseHost
import com.velviren.core.R
import com.velviren.core.widget.ProgressDialog
import java.util.UUID

abstract class BaseDialogFragment : DialogFragment(){
    @get:JvmName("progressDialogLazy") private val progressDialog: BaseDialog by lazy { createProgressDialog() }
    /**
     * Random for each instance, so fragments have distinct tags unless setMyTag gives them the
     * same one.
     */
    private var myTag = UUID.randomUUID().toString()

    fun getMyTag(): String {
        return myTag
    }

    fun setMyTag(tag: String) {
        myTag = tag
    }

    /**
     * A host activity that is an FragmentCloseHost is told before dismissal. No host is told once the
     * fragment is detached.
     */
    override fun dismiss() {
        val activity = getActivity()
        if (activity is FragmentCloseHost) {
            activity.closeFragment(this)
        }
        super.dismiss()
    }

    /**
     * Same host notification as dismiss, followed by the state-loss variant.
     */
    override fun dismissAllowingStateLoss() {
        val activity = getActivity()
        if (activity is FragmentCloseHost) {
            activity.closeFragment(this)
        }
        super.dismissAllowingStateLoss()
    }

    fun dismissPD() {
        if (getProgressDialog().isShowing) getProgressDialog().dismiss()
    }

    open fun createProgressDialog(): BaseDialog = ProgressDialog(requireContext(), R.style.Theme_ProgressDialog)

    fun getProgressDialog(): BaseDialog = progressDialog


    /**
     * setStyle here takes effect because the dialog itself is created later, in onCreateDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            R.style.BaseDialog
        )
    }

    // 用 add 加入事务并以允许状态丢失的方式提交
    override fun show(manager: FragmentManager, tag: String?) {
        // The commit is scheduled, not run at once, so the fragment is not yet added when show
        // returns.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    override fun onDetach() {
        dismissPD()
        super.onDetach()
    }
    /**
     * Cancelable by default, unlike the activity's version. It returns early without a context and
     * shows only when the dialog is not already showing and the host activity exists and is not
     * finishing.
     */
    fun showPD(msg: String = "加载中...", cancelable: Boolean = true) {
        if (context == null) {
            return
        }
        getProgressDialog().setCanceledOnTouchOutside(cancelable)
        getProgressDialog().setCancelable(cancelable)
        getProgressDialog().setMessage(msg)
        if (!getProgressDialog().isShowing && activity != null && !requireActivity().isFinishing) {
            getProgressDialog().show()
        }
    }
}
