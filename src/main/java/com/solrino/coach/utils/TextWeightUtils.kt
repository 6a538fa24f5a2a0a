/*
 * Applies one of three weights to a TextView. The weight can go on the whole view, through its
 * typeface style and paint, or on chosen ranges, through spans placed on a SpannableString. The
 * range versions find matches either by literal keyword search or by regex. They take a fresh span
 * from createSpan for each match and then replace the view's text. MEDIUM has no heavier typeface
 * and is drawn with the paint's fake-bold flag instead.
 */
package com.solrino.coach.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * 文本字重设置类
 */
object TextWeightUtils {
    
    /**
     * 字重类型
     */
    enum class FontWeight {
        NORMAL,    // 正常字重
        BOLD,      // 粗体字重
        MEDIUM     // 中等字重（伪粗体）
    }
    
    /**
     * 对指定关键词设置字重
     * @param textView 目标TextView
     * @param fullText 完整文本
     * @param keywords 需要设置字重的关键词列表
     * @param weight 字重类型
     */
    fun applyFontWeight(
        textView: TextView,
        fullText: String,
        keywords: List<String>,
        weight: FontWeight
    ) {
        val spannableString = SpannableString(fullText)
        
        keywords.forEach { keyword ->
            // 空关键词会在同一位置反复匹配
            if (keyword.isEmpty()) return@forEach
            var startIndex = fullText.indexOf(keyword)
            while (startIndex >= 0) {
                val endIndex = startIndex + keyword.length
                // A new span object is made for each range, since setting the same span object
                // again would move it rather than add a second one.
                val span = createSpan(weight)
                spannableString.setSpan(
                    span,
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes at endIndex, so matches never overlap: in "aaa" the keyword
                // "aa" is marked only at 0 to 2.
                startIndex = fullText.indexOf(keyword, endIndex)
            }
        }
        
        // Ranges come from fullText, not from the view's current text, and this assignment
        // replaces whatever the view showed before.
        textView.text = spannableString
    }
    
    /**
     * 对整个文本设置字重
     * @param textView 目标TextView
     * @param weight 字重类型
     */
    fun applyFontWeight(textView: TextView, weight: FontWeight) {
        // Every branch sets both the typeface style and the fake-bold flag, so switching from
        // MEDIUM back to NORMAL or BOLD clears the synthetic bold.
        when (weight) {
            FontWeight.NORMAL -> {
                textView.setTypeface(null, Typeface.NORMAL)
                textView.paint.isFakeBoldText = false
            }
            FontWeight.BOLD -> {
                textView.setTypeface(null, Typeface.BOLD)
                textView.paint.isFakeBoldText = false
            }
            FontWeight.MEDIUM -> {
                textView.setTypeface(null, Typeface.NORMAL)
                textView.paint.isFakeBoldText = true
            }
        }
    }
    
    /**
     * 创建字重Span
     */
    fun createSpan(weight: FontWeight): MetricAffectingSpan {
        return when (weight) {
            FontWeight.NORMAL -> StyleSpan(Typeface.NORMAL)
            FontWeight.BOLD -> StyleSpan(Typeface.BOLD)
            FontWeight.MEDIUM -> MediumWeightSpan()
        }
    }
    
    /**
     * 自定义中等字重Span
     */
    class MediumWeightSpan : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            applyFakeBold(tp)
        }
        
        /**
         * Setting fake bold while measuring as well as drawing lets the layout account for the
         * wider glyphs.
         */
        override fun updateMeasureState(tp: TextPaint) {
            applyFakeBold(tp)
        }
        
        fun applyFakeBold(paint: TextPaint) {
            paint.isFakeBoldText = true
        }
    }
    
    /**
     * 使用正则表达式设置字重
     * @param textView 目标TextView
     * @param fullText 完整文本
     * @param regex 正则表达式
     * @param weight 字重类型
     */
    fun applyFontWeightWithRegex(
        textView: TextView,
        fullText: String,
        regex: Regex,
        weight: FontWeight
    ) {
        val spannableString = SpannableString(fullText)
        val matches = regex.findAll(fullText)
        
        matches.forEach { matchResult ->
            val start = matchResult.range.first
            // range.last is inclusive but setSpan's end is exclusive, so a match at 3..5 becomes a
            // span from 3 to 6; an empty match gives start equal to end.
            val end = matchResult.range.last + 1
            val span = createSpan(weight)
            spannableString.setSpan(
                span,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        textView.text = spannableString
    }
}
