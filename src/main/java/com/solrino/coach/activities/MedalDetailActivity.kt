/*
 * Shows one medal's image, title and achievement condition, all taken from the intent extras
 * "url", "title" and "achieveCond". Each extra is read lazily on first use, and a missing one
 * becomes an empty string.
 */
package com.solrino.coach.activities

import android.os.Bundle
import app.dallatra.com.databinding.ActivityMedalDetailBinding
import com.bumptech.glide.Glide
import com.velviren.core.base.BaseActivity

class MedalDetailActivity :
    BaseActivity<ActivityMedalDetailBinding>(ActivityMedalDetailBinding::inflate) {

    private val mUrl: String by lazy {
        intent.getStringExtra("url").orEmpty()
    }

    private val mTitle: String by lazy {
        intent.getStringExtra("title").orEmpty()
    }

    private val mAchieveCond: String by lazy {
        intent.getStringExtra("achieveCond").orEmpty()
    }

    override fun getTitleTitle(): String = "成就详情"

    override fun initView(savedInstanceState: Bundle?) {
        // Glide loads the image from mUrl into ivMedal, tied to this activity's lifecycle.
        Glide.with(this)
            .load(mUrl)
            .into(mViewBinding.ivMedal)
        mViewBinding.tvMedal.text=mTitle
        mViewBinding.tvExplain.text=mAchieveCond
    }

    override fun initListeners() {
    }

    override fun initData() {
    }
}
