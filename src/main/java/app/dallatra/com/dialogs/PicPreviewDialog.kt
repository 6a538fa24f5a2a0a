/*
 * Shows one image from a url in a borderless dialog that fills the screen height and nearly the
 * full width, over a 0.9 dim. create stores the url in the arguments. onCreate then sets the
 * style, and onCreateView inflates the binding. onViewCreated hands the url to Glide to load into
 * photoPreview and makes a tap on it dismiss the dialog, and onActivityCreated sizes and centres
 * the window. The binding exists only from onCreateView on, so loadImage and the click listener
 * depend on that order.
 */
package app.dallatra.com.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.dallatra.com.R
import app.dallatra.com.base.BaseDialogFragment
import app.dallatra.com.databinding.DialogPicPreviewBinding
import app.dallatra.com.utils.DensityUtils
import com.bumptech.glide.Glide

/**
 * Full-screen image viewer that closes when the image is tapped. The url is passed by create in
 * arguments, so a recreated dialog still has it.
 */
class PicPreviewDialog : BaseDialogFragment() {

    companion object {
        fun create(imageUrl: String?): PicPreviewDialog {
            // A null url is stored as-is and later handed straight to Glide.
            return PicPreviewDialog().also { it.arguments = Bundle().apply { putString("imageUrl", imageUrl) } }
        }
    }

    private lateinit var binding: DialogPicPreviewBinding

    private val imageUrl: String?
        get() = arguments?.getString("imageUrl")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let {
            it.setDimAmount(0.9f)
            val lp = it.attributes
            // Width is the screen width less the dp2px value for 10, leaving a narrow side margin,
            // and height fills the screen.
            lp.width = DensityUtils.getScreenWidth(this.requireContext()) - DensityUtils.dp2px(this.requireContext(), 10.0)
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            // Writing the attributes back is what applies the new size, because changing lp alone
            // does not resize the window.
            it.attributes = lp
        }
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, or the style does not reach it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPicPreviewBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage(imageUrl)
        binding.photoPreview.setOnClickListener(this::dismissOnClick)
    }

    private fun loadImage(imageUrl: String?) {
        Glide.with(requireContext()).load(imageUrl).into(binding.photoPreview)
    }


    private fun dismissOnClick(view: View?) {
        // This closes the dialog even after the host has saved its state, where dismiss would
        // throw.
        dismissAllowingStateLoss()
    }


    override fun onDestroy() {
        super.onDestroy()

    }

}
