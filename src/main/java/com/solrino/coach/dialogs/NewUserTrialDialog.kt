/*
 * Shows a new-user trial notice whose view starts invisible and is revealed in onResume only while
 * NewUserTrialNotice.isEligible holds for the user, MainManager.isDriving is false, and either the
 * impression is already recorded or NewUserTrialNotice.shouldShow passes; otherwise the dialog
 * dismisses itself. The impression flag is written in onSaveInstanceState and read back in
 * onCreate, so markShown runs once per dialog even across recreation. onStart sizes the window to
 * 88% of the screen width, capped at 360dp.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import app.dallatra.com.databinding.DialogNewUserTrialBinding

import cn.evvitra.ad.inland.util.NewUserTrialNotice

import com.solrino.coach.base.BaseDialogFragment
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.R

class NewUserTrialDialog : BaseDialogFragment<DialogNewUserTrialBinding>() {

    companion object {
        const val TAG = "NewUserTrialDialog"
        const val USER_ID_KEY = "user_id"
        const val IMPRESSION_KEY = "impression_recorded"

        fun newInstance(userId: Int): NewUserTrialDialog {
            return NewUserTrialDialog().apply {
                arguments = Bundle().apply {
                    putInt(USER_ID_KEY, userId)
                }
            }
        }
    }

    /**
     * True once markShown has been called for this dialog, including calls made before a
     * recreation.
     */
    private var impressionRecorded = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNewUserTrialBinding
        get() = DialogNewUserTrialBinding::inflate

    /**
     * Resolves to -1 when there are no arguments or no stored id, and that value is passed to
     * NewUserTrialNotice as is.
     */
    private val userId: Int
        get() = arguments?.getInt(USER_ID_KEY, -1) ?: -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
        // Restored so a recreated dialog neither records the impression again nor rechecks
        // NewUserTrialNotice.shouldShow.
        impressionRecorded = savedInstanceState?.getBoolean(IMPRESSION_KEY) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until onResume decides, so a dialog that fails the check is never seen.
        view.visibility = View.INVISIBLE
        binding.btnClose.setOnClickListener {
            onCloseClicked(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    /**
     * Detaching the listeners keeps the destroyed views from holding lambdas that capture this
     * fragment.
     */
    override fun onDestroyView() {
        binding.btnClose.setOnClickListener(null)
        binding.btnConfirm.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // Worked example: at density 3 and 1080px wide, 1080 × 0.88 gives 950 against a 1080 cap,
        // so 950. At density 2 and 2560px wide, 2252 is capped to 720.
        val maxDialogWidth = (360 * displayMetrics.density).toInt()
        val dialogWidth = minOf((displayMetrics.widthPixels * 0.88f).toInt(), maxDialogWidth)
        dialog?.window?.run {
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.45f)
        }
        // Outside touches are ignored, but isCancelable lets back cancel it.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = true
    }

    override fun onResume() {
        super.onResume()
        // Stays visible only while eligible and not driving; the impression is recorded once.
        val shouldShow = NewUserTrialNotice.isEligible(userId) &&
                !MainManager.isDriving() &&
                (impressionRecorded || NewUserTrialNotice.shouldShow(userId))
        if (!shouldShow) {
            view?.visibility = View.INVISIBLE
            dismissAllowingStateLoss()
            return
        }

        view?.visibility = View.VISIBLE
        // Records only when the dialog is actually on screen, so a dialog that is not yet showing
        // records nothing and is checked again on the next resume.
        if (!impressionRecorded && dialog?.isShowing == true) {
            NewUserTrialNotice.markShown(userId)
            impressionRecorded = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(IMPRESSION_KEY, impressionRecorded)
        super.onSaveInstanceState(outState)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
