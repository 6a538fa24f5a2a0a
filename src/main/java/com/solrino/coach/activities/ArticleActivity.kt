/*
 * Shows the article held in the shared MainManager.artcle, which must be set before launch: a
 * markdown body, a cover loaded with Glide, and a title from the "title" extra; the shared article
 * is cleared on destroy.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.widget.LinearLayout

import app.dallatra.com.databinding.ActivityArticleBinding

import cn.evvitra.ad.inland.util.DensityUtils

import com.bumptech.glide.Glide
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity

/**
 * 文章详情.
 */
class ArticleActivity : BaseActivity<ActivityArticleBinding>(ActivityArticleBinding::inflate) {

    /**
     * A missing extra yields an empty title.
     */
    override fun getTitleTitle(): String =
        intent.getStringExtra("title") ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        val width = DensityUtils.getScreenWidth(this)
        val layoutParams = binding.ivArticleCover.layoutParams as LinearLayout.LayoutParams
        // The height is 9/16 of the screen width, so a 1080 px screen gives a 607 px cover.
        layoutParams.height = (width * 0.5625f).toInt()
        binding.ivArticleCover.layoutParams = layoutParams
    }

    override fun initData() {
        val artcle = MainManager.artcle
        binding.tvContent.setMarkDownText(artcle?.content)
        Glide.with(this)
            .asBitmap()
            .load(artcle?.coverImage)
            .into(binding.ivArticleCover)
    }

    override fun initListeners() {

    }

    override fun onDestroy() {
        super.onDestroy()
        MainManager.artcle = null
    }
}
