/*
 * Builds the sheet's content in code, without a layout resource: a vertical white LinearLayout
 * holding one centred text row per entry. newInstance stores the title, options, cancel flag and
 * callback in plain fields, not in the arguments bundle, so they live only as long as this
 * fragment object. onCreateView reads those fields once, and each option row's click listener
 * captures its own option and position.
 */
package app.dallatra.com.dialogs

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.dallatra.com.base.BaseSheetDialogFragment
import app.dallatra.com.bean.dra.DRAQuestionOption

/**
 * Bottom sheet listing a question's options under a title; a tap hands the option and its index
 * to the callback and closes the sheet. showCancel adds a cancel row at the bottom.
 */
class DRAInfoSheetDialog : BaseSheetDialogFragment() {
    private var title: String? = null
    private var options: List<DRAQuestionOption>? = null
    private var showCancel = false
    /**
     * Stays null unless newInstance sets it; onCreateView checks it before building any row.
     */
    private var callback: ((DRAQuestionOption?, Int) -> Unit)? = null

    companion object {
        fun newInstance(
            title: String?,
            options: List<DRAQuestionOption>?,
            showCancel: Boolean,
            callback: (DRAQuestionOption?, Int) -> Unit
        ) = DRAInfoSheetDialog().also {
            it.title = title
            it.options = options
            it.showCancel = showCancel
            it.callback = callback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        // Recreated by the system without its options: nothing to choose from.
        if (callback == null) {
            dismissAllowingStateLoss()
            return root
        }
        // The title row comes first and has no click listener; a null title gives an empty row.
        root.addView(row(root, title, Color.GRAY))
        // A null list adds no option rows; index is the option's position in the list, so the
        // third option reports 2.
        options?.forEachIndexed { index, option ->
            root.addView(row(root, option.context, Color.BLACK).apply {
                setOnClickListener {
                    callback?.invoke(option, index)
                    // The callback runs before the dismiss, while the fragment is still attached.
                    dismissAllowingStateLoss()
                }
            })
        }
        if (showCancel) {
            // The cancel row only dismisses; the callback is not called, so the caller gets no
            // signal on cancel.
            root.addView(row(root, "取消", Color.GRAY).apply { setOnClickListener { dismissAllowingStateLoss() } })
        }
        return root
    }

    private fun row(parent: ViewGroup, text: String?, color: Int) = TextView(parent.context).apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
        // Gives 14 dp of padding on every side, converted at the screen's density and truncated;
        // at density 2.75 that is 38.5, so 38 px.
        val padding = (14 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
