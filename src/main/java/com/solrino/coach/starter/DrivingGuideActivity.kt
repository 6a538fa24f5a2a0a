/*
 * Shows a banner of three guide images. Tapping its enter button or skip view records that the
 * guide was seen and replaces the activity with LoginActivity. BaseActivity calls initData, which
 * sets the banner's images, and initListeners, which attaches the enter/skip delegate. The title
 * is hidden, and statusBarColor returns R.color.tran.
 */
package com.solrino.coach.starter

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDrivingGuideBinding
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.bingoogolapple.bgabanner.BGALocalImageSize as SizeLimits
import com.solrino.coach.activities.LoginActivity
import com.velviren.core.base.BaseActivity

class DrivingGuideActivity :
    BaseActivity<ActivityDrivingGuideBinding>(ActivityDrivingGuideBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        setupBanner()
    }

    private fun setupBanner() {
        // Size bounds handed to the banner for loading the local images. The three mipmaps are
        // shown in the listed order with CENTER_CROP.
        val locationLimits = SizeLimits(1080, 1920, 320f, 640f)
        binding.bannerGuideBackground.setData(
            locationLimits,
            ImageView.ScaleType.CENTER_CROP,
            R.mipmap.uoko_guide_background_1,
            R.mipmap.uoko_guide_background_2,
            R.mipmap.uoko_guide_background_3
        )
    }

    override fun initListeners() {
        // One delegate serves both the enter button and the skip view.
        binding.bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip) {
            startLoginAfterGuide()
        }
    }

    private fun startLoginAfterGuide() {
        // Set on both enter and skip, before login starts.
        DrivingPrefs.drivingGuide = true
        val intent = Intent(this@DrivingGuideActivity, LoginActivity::class.java)
        startActivity(intent)
        // Finishing removes the guide, so Back from login does not return to it.
        finish()
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    override fun getTitleTitle(): String {
        return ""

    }

}
