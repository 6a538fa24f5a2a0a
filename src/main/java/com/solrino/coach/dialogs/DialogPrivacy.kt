/*
 * Shows a full-screen privacy consent dialog with cancel and confirm buttons, and reports the
 * choice to an optional ConfirmDialogListener before dismissing itself. Setup runs across three
 * lifecycle steps: onCreate sets a frameless style, onViewCreated wires the buttons and builds the
 * message, and onActivityCreated sizes the window and sets how it can be cancelled. The message
 * gets two clickable spans whose offsets come from the lengths of two string resources. Tapping
 * either span opens WebViewActivity with a "url" and a "title" extra.
 */
package com.solrino.coach.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogPrivacyBinding
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.base.BaseDialogFragment
import java.io.Serializable
import java.util.ArrayList

class DialogPrivacy : BaseDialogFragment<DialogPrivacyBinding>(){
    /**
     * Supplies the generated binding's inflate function as the inflater the base class is given.
     */
    override val bindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogPrivacyBinding = DialogPrivacyBinding::inflate

    /**
     * Receives the user's choice. It is held in a plain field, set here or through newInstance,
     * and may be null, in which case the buttons just dismiss.
     */
    var listener: ConfirmDialogListener? = null

    companion object {
        val TAG: String = DialogPrivacy::class.java.simpleName
        /**
         * Builds the dialog and stores the listener on the new instance before returning it.
         */
        fun newInstance(listener: ConfirmDialogListener?): DialogPrivacy {
            return DialogPrivacy().apply {
                this.listener = listener
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss dismisses without throwing even if the host's state has already
        // been saved.
        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        // The span offsets in setPrivacyText are measured against this exact text, so changing the
        // sentence means rechecking those offsets.
        setPrivacyText("阅读完整的《隐私政策》和《用户协议》了解详细内容。")
    }

    /**
     * Appends s to an empty builder, marks two clickable ranges, and shows the result in
     * tvMessageContent4.
     */
    fun setPrivacyText(s: String) {
        val spannableString = SpannableStringBuilder()
        val string = resources.getString(R.string.privacy_end)
        val stringService = resources.getString(R.string.service_end)


        // Both ranges start at fixed offset 5; for example, a 6-character privacy_end and a
        // 6-character service_end give start 11 and end 17. If serviceEndIndex is past the end of
        // s, setSpan throws IndexOutOfBoundsException.
        val serviceStartIndex: Int = string.length + 5
        val serviceEndIndex = stringService.length + serviceStartIndex

        spannableString.append(s)

        // First span, covering [5, serviceStartIndex - 1) with exclusive ends, opens the privacy
        // policy page; with the example above that is [5, 10).
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val fragment: Fragment = this@DialogPrivacy
                val pairs = arrayOf<Pair<String, Any?>>(
                    "url" to fragment.resources.getString(R.string.privacy_url),
                    "title" to "隐私政策"
                )
                val activity = fragment.activity
                if (activity != null) {
                    // The array is copied into an ArrayList before looping, and each pair becomes
                    // one intent extra.
                    val list = ArrayList<Pair<String, Any?>>()
                    list.addAll(pairs)
                    val intent = Intent(activity, WebViewActivity::class.java)
                    // Put each extra with the overload matching its runtime type
                    for ((first, second) in list) {
                        // Order matters: String is tested before CharSequence, and Array or
                        // ArrayList before the general Serializable case, so each value uses the
                        // most specific putExtra overload. A null value reaches else and is left
                        // out.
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
                    // Runs only while the fragment is attached, because a detached fragment's
                    // activity is null and nothing is started.
                    fragment.startActivity(intent)
                }
            }

            // Draws the link text as bold black with no underline, in place of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLACK //设置文本颜色
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.isUnderlineText = false
            }
        }, 5, serviceStartIndex - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Second span covers [serviceStartIndex, serviceEndIndex) and opens the service_url page
        // titled with its own fixed string. Its handling is otherwise the same as the first
        // span's.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val fragment: Fragment = this@DialogPrivacy
                val pairs = arrayOf<Pair<String, Any?>>(
                    "url" to fragment.resources.getString(R.string.service_url),
                    "title" to "服务协议"
                )
                val activity = fragment.activity
                if (activity != null) {
                    val list = ArrayList<Pair<String, Any?>>()
                    list.addAll(pairs)
                    val intent = Intent(activity, WebViewActivity::class.java)
                    // Put each extra with the overload matching its runtime type
                    for ((first, second) in list) {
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
                    fragment.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.BLACK //设置文本颜色
                ds.typeface = Typeface.DEFAULT_BOLD
                ds.isUnderlineText = false
            }
        }, serviceStartIndex, serviceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Uses SPANNABLE so the text keeps its spans. The safe call does nothing when the binding
        // holds no such view.
        binding.tvMessageContent4?.apply {
            this.setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        binding.tvMessageContent4?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the window to fill the screen in both directions, so the layout itself places
        // the visible card.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // This call comes after setCanceledOnTouchOutside, so the dialog ends up non-cancelable
        // and the back key does not close it; the user leaves through the buttons.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate;
        // STYLE_NO_FRAME drops the platform frame so the custom theme governs the look.
        setStyle(STYLE_NO_FRAME, com.velviren.core.R.style.BaseDialog)
    }
}
