/*
 * Shows a fixed score formula in which two of the phrases get distinct colours. Foreground-colour
 * spans are set on a SpannableString, and the text is built once in initView. initData and
 * initListeners are empty hooks.
 */
package com.solrino.coach.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.FragmentRouteScoreRuleBinding
import com.velviren.core.base.BaseFragment

class RouteScoreRuleFragment : BaseFragment<FragmentRouteScoreRuleBinding>() {
    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRouteScoreRuleBinding {
        // The view is inflated with no parent, so the root's layout_ attributes are not resolved
        // against the container.
        return FragmentRouteScoreRuleBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val tvScoreFormula = binding.tvScoreFormula
        val fullText = "得分 = 基准分80分 - 风险行为扣分 + 安全行为加分"

        // 使用SpannableString
        val spannableString = SpannableString(fullText)
        // Each call searches the plain string for its phrase and colours only the first
        // occurrence. The two phrases do not overlap, so their spans stay independent.
        highlightText(spannableString, fullText, "风险行为扣分", "#D95852")
        highlightText(spannableString, fullText, "安全行为加分", "#2F8E3B")
        tvScoreFormula.text = spannableString
    }

    /**
     * Colours the first occurrence of targetText, and the span end is exclusive. For example, a
     * match at index 10 with length 6 covers indices 10 to 15.
     */
    fun highlightText(
        spannableString: SpannableString,
        fullText: String,
        targetText: String,
        colorHex: String
    ) {
        val startIndex = fullText.indexOf(targetText)
        // A missing phrase leaves the text uncoloured instead of passing -1 to setSpan, which
        // would throw.
        if (startIndex < 0) return

        // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading onto text inserted at either
        // edge. colorHex must be a form that Color.parseColor accepts, such as #RRGGBB, or the
        // call throws.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(colorHex)),
            startIndex,
            startIndex + targetText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
