/*
 * Binds each course test question to a card with a tagged title, an optional image or looping
 * muted video, a nested option list, an explanation and tips area, and a submit button. Each bind
 * builds a new option adapter whose taps go to selectSingleOption or toggleMultiSelect. Those
 * methods record picks by setting userSelect on the option and by adding to or removing from the
 * question's correctOptionList and correctOptionId. The question's btnType sets the mode: 0
 * accepts option taps and hides the feedback area, and any other value freezes the options and
 * shows feedback.
 */
package com.solrino.coach.course.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.view.text.config.TagConfig as TagStyle
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseOptionBean
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestionBean
import com.view.text.addTag
import com.view.text.config.Type
import com.yqritc.scalablevideoview.ScalableVideoView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import java.io.IOException

class CoreCourseTestAdapter :
    BaseQuickAdapter<CoreCourseQuestionBean, BaseViewHolder>(R.layout.item_core_course_test) {
    var optionSelectListener: ((isCorrect: Boolean, length: Int) -> Unit)? = null
    var nextListener: ((position: Int) -> Unit)? = null

    fun bindListener(listener: (isCorrect: Boolean, length: Int) -> Unit, onNextListener: (position: Int) -> Unit) {
        optionSelectListener = listener
        nextListener = onNextListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, bean: CoreCourseQuestionBean?) {
        bean?.apply {
            val tvTitle = holder.getView<AppCompatTextView>(R.id.tv_question_title)
            holder.setText(R.id.tv_question_title, quTitle.toString())
            val quesTypeTagStyle = TagStyle(Type.TEXT)
            // A quSelectType of 0 picks the course_23 tag text; null or any other value falls to
            // course_24, the same split that routes taps to the multi-select branch below.
            if (quSelectType != null && quSelectType == 0){
                quesTypeTagStyle.text = mContext.resources.getString(R.string.course_23)
            }else{
                quesTypeTagStyle.text = mContext.resources.getString(R.string.course_24)
            }
            quesTypeTagStyle.leftPadding = DensityUtils.dip2px(mContext, 6.0)
            quesTypeTagStyle.rightPadding = DensityUtils.dip2px(mContext, 6.0)
            quesTypeTagStyle.marginRight = DensityUtils.dip2px(mContext, 6.0)
            quesTypeTagStyle.radius = DensityUtils.dip2px(mContext, 4.0).toFloat()
            quesTypeTagStyle.textColor = Color.WHITE
            quesTypeTagStyle.setBackgroundColor(Color.parseColor("#0D5F64"))
            tvTitle.addTag(quesTypeTagStyle)

            val imgContainerItem = holder.getView<AppCompatImageView>(R.id.iv_sign)
            val rvOption = holder.getView<RecyclerView>(R.id.rv_option)
            val imgContainer = holder.getView<View>(R.id.fl_container)
            val ivSign = holder.getView<ScalableVideoView>(R.id.video_play_view)
            val auxiliaryUrl = bean.auxiliaryUrl
            val auxiliaryType = bean.auxiliaryType
            // An empty or null auxiliaryUrl hides the whole media container; otherwise
            // auxiliaryType 2 shows the video view, and anything else, null included, loads the
            // URL as an image with Glide.
            if (TextUtils.isEmpty(auxiliaryUrl)) {
                gone(imgContainer)
            } else {
                if (auxiliaryType != null && auxiliaryType == 2){
                    visible(ivSign)
                    gone(imgContainerItem)
                    playVideo(ivSign, auxiliaryUrl)
                }else{
                    visible(imgContainerItem)
                    gone(ivSign)
                    Glide.with(mContext)
                        .load(auxiliaryUrl)
                        .into(
                            imgContainerItem
                        )
                }
                visible(imgContainer)
            }
            // A new option adapter is made on every bind, so its click handler always closes over
            // the bean of the current row, not one from a recycled view.
            val optionAdapter = CoreCourseOptionAdapter()
            rvOption.layoutManager = LinearLayoutManager(mContext)
            rvOption.adapter = optionAdapter
            optionAdapter.setNewData(bean.optionList)

            optionAdapter.setOnItemChildClickListener { adapter, _, position ->
                if (bean.btnType != 0) return@setOnItemChildClickListener
                if (bean.quSelectType != null && bean.quSelectType == 0) {
                    selectSingleOption(adapter, position, bean)
                } else {
                    toggleMultiSelect(adapter, position, bean)
                }
            }
            val correctOptionList = bean.correctOptionList
            // Set of the quOption values of every option flagged correct == 1; if optionList is
            // null, the whole value is null.
            val userAnswerReally =
                bean.optionList?.filter { it.correct != null && it.correct == 1 }?.map { it.quOption }
                    ?.toHashSet()
            val userWrong = userAnswerReally == correctOptionList
            // Both feedback views appear exactly when option taps are blocked, that is, when
            // btnType is not 0.
            holder.setVisible(R.id.fl_tips, bean.btnType != 0)
            holder.setVisible(R.id.tv_explain, bean.btnType != 0)
            val quResolve = bean.quResolve
            if (TextUtils.isEmpty(quResolve)){
                holder.setText(R.id.tv_explain, mContext.resources.getString(R.string.course_25))
            }else{
                holder.setText(R.id.tv_explain, mContext.resources.getString(R.string.course_26) + quResolve)
            }

            // The first list is the options flagged correct and the second is what
            // correctOptionList holds now; a null first value renders as the literal text null
            // through the template.
            holder.setText(
                R.id.tv_tips,
                "${mContext.resources.getString(R.string.course_27)} ${userAnswerReally?.joinToString() ?: null}，${mContext.resources.getString(R.string.course_28)} ${
                    correctOptionList.joinToString()
                }"
            )
            // btnType 2 and 1 each get their own label; 0 or any other value uses common_2.
            if (bean.btnType == 2){
                holder.setText(R.id.btn_submit, mContext.resources.getString(R.string.course_29))
            }else if (bean.btnType == 1){
                holder.setText(R.id.btn_submit, mContext.resources.getString(R.string.course_30))
            }else{
                holder.setText(R.id.btn_submit, mContext.resources.getString(R.string.common_2))
            }
            val btnSubmit = holder.getView<AppCompatTextView>(R.id.btn_submit)
            // absoluteAdapterPosition is read at click time, so the position passed to
            // nextListener reflects inserts or removals made after binding; nothing happens until
            // bindListener has set the callback.
            btnSubmit.setOnClickListener {
                nextListener?.invoke(holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Flips the tapped option: if its id is not yet recorded, it is marked and its quOption and id
     * are appended; otherwise both are removed and userSelect is cleared. Other options are left
     * alone. Example: tapping A, then C, then A leaves only C recorded.
     */
    fun toggleMultiSelect(
        adapter: BaseQuickAdapter<*, *>,
        position: Int,
        bean: CoreCourseQuestionBean
    ) {
        adapter.data.forEachIndexed { index, item ->
            if (item !is CoreCourseOptionBean) return@forEachIndexed
            if (position == index) {
                if (item.id !in bean.correctOptionId) {
                    item.userSelect = item.quOption
                    item.quOption?.let { bean.correctOptionList.add(it) }
                    item.id?.let { bean.correctOptionId.add(it) }
                } else {
                    item.quOption?.let { bean.correctOptionList.remove(it) }
                    bean.correctOptionId.remove(item.id)
                    item.userSelect = null
                }
            }
        }
        // Redraws every option row so the changed userSelect values are shown.
        adapter.notifyDataSetChanged()
    }

    /**
     * Makes the tapped option the only recorded pick: it is marked and added, and every other
     * option is removed from both lists and unmarked.
     */
    fun selectSingleOption(
        adapter: BaseQuickAdapter<*, *>,
        position: Int,
        bean: CoreCourseQuestionBean
    ) {
        adapter.data.forEachIndexed { index, item ->
            if (item !is CoreCourseOptionBean) return@forEachIndexed
            if (position == index) {
                item.userSelect = item.quOption
                item.quOption?.let { bean.correctOptionList.add(it) }
                item.id?.let { bean.correctOptionId.add(it) }
            } else {
                bean.correctOptionList.remove(item.quOption)
                bean.correctOptionId.remove(item.id)
                item.userSelect = null
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets the URL as the source, mutes it and loops it; start is called only from the prepare
     * callback.
     */
    fun playVideo(videoView: ScalableVideoView, videoUrl: String?) {
        // An IOException from setting the source is swallowed, so the view gets no playback and
        // the rest of the bind goes on.
        try {
            videoView.setDataSource(mContext, Uri.parse(videoUrl))
            videoView.setVolume(0F, 0F)
            videoView.isLooping = true
            videoView.prepare {
                videoView.start()
            }
        } catch (ignore: IOException) {
        }
    }
}
