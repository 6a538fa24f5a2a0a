/*
 * Shows one image full screen over a 0.9 dim, and tapping the image, tapping outside or pressing
 * back closes it. newInstance stores the URL in arguments, and onViewCreated hands it to Glide for
 * the preview view.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.dallatra.com.databinding.DialogPicPreviewBinding

import com.bumptech.glide.Glide
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class PicPreviewDialog : BaseDialogFragment<DialogPicPreviewBinding>() {

    /**
     * Set only by newInstance, kept in arguments so a recreated dialog still has it, and passed
     * to Glide as is.
     */
    private val imageUrl: String?
        get() = arguments?.getString(IMAGE_URL_KEY)

    companion object {
        const val IMAGE_URL_KEY = "image_url"

        fun newInstance(imageUrl: String?): PicPreviewDialog {
            return PicPreviewDialog().apply {
                arguments = Bundle().apply { putString(IMAGE_URL_KEY, imageUrl) }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPicPreviewBinding
        get() = DialogPicPreviewBinding::inflate

    /**
     * Runs once the dialog exists, so its window can be centred, dimmed and stretched.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.run {
            setDimAmount(0.9f)
            // The edited attributes are assigned back so the window applies the full-screen size.
            attributes = dialog?.window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chosen in onCreate, before the dialog is created, which setStyle requires.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading with the context ties the request to the host's lifecycle rather than this
        // fragment's. A null URL is passed through as is.
        Glide.with(requireContext()).load(imageUrl).into(binding.photoPreview)
        // The image fills the screen, so tapping it is the main way to close apart from back.
        binding.photoPreview.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

}
