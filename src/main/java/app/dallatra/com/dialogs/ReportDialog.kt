/*
 * Shows the user's email from UserPrefs in a full-screen, non-cancelable dialog that the
 * reportConfirm button closes. show packs month and year into the arguments and displays the
 * dialog through showSafely. onViewCreated fills in the email only when arguments are present,
 * which holds for every dialog made by show.
 */
package app.dallatra.com.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentManager
import app.dallatra.com.R
import app.dallatra.com.base.BaseDialogFragment
import app.dallatra.com.databinding.DialogSendReportBinding
import prefs.UserPrefs

class ReportDialog : BaseDialogFragment() {

    companion object {

        private val TAG = ReportDialog::class.java.simpleName
        private const val KEY_YEAR= "report_year"
        private const val KEY_MONTH = "report_month"
        private const val KEY_TITLE = "report_title"
        fun show(fm: FragmentManager, month: Int, year:Int) {
            val bundle = Bundle()
            bundle.putInt(KEY_MONTH, month)
            bundle.putInt(KEY_YEAR, year)
            // The literal tag equals TAG, the simple class name, so a lookup by getTag finds this
            // dialog.
            ReportDialog().also { it.arguments = bundle }.showSafely(fm, "ReportDialog")
        }

        fun getTag() = this.TAG
    }

    /**
     * It is set in onCreateView and never cleared here, so it stays non-null once the view exists.
     */
    var binding: DialogSendReportBinding? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {

            setLayout(MATCH_PARENT, MATCH_PARENT)

            setGravity(Gravity.CENTER)
        }

        dialog?.setCanceledOnTouchOutside(true)

        // This comes after setCanceledOnTouchOutside(true), which would otherwise leave the dialog
        // cancelable, so back and outside touches do nothing.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSendReportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, reportEmail keeps the text from its layout.
        if (arguments != null) {
            binding?.reportEmail?.text =  UserPrefs.getEmail()
        }

        binding?.reportConfirm?.setOnClickListener(this::dismissOnClick)
    }

    /**
     * This only dismisses the dialog, and nothing is sent from here.
     */
    private fun dismissOnClick(view: View){
        dismissAllowingStateLoss()
    }

}
