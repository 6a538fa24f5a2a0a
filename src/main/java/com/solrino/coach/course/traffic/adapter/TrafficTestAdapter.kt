/*
 * Binds each traffic quiz question into a list row: a type tag before the title, a sign image that
 * opens a preview, and a nested option list that accepts one answer. A tap on an option marks the
 * selection and writes isRight and iComplete back onto the question bean. It also bumps the
 * adapter-wide totals and reports them through the callback set with bindListener. Because answer
 * state lives on the bean, rebinding a row restores its lock and tips.
 */
package com.solrino.coach.course.traffic.adapter

import com.jakewharton.rxbinding4.view.clicks
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficQuestionBean
import app.dallatra.com.bean.TrafficQuestionOptionBean
import cn.evvitra.ad.inland.util.DensityUtils
import com.view.text.config.TagConfig as TagStyle
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.dialogs.PicPreviewDialog
import com.view.text.addTag
import com.view.text.config.Type
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import java.util.concurrent.TimeUnit

class TrafficTestAdapter(val supportFragmentManager: FragmentManager) :
    BaseQuickAdapter<TrafficQuestionBean, BaseViewHolder>(R.layout.item_traffic_test) {
    /**
     * Running totals across every question this adapter binds, never reset here; each first answer
     * adds one to exactly one of them.
     */
    var inCorrectCount = 0
    var correctCount = 0
    /**
     * Replaces any earlier callback; it fires once per answered question with both totals, the
     * result and the chosen option, which is null if the tapped row held no option bean.
     */
    fun bindListener(listener: ((inCorrectCount: Int, correctCount: Int, isRight: Boolean, bean: TrafficQuestionOptionBean?) -> Unit)) {
        this.listener = listener
    }

    private var listener: ((inCorrectCount: Int, correctCount: Int, isRight: Boolean, bean: TrafficQuestionOptionBean?) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, bean: TrafficQuestionBean?) {
        if (bean == null) return
        val mContext = mContext
        holder.setText(R.id.tv_question_title, bean.title)
        val tvQuestionTitle = holder.getView<AppCompatTextView>(R.id.tv_question_title)
        // Tag in front of the title showing the question type
        val nc = TagStyle(Type.TEXT).apply {
            // Types 1 and 2 get their own labels; any other value falls back to the third label.
            text = when (bean.questionType) {
                1 -> {
                    "判断"
                }

                2 -> {
                    "单选"
                }

                else -> {
                    "多选"
                }
            }
            leftPadding = DensityUtils.dip2px(mContext, 6.0)
            rightPadding = DensityUtils.dip2px(mContext, 6.0)
            marginRight = DensityUtils.dip2px(mContext, 6.0)
            radius = DensityUtils.dip2px(mContext, 4.0).toFloat()
            textColor = Color.WHITE
            backgroundColor = Color.parseColor("#0D5F64")
        }
        tvQuestionTitle.addTag(nc)
        val ivSign = holder.getView<AppCompatImageView>(R.id.iv_sign)
        val rvOption = holder.getView<RecyclerView>(R.id.rv_option)
        Glide.with(mContext).load(bean.imgUrl).placeholder(R.mipmap.ic_traffic_place).into(ivSign)
        // A fresh option adapter is built on every bind, so its isComplete lock is seeded from the
        // bean instead of carried over from a recycled row.
        val mAdapter = TrafficOptionAdapter()
        rvOption.layoutManager = LinearLayoutManager(mContext)
        rvOption.adapter = mAdapter
        mAdapter.setNewData(bean.options)
        mAdapter.isComplete = bean.iComplete
        // The click handler below writes 0 here after a wrong pick, so a rebound row shows the
        // tips again; any other value hides the tips frame.
        if (bean.isRight == 0) {
            holder.getView<View>(R.id.fl_tips).visible()
            holder.getView<View>(R.id.tv_explain).visible()
            // lastOrNull matches the handler, which also keeps the last correct option it meets;
            // only one option is ever marked selected, so firstOrNull finds the choice.
            val opts = bean.options?.filterIsInstance<TrafficQuestionOptionBean>()
            holder.setText(
                R.id.tv_tips,
                "答案 ${opts?.lastOrNull { it.isRight == 1 }?.optionContext}，您选择 ${opts?.firstOrNull { it.isSelected == 1 }?.optionContext}"
            )
            holder.setText(R.id.tv_explain, "解析：${bean.answer}")
        } else {
            holder.getView<View>(R.id.fl_tips).gone()
        }
        // Each question can be answered once: mark the chosen option, count it and show the tips on a wrong answer
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            if (mAdapter.isComplete) return@setOnItemChildClickListener
            // Both locks are set before the scan, so a later tap on this row, even after a rebind,
            // stops at the guard.
            bean.iComplete = true
            mAdapter.isComplete = true
            // Stays true if the tapped position holds no option bean. In that case no counter
            // changes and selectedOption stays null.
            var isRight = true
            var rightOption: TrafficQuestionOptionBean? = null
            var selectedOption: TrafficQuestionOptionBean? = null
            // Example: options [A wrong, B right], tap position 0: A gets isSelected 1 and B gets
            // 0. isRight becomes false, inCorrectCount rises by one and bean.isRight becomes 0.
            // rightOption ends as B, so the tips name B as the answer and A as the choice.
            adapter.data.forEachIndexed { index, item ->
                if (item is TrafficQuestionOptionBean) {
                    if (index == position) {
                        item.isSelected = 1
                        if (item.isRight == 1) {
                            isRight = true
                            correctCount++
                            bean.isRight = 1
                        } else {
                            isRight = false
                            inCorrectCount++
                            bean.isRight = 0
                        }
                        selectedOption = item
                    } else {
                        item.isSelected = 0
                    }
                    if (item.isRight == 1) {
                        rightOption = item
                    }
                }
            }
            if (isRight) {
                holder.getView<View>(R.id.fl_tips).gone()
                holder.getView<View>(R.id.tv_explain).gone()
            } else {
                holder.getView<View>(R.id.fl_tips).visible()
                holder.getView<View>(R.id.tv_explain).visible()
            }

            holder.setText(
                R.id.tv_tips,
                "答案 ${rightOption?.optionContext}，您选择 ${selectedOption?.optionContext}"
            )
            holder.setText(R.id.tv_explain, "解析：${bean.answer}")

            listener?.invoke(
                inCorrectCount, correctCount, isRight, selectedOption
            )

            // Redraws all option rows so the new selection flags and the lock show.
            mAdapter.notifyDataSetChanged()
        }
        // Only the first tap in each one-second window gets through, so a quick double tap opens a
        // single preview.
        ivSign.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            PicPreviewDialog.newInstance(bean.imgUrl)
                .showSelf(supportFragmentManager, "PicPreviewDialog")
        }
    }
}
