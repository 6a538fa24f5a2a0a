/*
 * Shrinks every occurrence of each given keyword in a text by attaching a RelativeSizeSpan to each
 * match, then shows the styled result in the TextView.
 */
package cn.evvitra.ad.inland.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView

object KeywordShrinker {
    /**
     * 将 fullText 中的 keywords 缩小为原来的 sizeRatio 倍（默认 0.8）
     */
    fun applyShrinkToKeywords(
        textView: TextView,
        fullText: String,
        keywords: List<String>,
        sizeRatio: Float = 0.8f // 缩小到 80%
    ) {
        val spannable = SpannableString(fullText)

        // Empty keywords are skipped because indexOf("") keeps returning the same index, so the
        // loop would never end.
        keywords.forEach { keyword ->
            if (keyword.isEmpty()) return@forEach
            var start = fullText.indexOf(keyword)
            while (start != -1) {
                val end = start + keyword.length

                // 使用 RelativeSizeSpan：相对大小变化
                val sizeSpan = RelativeSizeSpan(sizeRatio)
                spannable.setSpan(
                    sizeSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The search resumes after the match, so occurrences of one keyword never overlap:
                // in "aaa", the keyword "aa" is shrunk only at 0..2. Overlaps between different
                // keywords get both spans, and their ratios multiply, e.g. 0.8 × 0.8 = 0.64.
                start = fullText.indexOf(keyword, end)
            }
        }

        textView.setText(spannable)
    }
}
