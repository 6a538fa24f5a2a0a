/*
 * Copies the given text into a SpannableStringBuilder and lays size, foreground, background, style
 * and click spans over index ranges of it. Each setter returns the same builder, so calls chain.
 * The whole-text overloads pass 0 and the current length, so they cover only the text present at
 * the time of the call.
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 链式构建富文本
 */
class SpanBuilder(content: CharSequence) {

    private val spannable = SpannableStringBuilder(content)

    /**
     * 尺寸（绝对尺寸）
     */
    fun size(start: Int, end: Int, size: Int): SpanBuilder {
        // The true flag reads size as dp rather than pixels, so size(14) scales with screen
        // density.
        val span = AbsoluteSizeSpan(size, true)
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either
        // edge. Every setter here uses this flag.
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 尺寸（整段文本）
     */
    fun size(size: Int): SpanBuilder {
        return size(0, spannable.length, size)
    }

    /**
     * 前景色（整段文本）
     */
    fun color(context: Context, @ColorRes colorRes: Int): SpanBuilder {
        return color(context, 0, spannable.length, colorRes)
    }

    /**
     * 前景色
     */
    fun color(context: Context, start: Int, end: Int, @ColorRes colorRes: Int): SpanBuilder {
        // ContextCompat resolves the resource to an ARGB int, and the span stores that int rather
        // than the resource id.
        val span = ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * 背景色
     */
    fun bgColor(context: Context, start: Int, end: Int, @ColorRes colorRes: Int): SpanBuilder {
        val span = BackgroundColorSpan(ContextCompat.getColor(context, colorRes))
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }


    /**
     * 点击事件
     */
    fun click(start: Int = 0, end: Int = spannable.length, block: () -> Unit): SpanBuilder {
        // By default the click covers the whole text. A TextView needs a movement method such as
        // LinkMovementMethod before taps reach the span.
        spannable.setSpan(ClickableAction(block), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Returns the internal builder itself, so later chained calls still change what the caller
     * holds.
     */
    fun build(): SpannableStringBuilder = spannable

    fun getContentLength(): Int = spannable.length

    /**
     * The style argument is a Typeface constant, for example style(0, 3) bolds the first three
     * characters.
     */
    fun style(start: Int = 0, end: Int = spannable.length, style: Int = Typeface.BOLD): SpanBuilder {
        val span = StyleSpan(style)
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    // 自定义点击事件处理
    private class ClickableAction(private val block: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            block()
        }

        override fun updateDrawState(ds: TextPaint) {
            // 不调用父类实现，避免链接颜色和下划线
        }
    }

}
