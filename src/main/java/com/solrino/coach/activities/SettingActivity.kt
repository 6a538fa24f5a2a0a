/*
 * Runs a settings screen whose switches show integer flags held on TripContext.INSTANCE and save
 * changes through userViewModel.updateConfig, each under its own config key. initView fills the
 * switches, and initListeners wires one change handler per switch plus click handlers for the
 * navigation rows. The updatingUi field is shared state between updateSwitchStates and the guarded
 * handlers: while it is true those handlers return early, so a refresh does not echo the values it
 * just read back as writes. Bus events re-run that refresh or re-read the phone number, recording
 * mode title and about dot. Account, logout and update results arrive through three view-model
 * flows collected in initData.
 */
package com.solrino.coach.activities

import android.os.Build
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivitySettingBinding
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.utils.NestedRowToggle
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.model.RecordingMode
import com.solrino.coach.pay.VipActivity
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.bean.rx.SilenceBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * Settings screen. Each switch mirrors an integer flag read from TripContext.INSTANCE (1 is on, any other value is
 * off) and writes 1 or 0 back through userViewModel.updateConfig.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>(ActivitySettingBinding::inflate) {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and survives
     * configuration changes; every flow collection and config write here goes through it.
     */
    val userViewModel: UserViewModel by viewModels()
    /**
     * True only while updateSwitchStates sets the risk and smooth switches. Setting isChecked in
     * code fires the change listener when the state changes, so without this flag a refresh would
     * call updateConfig for every switch it touched.
     */
    private var updatingUi: Boolean = false

    override fun getTitleTitle(): String = "设置"

    /**
     * Each flow is collected in its own coroutine. repeatOnLifecycle starts the collector when the
     * activity reaches STARTED and cancels it when the activity drops below, so nothing is
     * collected while the screen is stopped and collection restarts on each return. checkUpdate
     * runs once per initData call, with Build.BRAND as its argument.
     */
    override fun initData() {
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) { userViewModel.userInfo.flow.collect(SettingUserInfoCollector(this@SettingActivity)) }
        }
        userViewModel.checkUpdate(Build.BRAND)
        lifecycleScope.launch {
            repeatOnLifecycle(state) { userViewModel.logoutStatus.flow.collect(LogoutCollector(this@SettingActivity)) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) { userViewModel.cancellationModel.flow.collect(AccountCancelCollector(this@SettingActivity)) }
        }
    }

    override fun initListeners() {
        mViewBinding.viewRecordingMode.setOnClickListener { openRecordingMode(it) }
        mViewBinding.viewPersonal.setOnClickListener { openPersonal(it) }
        mViewBinding.viewUpdatePhone.setOnClickListener { openUpdatePhone(it) }
        mViewBinding.viewPermission.setOnClickListener { openPermissionPage(it) }
        mViewBinding.viewCancel.setOnClickListener { showCancelAccountDialog(it) }
        // btnLogout is nullable in the binding, so the logout listener is attached only when the
        // inflated layout contains that view.
        mViewBinding.btnLogout?.setOnClickListener { showLogoutDialog(it) }
        mViewBinding.viewAbout.setOnClickListener { openAbout(it) }
        mViewBinding.viewVip.setOnClickListener { openVip(it) }
        mViewBinding.viewService.setOnClickListener { openServiceWebPage(it) }
        mViewBinding.viewPrivacy.setOnClickListener { openPrivacyWebPage(it) }
        mViewBinding.viewInnerPermission.setOnClickListener { openPermissionWebPage(it) }
        mViewBinding.viewSdk.setOnClickListener { openSdkWebPage(it) }

        // Each switch forwards to a handler that maps isChecked to 1 or 0; the handlers, not these
        // lambdas, decide whether a change during a refresh is saved.
        mViewBinding.swScorePush.setOnCheckedChangeListener { button, isChecked -> onScorePushChanged(button, isChecked) }
        mViewBinding.swWeatherPush.setOnCheckedChangeListener { button, isChecked -> onWeatherPushChanged(button, isChecked) }
        mViewBinding.swWeatherVoice.setOnCheckedChangeListener { button, isChecked -> onWeatherVoiceChanged(button, isChecked) }
        mViewBinding.swRiskVoice.setOnCheckedChangeListener { button, isChecked -> onRiskVoiceChanged(button, isChecked) }
        mViewBinding.swSmoothVoice.setOnCheckedChangeListener { button, isChecked -> onSmoothVoiceChanged(button, isChecked) }
        
        mViewBinding.swRiskBrake.setOnCheckedChangeListener { button, isChecked -> onRiskBrakeChanged(button, isChecked) }
        mViewBinding.swRiskAcc.setOnCheckedChangeListener { button, isChecked -> onRiskAccChanged(button, isChecked) }
        mViewBinding.swRiskAngle.setOnCheckedChangeListener { button, isChecked -> onRiskAngleChanged(button, isChecked) }
        mViewBinding.swRiskDistracted.setOnCheckedChangeListener { button, isChecked -> onRiskDistractedChanged(button, isChecked) }
        mViewBinding.swRiskEmergency.setOnCheckedChangeListener { button, isChecked -> onRiskEmergencyChanged(button, isChecked) }
        mViewBinding.swDrivingVoice.setOnCheckedChangeListener { button, isChecked -> onDrivingVoiceChanged(button, isChecked) }
        mViewBinding.swSmoothStartingVoice.setOnCheckedChangeListener { button, isChecked -> onSmoothStartingVoiceChanged(button, isChecked) }
        mViewBinding.swSmoothParkingVoice.setOnCheckedChangeListener { button, isChecked -> onSmoothParkingVoiceChanged(button, isChecked) }
        mViewBinding.swSmoothDrivingVoice.setOnCheckedChangeListener { button, isChecked -> onSmoothDrivingVoiceChanged(button, isChecked) }

        // Catching inside the handler keeps a failing refresh from reaching the subscription's
        // error path, which would otherwise end it, so later SilenceBean events still refresh the
        // switches.
        RxNPBusUtils.rxBus.ofType(SilenceBean::class.java).subscribe {
            try {
                updateSwitchStates()
            } catch (e: Exception) {
                // Refresh failures are ignored
            }
        }.registerInBus(this)

        // Strings are matched exactly; any other string on the bus is ignored. Both subscriptions
        // are registered under this activity, the same key onDestroy passes to
        // RxNPBusUtils.unRegister.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "APP_UPDATE_STATUS" -> updateAboutDot()
                "UPDATE_INFO" -> {
                    updatePhoneNumber()
                    updateRecordingModeTitle()
                }
            }
        }.registerInBus(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.tvVersion.text = "安途行车 version 1.0.5.8"
        mViewBinding.swScorePush.isChecked = TripContext.INSTANCE.scoreOpen == 1
        mViewBinding.swWeatherPush.isChecked = TripContext.INSTANCE.weatherPushOpen == 1
        mViewBinding.swWeatherVoice.isChecked = TripContext.INSTANCE.weatherEarlyOpen == 1

        // Besides the switches, this sets the visibility of llSecondRiskVoice and
        // llSecondSmoothVoice from their master flags, so the nested rows match the stored state
        // before the user sees them.
        updateSwitchStates()
        // Set outside updateSwitchStates, so the updatingUi flag is false here.
        mViewBinding.swDrivingVoice.isChecked = TripContext.INSTANCE.drivingVoice == 1

        if (MainManager.isVip()) mViewBinding.viewVip.gone() else mViewBinding.viewVip.visible()
        updatePhoneNumber()
        updateRecordingModeTitle()
        updateAboutDot()
    }

    /**
     * Unregisters this activity's bus subscriptions before the base class runs its own destroy
     * steps.
     */
    override fun onDestroy() {
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    /**
     * Phone number and recording mode are re-read on every resume, so values that changed while
     * another screen was in front show once this one is visible again.
     */
    override fun onResume() {
        super.onResume()
        updatePhoneNumber()
        updateRecordingModeTitle()
    }

    /**
     * Reads ten flags: the risk master with its five sub-switches and the smooth master with its
     * three. A nested row is visible exactly when its master flag is 1; for example dangerousOpen
     * = 0 hides llSecondRiskVoice while its five sub-switches still get their stored states. The
     * finally block clears updatingUi even if a step throws, otherwise every guarded handler would
     * keep ignoring the user's taps.
     */
    private fun updateSwitchStates() {
        updatingUi = true
        try {
            val dangerousOpen = (TripContext.INSTANCE.dangerousOpen == 1)
            mViewBinding.swRiskVoice.isChecked = dangerousOpen
            mViewBinding.llSecondRiskVoice.isVisible = dangerousOpen

            mViewBinding.swRiskBrake.isChecked = (TripContext.INSTANCE.brakeVoice == 1)
            mViewBinding.swRiskAcc.isChecked = (TripContext.INSTANCE.accVoice == 1)
            mViewBinding.swRiskAngle.isChecked = (TripContext.INSTANCE.angleVoice == 1)
            mViewBinding.swRiskDistracted.isChecked = (TripContext.INSTANCE.distractedVoice == 1)
            mViewBinding.swRiskEmergency.isChecked = (TripContext.INSTANCE.emergencyVoice == 1)

            val smoothOpen = (TripContext.INSTANCE.smoothDrivingVoiceMasterOpen == 1)
            mViewBinding.swSmoothVoice.isChecked = smoothOpen
            mViewBinding.llSecondSmoothVoice.isVisible = smoothOpen

            mViewBinding.swSmoothStartingVoice.isChecked = (TripContext.INSTANCE.smoothStartingVoiceOpen == 1)
            mViewBinding.swSmoothParkingVoice.isChecked = (TripContext.INSTANCE.smoothParkingVoiceOpen == 1)
            mViewBinding.swSmoothDrivingVoice.isChecked = (TripContext.INSTANCE.smoothDrivingVoice == 1)
        } finally {
            updatingUi = false
        }
    }

    /**
     * hasNewAppVersion decides whether the about row shows its dot; this runs in initView and
     * again on each "APP_UPDATE_STATUS" bus event.
     */
    private fun updateAboutDot() {
        mViewBinding.viewAbout.updateDot(TripContext.INSTANCE.hasNewAppVersion)
    }

    fun updateRecordingModeTitle() {
        // RecordingMode.current combines drivingMode and bluetoothSwitch into one mode, and the
        // row's trailing text becomes that mode's title.
        val current = RecordingMode.current(TripContext.INSTANCE.drivingMode, TripContext.INSTANCE.bluetoothSwitch)
        mViewBinding.viewRecordingMode.updateTrailingContent(RecordingMode.title(current))
    }

    /**
     * Uses loginName when it is non-empty, otherwise TripContext.INSTANCE.userAccount. If both are empty, the row
     * keeps its current text. The masking hides the middle digits, e.g. 13812345678 ->
     * 138****5678.
     */
    private fun updatePhoneNumber() {
        val currentPhone = MainManager.getUserInfo()?.loginName?.takeIf { it.isNotEmpty() }
            ?: TripContext.INSTANCE.userAccount
        if (currentPhone.isNotEmpty()) {
            mViewBinding.viewUpdatePhone.updateTrailingContent(DesensitizedUtil.mobilePhone(currentPhone))
        }
    }

    // Builds an intent for the target activity, copying each pair as a typed extra
    private inline fun <reified T : Activity> launchActivity(vararg pairs: Pair<String, Any?>) {
        // The vararg is copied into a list and each pair is matched by runtime type. A null value
        // or an unlisted type falls to the else branch and is dropped without adding an extra.
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        // T is reified, which lets T::class.java name the target class at each call site; that is
        // why the function must be inline.
        val intent = Intent(this, T::class.java)
        for ((name, value) in list) {
            // Branches are tested top to bottom, so a value matching several types takes the first
            // one: a String takes the String branch rather than CharSequence, and an object that
            // is both Parcelable and Serializable is put as Parcelable. Object arrays and
            // ArrayLists are cast to Serializable before being put.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    private fun openPersonal(view: View) {
        // Each navigation row passes no extras; the clicked view argument is not used.
        launchActivity<PersonalActivity>()
    }

    private fun openPermissionPage(view: View) {
        launchActivity<PermissionActivity>()
    }

    private fun openUpdatePhone(view: View){
        launchActivity<UpdatePhoneActivity>()
    }

    private fun openRecordingMode(view: View) {
        launchActivity<RecordingModeActivity>()
    }

    private fun openAbout(view: View) {
        launchActivity<AboutActivity>()
    }

    private fun openVip(view: View) {
        launchActivity<VipActivity>()
    }

    private fun openServiceWebPage(view: View) {
        // The four web rows differ only in the string resource they read. Each opens
        // WebViewActivity with a single String extra under the key "url".
        launchActivity<WebViewActivity>("url" to resources.getString(R.string.service_url))
    }

    private fun openPrivacyWebPage(view: View) {
        launchActivity<WebViewActivity>("url" to resources.getString(R.string.privacy_url))
    }

    private fun openPermissionWebPage(view: View) {
        launchActivity<WebViewActivity>("url" to resources.getString(R.string.permission_url))
    }

    private fun openSdkWebPage(view: View) {
        launchActivity<WebViewActivity>("url" to resources.getString(R.string.sdk_url))
    }

    private fun showLogoutDialog(view: View) {
        // Both confirmation dialogs are shown with the same tag, "CommonDialogFragment". The
        // handling of the user's choice is left to LogoutDialogListener, which receives this
        // activity.
        CommonDialogFragment.newInstance(
            title = "是否退出当前账号?",
            listener = LogoutDialogListener(this)
        ).showSelf(supportFragmentManager, "CommonDialogFragment")
    }

    private fun showCancelAccountDialog(view: View) {
        // CancelDialogListener receives this activity; the cancellationModel flow collected in
        // initData is consumed by AccountCancelCollector.
        CommonDialogFragment.newInstance(
            title = "确定注销当前账号?",
            listener = CancelDialogListener(this)
        ).showSelf(supportFragmentManager, "CommonDialogFragment")
    }

    /**
     * The three push switches have no updatingUi check because updateSwitchStates never sets them;
     * only initView assigns their state in code.
     */
    private fun onScorePushChanged(button: CompoundButton?, isChecked: Boolean) {
        userViewModel.updateConfig("scoreOpen", if (isChecked) 1 else 0)
    }

    private fun onWeatherPushChanged(button: CompoundButton?, isChecked: Boolean) {
        userViewModel.updateConfig("weatherPushOpen", if (isChecked) 1 else 0)
    }

    private fun onWeatherVoiceChanged(button: CompoundButton?, isChecked: Boolean) {
        userViewModel.updateConfig("weatherEarlyOpen", if (isChecked) 1 else 0)
    }

    /**
     * After saving, NestedRowToggle.toggle gets the nested row, the new state and rootSetting. Skipping this
     * during a refresh leaves the visibility set by updateSwitchStates.
     */
    private fun onRiskVoiceChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        userViewModel.updateConfig("dangerousOpen", if (isChecked) 1 else 0)
        NestedRowToggle.toggle(mViewBinding.llSecondRiskVoice, isChecked, mViewBinding.rootSetting)
    }

    private fun onSmoothVoiceChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        userViewModel.updateConfig("smoothDrivingVoiceMasterOpen", if (isChecked) 1 else 0)
        NestedRowToggle.toggle(mViewBinding.llSecondSmoothVoice, isChecked, mViewBinding.rootSetting)
    }

    /**
     * Risk sub-switch handlers save only their own flag and leave the nested row as it is; turning
     * the risk master off hides the row but does not change the sub-switch values already saved.
     */
    private fun onRiskBrakeChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        // The key written here is "brakeSwitch", while updateSwitchStates reads the switch from
        // TripContext.INSTANCE.brakeVoice.
        userViewModel.updateConfig("brakeSwitch", if (isChecked) 1 else 0)
    }

    private fun onRiskAccChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        // Writes "rapidSwitch", while the switch is read from TripContext.INSTANCE.accVoice.
        userViewModel.updateConfig("rapidSwitch", if (isChecked) 1 else 0)
    }

    private fun onRiskAngleChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        // Writes "suddenSwitch", while the switch is read from TripContext.INSTANCE.angleVoice.
        userViewModel.updateConfig("suddenSwitch", if (isChecked) 1 else 0)
    }

    private fun onRiskDistractedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        // Writes "distractedSwitch", while the switch is read from TripContext.INSTANCE.distractedVoice.
        userViewModel.updateConfig("distractedSwitch", if (isChecked) 1 else 0)
    }

    private fun onRiskEmergencyChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        // Writes "emergencySwitch", while the switch is read from TripContext.INSTANCE.emergencyVoice.
        userViewModel.updateConfig("emergencySwitch", if (isChecked) 1 else 0)
    }

    /**
     * Writes "journeySwitch", while initView reads the switch from TripContext.INSTANCE.drivingVoice.
     * updateSwitchStates never sets this switch, so there is no updatingUi check.
     */
    private fun onDrivingVoiceChanged(button: CompoundButton?, isChecked: Boolean) {
        userViewModel.updateConfig("journeySwitch", if (isChecked) 1 else 0)
    }

    /**
     * Like the risk sub-switches, the smooth sub-switches keep their saved values when the smooth
     * master is turned off; onSmoothVoiceChanged writes only the master key and changes only the
     * row's visibility.
     */
    private fun onSmoothStartingVoiceChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        userViewModel.updateConfig("smoothStartingVoiceOpen", if (isChecked) 1 else 0)
    }

    private fun onSmoothParkingVoiceChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        userViewModel.updateConfig("smoothParkingVoiceOpen", if (isChecked) 1 else 0)
    }

    private fun onSmoothDrivingVoiceChanged(button: CompoundButton?, isChecked: Boolean) {
        if (updatingUi) return
        userViewModel.updateConfig("smoothDrivingVoice", if (isChecked) 1 else 0)
    }

}
