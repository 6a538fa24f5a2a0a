/*
 * Shows a splash ad on launch and closes itself once the ad manager calls back. It finishes at
 * once without an ad when privacy is not agreed, the token is empty, the user is VIP or
 * oc3.isActive() is true.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.ImmersionBarHelper
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.oc3
import com.solrino.coach.ads.TosinAdManager
import com.gyf.cactus.core.manager.MainManager

/**
 * 启动闪屏页
 */
class AdSplashActivity : AppCompatActivity() {
    val immersionBar: ImmersionBarHelper.ImmersionBarBuilder by lazy { ImmersionBarHelper.with(this) }

    var splashFinished: Boolean = false

    fun finishSplash() {
        // Guard so that finish and the transition override run only once, even if the early exit
        // and the ad callback both call this.
        if (splashFinished) return
        splashFinished = true
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_splash)
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .init()
        if (
            !TripContext.INSTANCE.agreePrivacy ||
            TextUtils.isEmpty(TripContext.INSTANCE.token) ||
            MainManager.isVip() ||
            oc3.isActive()
        ) {
            finishSplash()
            return
        }
        val splashContainer = findViewById<ViewGroup>(R.id.splash_ad_container)
        // Posted so the ad request runs after the view set up in onCreate has been processed.
        splashContainer.post {
            TosinAdManager.showSplash(this, splashContainer) {
                finishSplash()
            }
        }
    }

    override fun onDestroy() {
        // Releases splash ad state tied to this activity before base teardown.
        TosinAdManager.destroySplash(this)
        super.onDestroy()
    }
}
