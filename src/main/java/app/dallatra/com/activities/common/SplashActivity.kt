/*
 * Routes the app at launch. If the privacy agreement was accepted earlier, it goes straight to the
 * driving guide or the home screen. Otherwise it shows the privacy dialog and routes the same way
 * after the user confirms. Each route finishes this activity, so it does not stay behind the next
 * screen.
 */
package app.dallatra.com.activities.common

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.activities.HomeActivity
import app.dallatra.com.dialogs.DialogPrivicy
import app.dallatra.com.starter.DrivingGuideActivity
import hb.ImmersionBar
import prefs.UserPrefs
import o.PrivacyListener
import p.EventTracker

class SplashActivity : AppCompatActivity() {

    /**
     * Built on first access in onCreate, when the activity already exists.
     */
    private val immersionBar: Lazy<ImmersionBar.Builder> = lazy {
        ImmersionBar.with(this)
    }
    private var privacyDialog: DialogPrivicy? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var with = immersionBar.value
        with.a.H2(R.color.tran)
        with.statusBarDarkFont(true).t()
        if (UserPrefs.isPrivacyAccepted()) {
            if (!UserPrefs.isDrivingGuideDone()) {
                jumpToDrivingGuide()
            }else{
                jumpToHome()
            }
        } else {
            showPrivacyDialog()
        }
    }

    private fun jumpToDrivingGuide() {
        val intent = Intent(this, DrivingGuideActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        startActivity(intent)
        finish()
    }

    private fun showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = DialogPrivicy.newInstance(
                object : PrivacyListener {
                    override fun onConfirm() {
                        // Acceptance is stored and the SDK initialized before navigating, so the
                        // next screen starts with the SDK already set up.
                        grantPrivacyAndInitSdk()
                        UserPrefs.setFirstRunDone(true)
                        if (!UserPrefs.isDrivingGuideDone()) {
                            jumpToDrivingGuide()
                        }else{
                            jumpToHome()
                        }
                    }

                    override fun onCancel() {
                        // Declining closes the splash without navigating anywhere.
                        finish()
                    }

                }
            )
        }
        val dialog = privacyDialog
        // Stops the same dialog fragment from being added twice and stops a commit on an activity
        // that is already destroyed.
        if (dialog == null || dialog.isAdded || isDestroyed) {
            return
        }
        supportFragmentManager.beginTransaction()
            .add(dialog, "distractedPassengerDialog")
            .commitAllowingStateLoss()
    }

    private fun grantPrivacyAndInitSdk() {
        UserPrefs.setPrivacyAccepted(true)
        EventTracker.track("授权隐私协议", linkedMapOf())
        App.instance.initSdk(false)
    }

    private fun jumpToHome() {
        val intent = Intent(this, HomeActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        startActivity(intent)
        finish()
    }

}
