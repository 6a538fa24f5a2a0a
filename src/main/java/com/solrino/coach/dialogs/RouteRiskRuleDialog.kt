/*
 * Bottom sheet that shows a RouteRiskRule's title and its first three question-and-answer
 * sections, then caps its own height once layout has run. newInstance stores the rule in a field.
 * onViewCreated reads the rule, fills the text views and wires the close paths. It then posts
 * limitContentHeight so the size check runs after the views have been measured.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogRouteRiskRuleBinding
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.RouteRiskRule
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class RouteRiskRuleDialog : BaseDialogFragment<DialogRouteRiskRuleBinding>() {

    /**
     * Set only through newInstance; without it the dialog closes itself as soon as its view is
     * created.
     */
    private var rule: RouteRiskRule? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRouteRiskRuleBinding
        get() = DialogRouteRiskRuleBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        // Unlike the filter dialog, this one is cancelable, so the back key can also close it.
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentRule = rule ?: run {
            dismissAllowingStateLoss()
            // Returning here skips all text and click setup, so nothing below reads a null rule.
            return
        }
        binding.tvRuleTitle.text = currentRule.dialogTitle
        // getOrNull and orEmpty leave a view blank when the rule has fewer than three sections;
        // sections after the third are never shown.
        binding.tvRuleQuestionOne.text = currentRule.sections.getOrNull(0)?.title.orEmpty()
        binding.tvRuleContentOne.text = currentRule.sections.getOrNull(0)?.content.orEmpty()
        binding.tvRuleQuestionTwo.text = currentRule.sections.getOrNull(1)?.title.orEmpty()
        binding.tvRuleContentTwo.text = currentRule.sections.getOrNull(1)?.content.orEmpty()
        binding.tvRuleQuestionThree.text = currentRule.sections.getOrNull(2)?.title.orEmpty()
        binding.tvRuleContentThree.text = currentRule.sections.getOrNull(2)?.content.orEmpty()

        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnConfirm.setOnClickListener { dismissAllowingStateLoss() }
        // 点击空白处关闭
        binding.flRuleDialogRoot.setOnClickListener { dismissAllowingStateLoss() }

        // 点击弹窗内容区不向上传递（拦截事件）
        binding.llRuleDialog.setOnClickListener { /* 拦截点击，不做任何操作 */ }
        // Posting defers the check until after the first layout pass, when the views have real
        // heights instead of zero.
        binding.svRuleContent.post { limitContentHeight() }
    }

    private fun limitContentHeight() {
        // Example: on a 2000 px tall screen the scroll area is limited to 1160 px, while shorter
        // content keeps its own height.
        val maxContentHeight = (resources.displayMetrics.heightPixels * 0.58f).toInt()
        if (binding.svRuleContent.height > maxContentHeight) {
            binding.svRuleContent.layoutParams = binding.svRuleContent.layoutParams.apply {
                height = maxContentHeight
            }
            binding.svRuleContent.requestLayout()
        }

        // The whole panel is also kept at least 56 dp shorter than the screen. Both checks run
        // once, so content that grows later is not limited again.
        val maxRuleHeight = resources.displayMetrics.heightPixels - DensityUtils.dip2px(requireContext(), 56.0)
        if (binding.llRuleDialog.height > maxRuleHeight) {
            binding.llRuleDialog.layoutParams = binding.llRuleDialog.layoutParams.apply {
                height = maxRuleHeight
            }
            binding.llRuleDialog.requestLayout()
        }
    }

    companion object {
        fun newInstance(rule: RouteRiskRule) = RouteRiskRuleDialog().apply {
            this.rule = rule
        }
    }
}
