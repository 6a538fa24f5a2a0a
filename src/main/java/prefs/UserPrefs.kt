package prefs

import cn.evvitra.ad.inland.util.PrefStore
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.manager.MainManager

/**
 * The account and DRA assessment values of the DRA screens. Values the app keeps in TripContext
 * (token, user id, nickname, email, privacy, guide, optimize, debug) are read and
 * written there; the rest are session values in the default store, so logout (clear) drops them.
 */
object UserPrefs {
    private const val phoneKey = "dra_phone"
    private const val avatarKey = "dra_avatar"
    private const val loginNameKey = "dra_login_name"
    private const val accountKey = "dra_account"
    private const val driverIdKey = "dra_driver_id"
    private const val draStatusKey = "dra_status"
    private const val companyIdKey = "dra_company_id"
    private const val driverRecordIdKey = "dra_driver_record_id"
    private const val evaluatingKey = "dra_evaluating"
    private const val onJourneyKey = "dra_on_journey"
    private const val recordingKey = "dra_recording"
    private const val autoRecordingKey = "dra_auto_recording"
    private const val waitingStartKey = "dra_waiting_start"
    private const val autoRecordModeKey = "dra_auto_record_mode"
    private const val phoneSettingKey = "dra_phone_setting_complete"
    private const val reportReadKey = "dra_report_read"
    private const val journeyResultKey = "dra_journey_result_"
    private const val firstRunKey = "dra_first_run_done"
    private const val uploadBlockedKey = "dra_upload_blocked"

    private val store: PrefStore get() = PrefStore.default_()
    private val trip: TripContext get() = TripContext.INSTANCE

    val instance: UserPrefs get() = this

    // ---- account ----
    var accessToken: String
        get() = trip.token
        @JvmName("accessTokenText") set(value) = trip.setToken(value)

    fun getToken(): String = trip.token

    val token: String
        @JvmName("tokenText") get() = trip.token

    fun setAccessToken(token: String?) = trip.setToken(token ?: "")
    fun saveAccessToken(token: String?) = setAccessToken(token)

    /** The id as the login answers give it; the journey store uses the number (-1 when none). */
    var userId: String
        @JvmName("userIdText") get() = trip.userId.toString()
        @JvmName("userIdText") set(value) = saveUserId(value)

    fun getUserId(): Int = trip.userId
    fun setUserId(id: String?) = saveUserId(id)
    fun saveUserId(id: String?) = trip.setUserId(id?.toIntOrNull() ?: -1)

    var nickName: String
        get() = trip.nickName
        @JvmName("nickNameText") set(value) = trip.setNickName(value)

    fun setNickName(name: String) = trip.setNickName(name)
    fun saveNickName(name: String) = trip.setNickName(name)

    var avatar: String
        get() = store.getString(avatarKey, "") ?: ""
        @JvmName("avatarText") set(value) = store.putString(avatarKey, value)

    fun setAvatar(url: String) { avatar = url }
    fun saveAvatar(url: String) { avatar = url }

    fun getPhone(): String = store.getString(phoneKey, "") ?: ""
    fun setPhone(phone: String) = store.putString(phoneKey, phone)
    fun savePhone(phone: String) = setPhone(phone)

    fun getEmail(): String = trip.email

    fun setLoginName(name: String) = store.putString(loginNameKey, name)
    fun saveLoginName(name: String) = setLoginName(name)

    /** The account last registered on this device. */
    fun saveAccount(account: String) = store.putString(accountKey, account)

    /** Logout: the whole session store, token and driving flag included. */
    fun clear() = trip.clearAll()

    fun clearUser() = clear()

    // ---- app flags ----
    fun isPrivacyAccepted(): Boolean = trip.agreePrivacy
    fun setPrivacyAccepted(accepted: Boolean) = trip.setAgreePrivacy(accepted)
    fun setFirstRunDone(done: Boolean) = PrefStore.with(TripContext.keyDriving).putBoolean(firstRunKey, done)

    fun isDrivingGuideDone(): Boolean = trip.drivingGuide
    fun setGuideShown(shown: Boolean) = trip.setDrivingGuide(shown)

    fun isDeviceOptimized(): Boolean = trip.optimize
    fun setOptimizeDone(done: Boolean) = trip.setOptimize(done)

    fun isDebugMode(): Boolean = trip.isDebug
    fun setDebugMode(debug: Boolean) = trip.setDebug(debug)

    fun isLogOn(): Boolean = trip.isOpenLog
    fun setLogOn(on: Boolean) = trip.setOpenLog(on)

    /** Whether a journey is being recorded: the recording core's own flag (startDriving sets it, a journey's end clears it). */
    fun isDriving(): Boolean = MainManager.isDriving
    fun setDriving(driving: Boolean) { MainManager.isDriving = driving }

    fun isUploadBlocked(): Boolean = store.getBoolean(uploadBlockedKey, false)

    /** The driving configuration handed to DrivingManager once the permissions are granted. */
    fun getDrivingConfig() = trip.drivingConfig

    fun notificationConfig() = trip.drivingConfig

    // ---- DRA assessment ----
    fun getDriverId(): Int = store.getInt(driverIdKey, 0)
    fun setDriverId(id: Int) = store.putInt(driverIdKey, id)

    fun getDraStatus(): Int = store.getInt(draStatusKey, 0)
    fun setDraStatus(status: Int) = store.putInt(draStatusKey, status)

    /** 3 while an assessment runs, 4 when its period is over. */
    fun getEvaluationStatus(): Int = getDraStatus()


    fun getCompanyId(): Int = store.getInt(companyIdKey, 0)
    fun getCompId(): Int = getCompanyId()

    val driverRecordId: Int get() = store.getInt(driverRecordIdKey, 0)

    fun setEvaluating(evaluating: Boolean) = store.putBoolean(evaluatingKey, evaluating)
    fun setOnJourney(onJourney: Boolean) = store.putBoolean(onJourneyKey, onJourney)

    fun isRecording(): Boolean = store.getBoolean(recordingKey, false)
    fun setRecording(recording: Boolean) = store.putBoolean(recordingKey, recording)
    fun setAutoRecording(recording: Boolean) = store.putBoolean(autoRecordingKey, recording)
    fun setWaitingStart(waiting: Boolean) = store.putBoolean(waitingStartKey, waiting)

    /** 1 = records on its own, 0 = manual. */
    fun autoRecordMode(): Int = store.getInt(autoRecordModeKey, 0)
    fun setAutoRecordMode(mode: Int) = store.putInt(autoRecordModeKey, mode)

    fun setDraPhoneSettingComplete(complete: Boolean) = store.putBoolean(phoneSettingKey, complete)

    /** True once the phone settings of the DRA permission screen are done. */
    fun isDraEnabled(): Boolean = store.getBoolean(phoneSettingKey, false)

    fun currentJourneyId(): Long = trip.journeyId

    fun saveJourneyResult(journeyId: Long, reached: Boolean) = store.putBoolean(journeyResultKey + journeyId, reached)
    fun hasJourneyResult(journeyId: Long): Boolean = store.getBoolean(journeyResultKey + journeyId, false)

    // ---- report ----
    fun hasReport(): Boolean = isReportEnabled()
    fun isReportEnabled(): Boolean = getDraStatus() == 3 || getDraStatus() == 4
    fun isReportRead(): Boolean = store.getBoolean(reportReadKey, false)
    fun isReportViewed(): Boolean = isReportRead()
    fun setReportRead(read: Boolean) = store.putBoolean(reportReadKey, read)
}
