/*
 * Shows a rank value in a full-width dialog whose only exit is a close icon. Its binding comes
 * from the base class through bindingInflater. The show function stores the rank on a new instance
 * before showing it, and onViewCreated then renders that rank.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.dallatra.com.databinding.DialogRankRulerBinding
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class RankRulerDialog : BaseDialogFragment<DialogRankRulerBinding>() {
    /**
     * Assigned directly by show rather than through arguments; null is displayed as "--".
     */
    private var rank: Int? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRankRulerBinding
        get() = DialogRankRulerBinding::inflate
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        // The edited attributes are assigned back to the window so the width and height take
        // effect.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = this
        }
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (rank == null) {
            binding.tvRank.text = "--"
        } else {
            binding.tvRank.text = rank.toString()
        }

        binding.ivClose?.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        val TAG: String = RankRulerDialog::class.java.simpleName

        /**
         * Shows under the tag "ReportDialog", not under TAG.
         */
        fun show(fm: FragmentManager, rank: Int?) {
            val dialog = RankRulerDialog()
            dialog.rank = rank
            dialog.showSelf(fm, "ReportDialog")
        }
    }
}
