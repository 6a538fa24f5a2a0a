/*
 * Builds the line "风险 x 次，安全 y 次" with the risk number in a fixed red and the safe number in a
 * colour resource. When counts are hidden, both numbers become "**".
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.dallatra.com.R

/**
* Describe:处理“风险 x 次，安全 y 次”文案样式。

*/
object RiskSafetyTextBuilder {
   const val HIGHLIGHT_COLOR = "#EF2323"

   /**
    * 构建风险和安全文本的SpannableString对象
    * @param context 上下文对象，用于获取颜色资源
    * @param riskCount 风险次数
    * @param safeCount 安全次数
    * @param showCounts 是否显示具体数字，默认为true
    * @return SpannableString 构建好的带样式的文本
    */
   fun buildRiskSafetyText(
      context: Context,
      riskCount: Int,
      safeCount: Int,
      showCounts: Boolean = true,
   ): SpannableString {

      // 根据showCounts参数决定显示具体数字还是占位符
      val riskText = if (showCounts) riskCount.toString() else "**"
      val safeText = if (showCounts) safeCount.toString() else "**"
      val raw = "风险 $riskText 次，安全 $safeText 次"
      val span = SpannableString(raw)
      val riskStart = raw.indexOf(riskText)
      if (riskStart >= 0) {
         span.setSpan(ForegroundColorSpan(Color.parseColor(HIGHLIGHT_COLOR)), riskStart, riskStart + riskText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      // The search starts after the risk number, so equal texts still get two spans. With risk 2
      // and safe 2, the text is "风险 2 次，安全 2 次": risk is at index 3 and safe is found at 10, not
      // at 3 again.
      val safeStart = raw.indexOf(safeText, riskStart + riskText.length)
      if (safeStart >= 0) {
         span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_6E9F27)), safeStart, safeStart + safeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      return span
   }
}
