/*
 * Binds each answered question of a past exam. The title carries a single- or multiple-choice tag.
 * The row can show a picture or a muted looping video, then the correct answer next to the user's
 * answer, the explanation, and a nested option list. Video rows go through setupVideo, which hides
 * the progress bar only once playback is prepared. Options are shown by a fresh
 * CoreCourseScoreRecordOptionAdapter on every bind.
 */
package com.solrino.coach.course.adapter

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
import com.view.text.config.TagConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordDetail
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.view.text.addTag
import com.view.text.config.Type
import com.yqritc.scalablevideoview.ScalableType
import com.yqritc.scalablevideoview.ScalableVideoView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import java.io.IOException

/**
 * 考试历史详情页适配器
 */
class CoreCourseRecordDetailAdapter:BaseQuickAdapter<CoreCourseRecordDetail,BaseViewHolder>(R.layout.item_core_course_record_detail) {

    override fun convert(holder: BaseViewHolder, item: CoreCourseRecordDetail?) {
        item?.run {
            // questionsDTO may be null, so every read goes through it?. and a null DTO still binds
            // a row.
            questionsDTO.let {
                holder.getView<AppCompatTextView>(R.id.tv_question_title).run {
                    // A null quTitle prints as "null".
                    holder.setText(R.id.tv_question_title,it?.quTitle.toString())
                    val nc = TagConfig(Type.TEXT)
                    // Only a quSelectType of 0 counts as single choice. A null value gives null !=
                    // 0, so it gets the multiple-choice tag.
                    val singl = it?.quSelectType?.toInt() == 0
                    if(singl){
                        nc.setText("单选")
                    }else{
                        nc.setText("多选")
                    }
                    // Spacing is given in dp and converted to pixels for this screen, e.g. 6 dp
                    // becomes 18 px at 3x density.
                    nc.setLeftPadding(DensityUtils.dip2px(mContext, 6.0))
                    nc.setRightPadding(DensityUtils.dip2px(mContext, 6.0))
                    nc.setMarginRight(DensityUtils.dip2px(mContext, 6.0))
                    nc.setRadius(DensityUtils.dip2px(mContext, 4.0).toFloat())
                    nc.setTextColor(Color.WHITE)
                    nc.setBackgroundColor(Color.parseColor("#0D5F64"))
                    this.addTag(nc)
                }

                //配图
                val ivSign = holder.getView<AppCompatImageView>(R.id.iv_sign)
                //选项列表
                val rvOption = holder.getView<RecyclerView>(R.id.rv_option)
                //配图容器
                val clSign = holder.getView<View>(R.id.fl_container)
                //视频播放控件
                val videoView = holder.getView<ScalableVideoView>(R.id.video_play_view)
                //进度条
                val progressBar = holder.getView<CircleProgressBar>(R.id.progressBar)


                //加载配图
                val auxiliaryUrl = it?.auxiliaryUrl
                // A type of 2 selects video. Any other value, including null, is treated as an
                // image.
                val auxiliaryType = it?.auxiliaryType
                // With no URL the whole media container and the spinner are hidden. The visibility
                // of ivSign and videoView is left as it was.
                if (TextUtils.isEmpty(auxiliaryUrl)) {
                    clSign.gone()
                    progressBar.gone()
                } else {
                    if (auxiliaryType != null && auxiliaryType.toInt() == 2) {
                        //视频展示
                        videoView.visible()
                        ivSign.gone()
                        // The progress bar keeps its current visibility until the prepare callback
                        // in setupVideo hides it.
                        setupVideo(videoView, auxiliaryUrl, progressBar)
                    } else {
                        //图片资源展示
                        progressBar.gone()
                        ivSign.visible()
                        videoView.gone()
                        Glide.with(mContext).load(auxiliaryUrl).into(ivSign)
                    }
                    // Reached for both media kinds, so a recycled row hidden earlier becomes
                    // visible again.
                    clSign.visible()
                }
                //正确答案
                holder.setText(R.id.tv_tips,"答案 ${quOpt}，您选择 ${userOpt}")
                val quResolve = it?.quResolve
                // Both null and empty explanations show the "none" text.
                if(TextUtils.isEmpty(quResolve)){
                    holder.setText(R.id.tv_explain,"解析：无")
                }else{
                    holder.setText(R.id.tv_explain,"解析：$quResolve")
                }
                // Runs after the branch above, so for image rows this request, with its
                // placeholder, is the one that ends up on ivSign.
                Glide.with(mContext).load(auxiliaryUrl).placeholder(R.mipmap.ic_traffic_place).into(ivSign)
                //适配问题选项
                val adapter = CoreCourseScoreRecordOptionAdapter()
                rvOption.layoutManager = LinearLayoutManager(mContext)
                rvOption.adapter = adapter
                adapter.setNewData(it?.optionList)
            }
        }
    }

    /**
     * Plays the clip muted, centered and looping, and starts it only after asynchronous
     * preparation finishes.
     */
    fun setupVideo(
        videoView: ScalableVideoView,
        localUrl: String?,
        progressBar: CircleProgressBar
    ) {
        try {
            videoView.run {
                // convert passes only a non-empty URL here.
                setDataSource(mContext,Uri.parse(localUrl) )
                setScalableType(ScalableType.CENTER)
                setVolume(0f,0f)
                isLooping = true
                // Runs once the player is ready: the spinner is hidden first, then playback
                // starts.
                prepareAsync {
                    progressBar.gone()
                    videoView.start()
                }
            }
        } catch (e: IOException) {
        }
    }
}
