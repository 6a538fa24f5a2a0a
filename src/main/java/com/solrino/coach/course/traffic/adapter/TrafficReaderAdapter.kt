/*
 * Binds each traffic sign item to a row: it loads the image from imgUrl, fills the tips text, and
 * decides whether that text is shown. Tapping the image opens a preview dialog for the same URL.
 * Repeated taps within one second are ignored.
 */
package com.solrino.coach.course.traffic.adapter

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignDetailBean


import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.dialogs.PicPreviewDialog
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

import java.util.concurrent.TimeUnit

class TrafficReaderAdapter : BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_reader) {

    @SuppressLint("CheckResult")
    public override fun convert(holder: BaseViewHolder, bean: TrafficSignDetailBean?) {
        bean?.let {
            Glide.with(mContext).load(it.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.setText(R.id.tv_sign_tips, it.context)
            val tvSignTips = holder.getView<TextView>(R.id.tv_sign_tips)
            // The tips text is always shown when isShowContent is true. Otherwise it appears only
            // when isLearning equals 1, so a null or any other value hides it.
            if (!it.isShowContent) {
                if (it.isLearning != null && it.isLearning == 1) {
                    tvSignTips.visible()
                } else {
                    tvSignTips.gone()
                }
            } else {
                tvSignTips.visible()
            }
            // This relies on mContext being an AppCompatActivity, because the cast throws
            // otherwise. throttleFirst lets the first tap through and drops any further taps for
            // the next second.
            holder.getView<View>(R.id.iv_sign).clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { _ ->
                    PicPreviewDialog.newInstance(it.imgUrl).showSelf((mContext as AppCompatActivity).supportFragmentManager, "PicPreviewDialog")
                }
        }
    }
}
