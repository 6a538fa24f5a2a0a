/*
 * Shows a full-screen, frameless first-launch dialog that the user can only leave through its two
 * buttons. onCreate sets the no-frame style before the dialog exists. onActivityCreated then sizes
 * the window and turns off cancelling, and onViewCreated wires the buttons. Confirm builds an
 * Intent for VipActivity, copies any key/value extras into it by runtime type, starts it and
 * dismisses; cancel only dismisses.
 */
package com.solrino.coach.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogFirstJourneyBinding
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.pay.VipActivity
import com.velviren.core.R
import java.io.Serializable
import java.util.ArrayList

/**
 * 首次启动征程对话框。
 *
 * - 点击确认按钮后跳转到 VIP 页面
 * - 点击取消按钮不跳转，直接关闭弹窗
 */
class FirstJourneyDialog : BaseDialogFragment<DialogFirstJourneyBinding>() {

    /**
     * Hands the generated binding's inflate function to the base class, whose type expects a
     * factory taking the inflater, the parent and the attach flag.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogFirstJourneyBinding
        get() = DialogFirstJourneyBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sizing is done here, after the dialog and its window have been created; MATCH_PARENT in
        // both dimensions makes the window fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        // With both flags off, neither the back key nor a touch outside the content closes the
        // dialog.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 无边框样式
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnConfirm.setOnClickListener {
            val context: Context = requireContext()
            val pairs = emptyArray<Pair<String, Any?>>()
            val extras = ArrayList<Pair<String, Any?>>()
            extras.addAll(pairs)
            val intent = Intent(context, VipActivity::class.java)
            // 按值的类型写入 Intent 附加数据
            for ((first, second) in extras) {
                // Branch order matters: boxed primitives, String and arrays are all Serializable,
                // so they must match before the Serializable branch to reach their typed putExtra
                // overloads. String is tested before CharSequence for the same reason. Values of
                // no listed type are skipped.
                when (second) {
                    is Int -> intent.putExtra(first, second)
                    is Byte -> intent.putExtra(first, second)
                    is Char -> intent.putExtra(first, second)
                    is Short -> intent.putExtra(first, second)
                    is Boolean -> intent.putExtra(first, second)
                    is Long -> intent.putExtra(first, second)
                    is Float -> intent.putExtra(first, second)
                    is Double -> intent.putExtra(first, second)
                    is String -> intent.putExtra(first, second)
                    is CharSequence -> intent.putExtra(first, second)
                    is Parcelable -> intent.putExtra(first, second)
                    is Array<*> -> intent.putExtra(first, second as Serializable)
                    is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                    is Serializable -> intent.putExtra(first, second)
                    is BooleanArray -> intent.putExtra(first, second)
                    is ByteArray -> intent.putExtra(first, second)
                    is ShortArray -> intent.putExtra(first, second)
                    is CharArray -> intent.putExtra(first, second)
                    is IntArray -> intent.putExtra(first, second)
                    is LongArray -> intent.putExtra(first, second)
                    is FloatArray -> intent.putExtra(first, second)
                    is DoubleArray -> intent.putExtra(first, second)
                    is Bundle -> intent.putExtra(first, second)
                    is Intent -> intent.putExtra(first, second as Parcelable)
                    else -> Unit
                }
            }
            context.startActivity(intent)
            // dismissAllowingStateLoss lets the click close the dialog even if the host state was
            // already saved, where dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): FirstJourneyDialog {
            return FirstJourneyDialog()
        }
    }
}
