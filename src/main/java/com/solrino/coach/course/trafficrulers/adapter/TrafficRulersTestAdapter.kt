/*
 * Shows each question of a traffic-rule test with a tagged title, a sign image, a nested option
 * list, and tips with an explanation that appear only after a wrong answer. The first tap on an
 * option marks the question complete, records the selected option, updates the running totals in
 * correctCount and inCorrectCount, and calls the listener given to bindListener. Later taps are
 * ignored while the question stays complete. Tapping the sign opens a full-size preview through
 * the fragment manager passed to the constructor.
 */
package com.solrino.coach.course.trafficrulers.adapter

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils
import com.view.text.config.TagConfig as TextTagConfig

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.dialogs.PicPreviewDialog
import com.gyf.cactus.core.net.course.bean.TrafficRulersOption
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.view.text.addTag
import com.view.text.config.Type
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

import java.util.concurrent.TimeUnit

class TrafficRulersTestAdapter(val supportFragmentManager: FragmentManager) :
    BaseQuickAdapter<TrafficRulersQuestion, BaseViewHolder>(R.layout.item_traffic_test) {

    /**
     * Totals across all questions, started by the screen from the recorded answers (everIsRight).
     * A question counts once: right if it was ever answered right, else wrong.
     */
    var correctCount = 0
    var inCorrectCount = 0
    /**
     * Set by bindListener; while it is null, a tap only updates the views and the counters.
     */
    private var resultListener: ((right: Int, inRight: Int, isRight: Boolean, rightQuestion: TrafficRulersOption?) -> Unit)? = null

    fun bindListener(listener: (right: Int, inRight: Int, isRight: Boolean, rightQuestion: TrafficRulersOption?) -> Unit) {
        resultListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: TrafficRulersQuestion?) {
        item?.let {
            holder.setText(R.id.tv_question_title, "${holder.absoluteAdapterPosition + 1}、${item.title}")
            val questionTitle = holder.getView<AppCompatTextView>(R.id.tv_question_title)
            questionTitle.addTag(TextTagConfig(Type.TEXT).apply {
                setText(mContext.resources.getString(R.string.course_23))
                leftPadding = DensityUtils.dip2px(mContext, 6.0)
                rightPadding = DensityUtils.dip2px(mContext, 6.0)
                marginRight = DensityUtils.dip2px(mContext, 6.0)
                radius = DensityUtils.dip2px(mContext, 4.0).toFloat()
                textColor = Color.WHITE
                backgroundColor = Color.parseColor("#0D5F64")
            })

            val sign = holder.getView<AppCompatImageView>(R.id.iv_sign)
            val optionList = holder.getView<RecyclerView>(R.id.rv_option)
            Glide.with(mContext).load(item.imgUrl).placeholder(R.mipmap.ic_traffic_place).into(sign)
            // A new option adapter is made on every bind, so its isComplete comes only from
            // item.iComplete, which keeps a finished question locked after its row is bound again.
            val adapter = TrafficRulersOptionAdapter()
            optionList.layoutManager = LinearLayoutManager(mContext)
            optionList.adapter = adapter
            adapter.setNewData(item.optionDTOS)
            adapter.isComplete = item.iComplete
            // 错误
            if (item.isRight == 0) {
                holder.getView<View>(R.id.fl_tips).visible()
                holder.getView<View>(R.id.tv_explain).visible()
                val shownRight = item.optionDTOS?.lastOrNull { it?.isRight == 1 }
                val shownSelected = item.optionDTOS?.firstOrNull { it?.isSelected == 1 }
                holder.setText(R.id.tv_tips, "${mContext.resources.getString(R.string.course_27)} ${shownRight?.context}，${mContext.resources.getString(R.string.course_28)} ${shownSelected?.context}")
                holder.setText(R.id.tv_explain, mContext.resources.getString(R.string.course_26) + item.explain)
            } else {
                holder.getView<View>(R.id.fl_tips).gone()
                holder.getView<View>(R.id.tv_explain).gone()
            }
            adapter.setOnItemChildClickListener { baseQuickAdapter, _, position ->
                if (adapter.isComplete) {
                    return@setOnItemChildClickListener
                }
                item.iComplete = true // complete
                adapter.isComplete = true // complete
                var isRight = true // 是否回答正确
                var rightOption: TrafficRulersOption? = null // 正确答案
                var selectedOption: TrafficRulersOption? = null // 选中答案
                // Walks all options: only the tapped one gets isSelected 1, every other one is
                // cleared, and the last option with isRight 1 becomes rightOption.
                baseQuickAdapter.data.forEachIndexed { index, option ->
                    if (option is TrafficRulersOption) {
                        if (index == position) {
                            option.isSelected = 1
                            selectedOption = option
                            if (option.isRight == 1) {
                                // everIsRight counts a question once: null means never answered, 0
                                // means only wrong answers, and 1 means right at least once. A
                                // first wrong tap adds 1 to inCorrectCount; a later right tap
                                // moves it over (inCorrectCount -1, correctCount +1); a repeated
                                // right answer changes neither.
                                if (item.everIsRight != 1) correctCount += 1
                                if (item.everIsRight == 0) inCorrectCount -= 1
                                item.everIsRight = 1
                                item.isRight = 1
                            } else {
                                // A wrong tap after an earlier right answer leaves everIsRight at
                                // 1 and the totals unchanged, while isRight becomes 0 for this
                                // attempt.
                                if (item.everIsRight == null) inCorrectCount += 1
                                item.everIsRight = item.everIsRight ?: 0
                                isRight = false
                                item.isRight = 0
                            }
                        } else {
                            option.isSelected = 0
                        }
                        if (option.isRight == 1) rightOption = option
                    }
                }
                if (isRight) {
                    holder.getView<View>(R.id.fl_tips).gone()
                    holder.getView<View>(R.id.tv_explain).gone()
                } else {
                    holder.getView<View>(R.id.fl_tips).visible()
                    holder.getView<View>(R.id.tv_explain).visible()
                }
                holder.setText(R.id.tv_tips, "${mContext.resources.getString(R.string.course_27)} ${rightOption?.context}，${mContext.resources.getString(R.string.course_28)} ${selectedOption?.context}")
                holder.setText(R.id.tv_explain, mContext.resources.getString(R.string.course_26) + item.explain)

                // The listener receives the updated totals, whether this tap was right, and the
                // selected option.
                resultListener?.invoke(inCorrectCount, correctCount, isRight, selectedOption)
                // Refreshes the options so that, with isComplete now true, every option is colored
                // by its result.
                adapter.notifyDataSetChanged()
            }
            // 查看大图
            sign.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                PicPreviewDialog.newInstance(item.imgUrl).showSelf(supportFragmentManager, "PicPreviewDialog")
            }
        }
    }
}
