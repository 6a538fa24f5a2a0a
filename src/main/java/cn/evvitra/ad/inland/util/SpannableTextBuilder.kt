/*
 * Builds styled text piece by piece: each append adds a segment to one shared
 * SpannableStringBuilder, either as given or after a companion create function wraps it in size,
 * color, optional font, italic and bold spans covering its whole length. The clickable variant
 * also attaches a CallbackClickableSpan, so a tap on that segment runs the supplied lambda with
 * the tapped view. Calls chain because each append returns the builder. ok returns the accumulated
 * builder itself, so later appends still change what it returned.
 */
package cn.evvitra.ad.inland.util

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import androidx.annotation.RequiresApi

class SpannableTextBuilder {
    val spannable = SpannableStringBuilder()

    fun append(value: CharSequence) = apply {
        spannable.append(value)
    }

    fun append(value: CharSequence, color: Int, size: Int, italic: Boolean = false, bold: Boolean = false) =
        append(Companion.create(value, color, size, italic, bold))

    fun append(value: CharSequence, color: Int, size: Int, font: String, italic: Boolean = false, bold: Boolean = false) =
        append(Companion.create(value, color, size, font, italic, bold))

    fun append(value: CharSequence, attr: TextAttr, call: (View) -> Unit) = apply {
        // This local shadows the field: the click span goes on the new segment alone, and the
        // segment is then added to the field through the plain append overload.
        val spannable = Companion.create(value, attr.color, attr.size)
        // Because the span covers only this segment, taps on earlier or later segments do not run
        // call.
        spannable.setSpan(CallbackClickableSpan(call), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(spannable)
    }

    fun ok() = spannable

    class CallbackClickableSpan(private val callback: (View) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            callback(widget)
        }

        /**
         * 去除下划线
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Turning the underline off removes the underline set by super.
            // Other link styling from super stays.
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * Every span is EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of this segment
         * does not pick up its styling.
         */
        fun create(value: CharSequence, color: Int, size: Int, italic: Boolean = false, bold: Boolean = false): SpannableString {
            val spannable = SpannableString(value)
            // Passing true makes size a dp value, so a size of 14 draws at 14 dp scaled by screen
            // density rather than at 14 pixels.
            spannable.setSpan(AbsoluteSizeSpan(size, true), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // When italic and bold are both set, two StyleSpans cover the same range and the text
            // draws bold italic.
            if (italic) spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        fun create(value: CharSequence, color: Int, size: Int, font: String, italic: Boolean = false, bold: Boolean = false): SpannableString {
            val spannable = SpannableString(value)
            spannable.setSpan(AbsoluteSizeSpan(size, true), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // font is a family name such as "monospace"; it is applied before color and style,
            // which stack on top of it.
            spannable.setSpan(TypefaceSpan(font), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (italic) spannable.setSpan(StyleSpan(Typeface.ITALIC), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) spannable.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        fun build() = SpannableTextBuilder()
    }
}
