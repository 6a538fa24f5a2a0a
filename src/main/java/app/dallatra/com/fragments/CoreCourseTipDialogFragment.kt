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
 * Configuration lives in plain fields that show() assigns before display; none of it is stored in
 * a Bundle.
 */
class CoreCourseTipDialogFragment : BaseDialogFragment() {

    @JvmField
    @DrawableRes
    var iconRes: Int = -1

    @JvmField
    @ColorInt
    var confirmColor: Int = -1

    @JvmField
    var title: String = ""

    @JvmField
    var content: String = ""

    @JvmField
    var onConfirm: (() -> Unit)? = null

    private var binding: DialogCoreCourseBinding? = null
    private var tvConfirm: AppCompatTextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this point, so the size can be set here: content width, full
        // parent height.
        dialog?.window?.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Order matters: setCanceledOnTouchOutside(true) also turns cancelable on, and the
        // following setCancelable(false) turns it off again.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the style is not applied.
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
            // iconRes and confirmColor keep their -1 defaults unless show() or a caller sets them.
            ivTips.setImageResource(iconRes)
            tvConfirm.setTextColor(confirmColor)
        }
        tvConfirm = view.findViewById(R.id.tv_confirm)
        // Runs the callback first, then dismisses; dismissAllowingStateLoss does not throw if
        // state was already saved.
        binding?.tvConfirm?.setOnClickListener {
            onConfirm?.invoke()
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
            CoreCourseTipDialogFragment().apply {
                this.iconRes = iconRes
                this.title = title
                this.content = content
                this.confirmColor = confirmColor
                this.onConfirm = onConfirm
            }.showSafely(fragmentManager, "CoreCourseTipDialogFragment")
        }

    }
}
