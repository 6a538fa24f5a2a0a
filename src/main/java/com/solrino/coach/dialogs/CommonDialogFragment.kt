/*
 * Shows a confirm/cancel dialog that is configured through plain properties, usually set by
 * newInstance before the fragment is shown. onCreate picks the style, onViewCreated copies the
 * properties into the bound views and wires the clicks, and onActivityCreated sizes the window and
 * applies cancelability. The loading flag, changed through setLoading, is shared by the click
 * handlers and refreshButtons: while it is set, taps are ignored and the confirm label is swapped.
 */
package com.solrino.coach.dialogs

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogOutLoginBinding
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class CommonDialogFragment : BaseDialogFragment<DialogOutLoginBinding>() {

    @set:JvmName("setCancelableOption") // not DialogFragment.setCancelable
    var cancelable = false
    var showCloseIcon = false
    /**
     * When true, both click handlers return early, and refreshButtons shows the progress bar and
     * loadingText in place of confirmText.
     */
    var loading = false
    var listener: ConfirmDialogListener? = null
    var title: String? = ""
    var headerTitle: String? = ""
    var confirmText: String? = ""
    var cancelText: String? = ""
    var loadingText: String? = ""
    /**
     * Checked after the listener callback, so false keeps the dialog open, for example while the
     * caller runs work and calls setLoading.
     */
    var dismissOnConfirm = true
    var dismissOnCancel = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogOutLoginBinding
        get() = DialogOutLoginBinding::inflate

    companion object {
        /**
         * headerTitle defaults to null, which hides the header row in onViewCreated.
         */
        fun newInstance(
            title: String,
            confirmText: String = "确定",
            cancelText: String = "取消",
            loadingText: String = "加载中...",
            dismissOnConfirm: Boolean = true,
            dismissOnCancel: Boolean = true,
            cancelable: Boolean = false,
            showCloseIcon: Boolean = false,
            headerTitle: String? = null,
            listener: ConfirmDialogListener? = null
        ): CommonDialogFragment {
            return CommonDialogFragment().apply {
                this.title = title
                this.headerTitle = headerTitle
                this.confirmText = confirmText
                this.cancelText = cancelText
                this.loadingText = loadingText
                this.dismissOnConfirm = dismissOnConfirm
                this.dismissOnCancel = dismissOnCancel
                this.cancelable = cancelable
                this.showCloseIcon = showCloseIcon
                this.listener = listener
            }
        }
    }

    private fun onCloseClicked(view: View?) {
        // The close icon skips the listener and ignores the loading flag, so it closes the dialog
        // even while loading.
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View?) {
        if (loading) {
            return
        }
        this.listener?.onCancel()
        if (this.dismissOnCancel) {
            dismissAllowingStateLoss()
        }
    }

    private fun onConfirmClicked(view: View?) {
        if (loading) {
            return
        }
        this.listener?.onConfirm()
        if (this.dismissOnConfirm) {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // -1 for both sizes is MATCH_PARENT and gravity 17 is center, so the window fills the
        // screen with its content centred.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setGravity(17)
        // The one cancelable flag governs both outside taps and the back key.
        dialog?.setCanceledOnTouchOutside(this.cancelable)
        dialog?.setCancelable(this.cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the layout draws its own frame on the
        // BaseDialog theme.
        setStyle(2, R.style.BaseDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or blank headerTitle counts as no header; with a header, the title becomes a 14sp
        // grey line instead of a 16sp black heading.
        val hasHeader = !headerTitle.isNullOrBlank()
        binding.tvHeaderTitle.visibility = if (hasHeader) View.VISIBLE else View.GONE
        binding.tvHeaderTitle.text = headerTitle
        binding.tvTitle.text = title
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (hasHeader) 14f else 16f)
        binding.tvTitle.setTextColor(if (hasHeader) Color.parseColor("#666666") else Color.BLACK)
        binding.tvLeft.text = cancelText
        binding.tvRight.text = confirmText
        binding.ivClose.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
        binding.ivClose.contentDescription = "关闭"
        updateMargins(hasHeader)
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.tvLeft.setOnClickListener { onCancelClicked(it) }
        // Confirm is bound to the flRight container rather than tvRight, and refreshButtons
        // disables that container while loading.
        binding.flRight.setOnClickListener { onConfirmClicked(it) }
        // Applies the current loading state, so a setLoading call made before the view existed
        // takes effect here.
        refreshButtons()
    }

    /**
     * With no view yet, only the state is stored, because binding is read only when view is
     * non-null.
     */
    fun setLoading(loading: Boolean, text: String = "加载中...") {
        this.loading = loading
        this.loadingText = text
        if (view != null) {
            refreshButtons()
        }
    }

    private fun updateMargins(hasHeader: Boolean) {
        var lp = (binding.tvHeaderTitle.layoutParams as ViewGroup.MarginLayoutParams)
        lp.topMargin = dpToPx(28)
        binding.tvHeaderTitle.layoutParams = lp

        lp = (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams)
        // Title spacing is 12dp under a header, 60dp when only the close icon shows, and 30dp
        // otherwise; hasHeader wins when both apply.
        lp.topMargin = dpToPx(
            when {
                hasHeader -> 12
                showCloseIcon -> 60
                else -> 30
            }
        )
        binding.tvTitle.layoutParams = lp

        lp = (binding.viewLine.layoutParams as ViewGroup.MarginLayoutParams)
        lp.topMargin = dpToPx(if (showCloseIcon || hasHeader) 24 else 30)
        binding.viewLine.layoutParams = lp
    }

    private fun refreshButtons() {
        binding.pbLoading.visibility = if (loading) View.VISIBLE else View.GONE
        binding.tvRight.text = if (loading) loadingText else confirmText
        binding.tvLeft.isEnabled = !loading
        binding.flRight.isEnabled = !loading
        binding.tvLeft.alpha = if (loading) 0.45f else 1f
        binding.tvRight.alpha = if (loading) 0.65f else 1f
    }

    private fun dpToPx(value: Int): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 28dp gives 77
        // + 0.5 = 77.5, which becomes 77 px.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }
}
