/*
 * Launch screen that decides where the user goes next. onCreate first closes a launch that only
 * brought an existing task forward. It then branches on stored consent and token. Without consent
 * it shows a privacy dialog, whose confirm starts the SDKs and moves on. With consent and a token
 * it opens MainActivity, possibly after a splash ad. With consent but no token it opens login or
 * the guide. navigateNext and startMain share the navigated flag, so only the first of them to run
 * starts an activity, and it then finishes the splash.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.ImmersionBarHelper
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.oc3
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.solrino.coach.App
import com.solrino.coach.MainActivity
import com.solrino.coach.ads.TosinAdManager
import com.solrino.coach.dialogs.DialogPrivacy
import com.solrino.coach.starter.DrivingGuideActivity
import com.gyf.cactus.core.manager.MainManager

class SplashActivity : AppCompatActivity() {

    private val immersionBar by lazy { ImmersionBarHelper.with(this@SplashActivity) }

    private var privacyDialog: DialogPrivacy? = null
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this flag is set, an existing task was brought forward instead of started fresh, so
        // this instance closes without repeating the launch flow.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        setContentView(R.layout.activity_splash)

        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .init()

        if (TripContext.INSTANCE.agreePrivacy) {
            // The token is only checked after consent; TextUtils.isEmpty treats a null token and
            // an empty token alike, as logged out.
            if (!TextUtils.isEmpty(TripContext.INSTANCE.getToken())) {
                showSplashOrSkip()
            } else {
                navigateNext()
            }
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        // The dialog is built once and reused on later calls. Cancel closes the splash, and
        // confirm starts the SDKs before recording consent and navigating.
        if (privacyDialog == null) {
            privacyDialog = DialogPrivacy.newInstance(object : ConfirmDialogListener {
                override fun onCancel() = finish()
                override fun onConfirm() {
                    initSdk()
                    TripContext.INSTANCE.agreePrivacy = true
                    navigateNext()
                }
            })
        }
        // The dialog is skipped if it is already attached or the activity is destroyed.
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        privacyDialog?.takeIf { !it.isAdded && !isDestroyed }
            ?.let {
                supportFragmentManager.beginTransaction()
                    .add(it, "distractedPassengerDialog")
                    .commitAllowingStateLoss()
            }
    }


    private fun showSplashOrSkip() {
        // While oc3.isActive() is true the ad is skipped. createTime is only logged, and is an
        // empty string when the user info is missing.
        if (oc3.isActive()) {
            val createTime = MainManager.getUserInfo()?.createTime.orEmpty()
            DrivingLog.d(TAG, "cold start splash skipped: newUserFreeTrial active, createTime=$createTime")
            startMain()
            return
        }

        DrivingLog.d(TAG, "cold start splash requested: wait for ad result")
        val container: ViewGroup = findViewById(R.id.splash_ad_container)
        // Posting defers showSplash until the container has been laid out. The callback navigates
        // when the ad flow ends, and a repeat call is ignored through navigated.
        container.post {
            TosinAdManager.showSplash(this, container) {
                startMain()
            }
        }
    }

    private fun navigateNext() {
        // A second call returns at once, as does any call after startMain has already run.
        if (navigated) return
        navigated = true
        // With TripContext.INSTANCE.drivingGuide set, the guide is skipped and login opens directly.
        if (TripContext.INSTANCE.drivingGuide) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            val intent = Intent(this, DrivingGuideActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        // Finishing removes the splash, so Back does not return to it.
        finish()
    }

    private fun initSdk() {
        TripContext.INSTANCE.protection = true
        App.instance().initSdk()
    }

    private fun startMain() {
        if (navigated) return
        navigated = true

        // The launch URI, if any, is passed on to MainActivity; when it is null, the new intent
        // gets no data.
        val deepLink = intent?.data
        DrivingLog.d("did_coach", "link:$deepLink")
        val startMain = Intent(this, MainActivity::class.java)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startMain.data = deepLink
        startActivity(startMain)
        finish()
    }

    override fun onDestroy() {
        // This also runs after the early finish in onCreate, before any ad was requested.
        TosinAdManager.destroySplash(this)
        super.onDestroy()
    }

    companion object {

        const val TAG = "Splash"
    }
}
