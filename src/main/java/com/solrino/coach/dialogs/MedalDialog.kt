/*
 * Shows a medal's title, explanation and image in a centred, full-width dialog that back presses
 * and outside touches do not close; only its close and next buttons dismiss it. The factories
 * write the three fields straight onto a fresh instance instead of into arguments.
 * onSaveInstanceState copies the fields into the Bundle and onCreate reads them back, so a
 * recreated dialog still has them when onViewCreated binds the texts and starts the Glide image
 * load.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import app.dallatra.com.databinding.DialogMediaBinding

import com.bumptech.glide.Glide
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

/**
 * 勋章说明的dialog
 */
class MedalDialog : BaseDialogFragment<DialogMediaBinding>() {

    /**
     * Defaults are empty strings, but the factories and the restore in onCreate can store null; a
     * TextView shows null text as empty.
     */
    private var medalTitle: String? = ""
    private var medalExplain: String? = ""
    private var medalImageUrl: String? = ""

    companion object {
        val TAG: String = MedalDialog::class.java.simpleName
        fun newInstance(medalTitle: String?, medalExplain: String?, medalImageUrl: String?): MedalDialog {
            return MedalDialog().apply {
                this.medalTitle = medalTitle
                this.medalExplain = medalExplain
                this.medalImageUrl = medalImageUrl
            }
        }

        /**
         * Sets only the explanation and image, so the title keeps its empty-string default, then
         * shows under the tag "ReportDialog".
         */
        fun show(manager:FragmentManager, medalExplain:String?,medalImageUrl:String?){
            MedalDialog().apply {
                this.medalExplain = medalExplain
                this.medalImageUrl = medalImageUrl
            }.showSelf(manager, "ReportDialog")
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogMediaBinding
        get() = DialogMediaBinding::inflate

    /**
     * The dialog exists by now, so its window can be centred and sized here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        // The edited attributes are assigned back because setting them is what makes the window
        // apply the new width and height.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Null on first creation, so the factory's values stay; on recreation all three fields
        // come from the keys written in onSaveInstanceState.
        savedInstanceState?.let {
            medalTitle = it.getString("medalTitle")
            medalExplain = it.getString("medalExplain")
            medalImageUrl = it.getString("medalImageUrl")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("medalTitle", medalTitle)
        outState.putString("medalExplain", medalExplain)
        outState.putString("medalImageUrl", medalImageUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMedal.text = medalTitle
        binding.tvExplain.text = medalExplain
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load(medalImageUrl).into(binding.ivMedal)
        // The safe calls skip wiring when the binding has no such view.
        binding.flClose?.setOnClickListener {
            onCloseClicked(it)
        }
        binding.btnNext?.setOnClickListener {
            onNextClicked(it)
        }
    }

    /**
     * dismissAllowingStateLoss does not throw if the host state was already saved.
     */
    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onNextClicked(view: View) {
        dismissAllowingStateLoss()
    }


}
