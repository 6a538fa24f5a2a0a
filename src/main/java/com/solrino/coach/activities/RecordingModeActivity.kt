/*
 * Shows the recording-mode choices and handles switching between them. A tap goes to selectMode,
 * which either opens the config for the mode already active or, if the network is available, sets
 * modeChanging and asks UserViewModel to change mode. The change-result collector clears that
 * flag, re-renders the options and, on success, opens the new mode's config. showModeConfig stores
 * the mode in pendingMode when fragment state is already saved, and onPostResume shows it later.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityRecordingModeBinding
import cn.evvitra.ad.inland.util.ModeSwitchGuard
import cn.evvitra.ad.inland.util.RecordingModeOptions.INSTANCE as RecordingModeOptions
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.dialogs.RecordingModeConfigDialog
import com.solrino.coach.model.RecordingMode
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch

class RecordingModeActivity : BaseActivity<ActivityRecordingModeBinding>(ActivityRecordingModeBinding::inflate) {
    val userViewModel: UserViewModel by viewModels()

    // Mode whose config dialog is deferred until the fragment manager can commit again
    var pendingMode: Int? = null

    // True while a mode change request is in flight
    var modeChanging = false

    override fun statusBarColor(): Int = R.color.recording_mode_page_bg

    override fun getTitleTitle(): String {
        return "选择记录模式"
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.recordingModeChangeModel.flow.collect { result ->
                    modeChanging = false
                    refreshModeOptions()
                    if (result.success) {
                        showModeConfig(result.mode)
                    } else {
                        this@RecordingModeActivity.toast("模式切换失败，请稍后重试")
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.userInfo.flow.collect {
                    refreshModeOptions()
                }
            }
        }
    }

    override fun initListeners() {
        RecordingModeOptions.bind(mViewBinding.modeOptions) { mode ->
            if (mode == 3) {
                ModeSwitchGuard.run(this) { selectMode(mode) }
            } else {
                selectMode(mode)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleLayout.setBackgroundColor(getColor(R.color.recording_mode_page_bg))
        refreshModeOptions()
    }

    override fun onResume() {
        super.onResume()
        // Re-renders on each return to the screen, so the options follow TripContext values that
        // changed while another screen was shown.
        refreshModeOptions()
    }

    override fun onPostResume() {
        super.onPostResume()
        // pendingMode is cleared before the call, so a deferred dialog is replayed at most once
        // per save.
        pendingMode?.let { pendingMode = null; showModeConfig(it) }
    }

    fun currentMode(): Int =
        RecordingMode.current(TripContext.drivingMode, TripContext.bluetoothSwitch)

    fun refreshModeOptions() {
        val mode = currentMode()
        RecordingModeOptions.render(mViewBinding.modeOptions, mode, modeChanging)
    }

    fun selectMode(mode: Int) {
        // Taps are ignored while a request is in flight, so only one change is ever pending.
        if (modeChanging) return
        // Tapping the active mode skips the network request: if the current mode is 2, tapping 2
        // just reopens its config dialog.
        if (mode == currentMode()) {
            showModeConfig(mode)
            return
        }
        if (!NetWorkUtils.isNetworkAvailable()) {
            toast("设置失败，请检查您的网络")
            return
        }
        modeChanging = true
        refreshModeOptions()
        userViewModel.changeRecordingMode(mode)
    }

    fun showModeConfig(mode: Int) {
        // Manual mode's config is its own screen (the auto-end time); only modes 2 and 3 have a config dialog.
        if (mode == 1) return startActivity(Intent(this, ManualRecordingActivity::class.java))
        if (mode != 2 && mode != 3) return
        // Showing a dialog after onSaveInstanceState would throw IllegalStateException, so the
        // mode waits in pendingMode.
        if (supportFragmentManager.isStateSaved) {
            pendingMode = mode
            return
        }
        // The tag check stops a second dialog from stacking on one that is already showing.
        if (supportFragmentManager.findFragmentByTag("ModeConfiguration") != null) return
        RecordingModeConfigDialog.newInstance(mode).show(supportFragmentManager, "ModeConfiguration")
    }
}
