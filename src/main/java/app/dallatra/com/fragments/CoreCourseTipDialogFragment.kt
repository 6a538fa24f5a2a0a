/*
 * Shows a centred tip dialog with an icon, title, body text and a coloured confirm button, and
 * closing it runs an optional callback. The companion show() builds the fragment, fills its
 * arguments and callback, then hands it to showSafely. The getters read the arguments on every
 * access, so they reflect whatever Bundle is attached when onViewCreated binds them to the views.
 */
package app.dallatra.com.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dallatra.com.R
import app.dallatra.com.base.BaseDialogFragment
import app.dallatra.com.databinding.DialogCoreCourseBinding

/**
 * show() passes the icon, colour, title and content in the arguments, so a dialog recreated after
 * rotation still shows them; the confirm callback is a plain field that show() assigns.
 */
class CoreCourseTipDialogFragment : BaseDialogFragment() {

    @get:DrawableRes
    val iconRes: Int get() = arguments?.getInt("iconRes", -1) ?: -1

    @get:ColorInt
    val confirmColor: Int get() = arguments?.getInt("confirmColor", -1) ?: -1

    /**
     * Title and content fall back to an empty string when there are no arguments or the key is
     * absent.
     */
    val title: String get() = arguments?.getString("title") ?: ""

    val content: String get() = arguments?.getString("content") ?: ""

    /**
     * Not stored in the arguments, so a dialog restored from saved state has a null callback and
     * confirm then only dismisses it.
     */
    @JvmField
    var onConfirm: (() -> Unit)? = null

    /**
     * Null until onCreateView runs, so every binding?. call before that is a no-op.
     */
    private var binding: DialogCoreCourseBinding? = null
    private var tvConfirm: AppCompatTextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Width wraps the content while height fills the parent, and the content is centred inside
        // that window.
        dialog?.window?.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // This runs after setCanceledOnTouchOutside(true), and Dialog.setCancelable(false) clears
        // the cancel flag that the outside-touch check needs. As a result, neither back nor an
        // outside touch cancels the dialog.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCoreCourseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.text = title
            tvContent.text = content
            // iconRes and confirmColor are -1 unless show() passed them.
            ivTips.setImageResource(iconRes)
            // Inside apply, tvConfirm resolves to the binding's view, not the fragment field,
            // because the innermost receiver wins.
            tvConfirm.setTextColor(confirmColor)
        }
        tvConfirm = view.findViewById(R.id.tv_confirm)
        binding?.tvConfirm?.setOnClickListener {
            onConfirm?.invoke()
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            @DrawableRes iconRes: Int,
            title: String,
            content: String,
            @ColorInt confirmColor: Int,
            onConfirm: () -> Unit
        ) {
            // Arguments are attached before showSafely, so they exist by the time the lifecycle
            // reaches onViewCreated.
            CoreCourseTipDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("iconRes", iconRes)
                    putString("title", title)
                    putString("content", content)
                    putInt("confirmColor", confirmColor)
                }
                this.onConfirm = onConfirm
            }.showSafely(fragmentManager, "CoreCourseTipDialogFragment")
        }

    }
}
