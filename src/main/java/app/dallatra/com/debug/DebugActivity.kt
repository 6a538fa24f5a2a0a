/*
 * Shows a debug screen that repaints driving state and recent speed samples once per second, and
 * lets a tester start or end a trip, add a geofence and toggle debug and log flags. initView
 * paints the status once and counts pending journeys. initData starts a Timer whose task hops to
 * the UI thread to repaint, and onDestroy cancels it. Buttons call DrivingManager and UserPrefs
 * directly, and the radio groups write their flags to UserPrefs before being checked from the
 * stored values.
 */
package app.dallatra.com.debug

import android.os.Bundle
import app.dallatra.com.R
import com.velviren.core.databinding.ActivityDebugBinding
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.db.DBJourneyHelper
import com.jakewharton.rxbinding4.view.clicks
import prefs.UserPrefs
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class DebugActivity : BaseActivity<ActivityDebugBinding>() {

    /**
     * Both stay null until startTimer runs and return to null in stopTimer, so the null check
     * there keeps repeat calls from scheduling a second timer.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null


    override fun getTitleTitle(): String {
        return "Debug"
    }

    private fun startTimer(){
        try {
            if (null == timer) {
                timerTask = object : TimerTask() {
                    override fun run() {
                        // Timer runs the task on its own background thread, so the view update is
                        // posted to the UI thread.
                        runOnUiThread {
                            refreshStatus()
                        }
                    }
                }
                timer = Timer()
                // With a delay of 0 and a period of 1000 ms, the first refresh runs at once and
                // then once each second.
                timer!!.schedule(timerTask, 0, 1000)

            }
        }catch (ex: Exception){

        }
    }

    private fun refreshStatus(){
        var isDriving = UserPrefs.isDriving()
        mBinding?.tvStatus?.text = "行程状态："+ if (isDriving) "驾驶" else "未驾驶"
        var list = MainManager.mSpeeds.snapshot()
        var shownSpeeds: List<Float> = list
        // Only the last 20 speed samples are shown
        if (list.size > 20) {
            // With 25 samples this is subList(5, 25), which keeps indexes 5 to 24.
            shownSpeeds = list.subList(list.size - 20, list.size)
        }
        mBinding?.tvSpeeds?.text = "速度：" + shownSpeeds.toString()
    }

    override fun initData() {
        startTimer()
    }

    override fun initView(savedInstanceState: Bundle?) {
        refreshStatus()
        // This count is taken once at setup, and the timer does not refresh it.
        mBinding?.tvSyncJourney?.text = "需要同步的行程数："+DBJourneyHelper.getPendingJourneys(UserPrefs.getUserId()).size
    }

    override fun initListeners() {
        // throttleFirst lets the first click through and drops others for one second, so a double
        // tap starts GPS and driving only once.
        mBinding?.btnStart?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                DrivingManager.getInstance()
                    .startGps()
                DrivingManager.getInstance()
                    .startDriving()
            }
        mBinding?.btnEnd?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                // The flag is cleared before the upload, so a second tap finds it false and
                // uploads nothing.
                if (UserPrefs.isDriving()) {
                    UserPrefs.setDriving(false)
                    DrivingManager.getInstance()
                        .uploadJourney("8")
                }
            }
        mBinding?.btnFence?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
            }
        mBinding?.btnAddFence?.clicks()
            ?.throttleFirst(1, TimeUnit.SECONDS)
            ?.subscribe {
                DrivingManager.getInstance()
                    .addGeoFence(
                        30.940808,
                        118.735217,
                        "示例花园",
                        150f
                    )
            }
        // These listeners are attached before the checks below, so restoring the radios from
        // UserPrefs fires them and writes the same values back.
        mBinding?.rgCheck?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_release -> {
                    UserPrefs.setDebugMode(false)
                }
                R.id.rb_debug -> {
                    UserPrefs.setDebugMode(true)
                }
            }
        }
        mBinding?.rgLog?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_off -> {
                    UserPrefs.setLogOn(false)
                }
                R.id.rb_on -> {
                    UserPrefs.setLogOn(true)
                }
            }
        }
        if (UserPrefs.isDebugMode()) {
            mBinding?.rbDebug?.isChecked = true
        } else {
            mBinding?.rbRelease?.isChecked = true
        }
        if (UserPrefs.isLogOn()) {
            mBinding?.rbOn?.isChecked = true
        } else {
            mBinding?.rbOff?.isChecked = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    private fun stopTimer(){
        try {
            // Cancelling and nulling both the task and the timer lets a later startTimer build a
            // fresh pair.
            timerTask?.cancel()
            timerTask = null
            timer?.cancel()
            timer = null
        }catch (ex: Exception){

        }
    }
}
