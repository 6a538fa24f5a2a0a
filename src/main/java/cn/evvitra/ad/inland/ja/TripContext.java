/*
 * Maps the driving module's settings and session state onto key-value entries held through
 * PrefStore, with one typed getter and setter per entry. The public string constants are the
 * stored keys. Each accessor picks a store, either PrefStore.Companion.default_() or the named
 * store PrefStore.Companion.with(keyDriving), and supplies the value returned when the key is
 * absent. A few keys are built at call time by appending the current user id or an index, and
 * per-model weather play flags live in a third store named by weatherKeyDriving. Nothing is cached
 * in this object, so every read goes to the store at the moment it is called.
 */
package cn.evvitra.ad.inland.ja;

import cn.evvitra.ad.inland.util.PrefStore;
import com.gyf.cactus.core.bean.AddressBean;
import com.gyf.cactus.core.bean.CouponBean;
import com.gyf.cactus.core.bean.UserInfoData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 驾驶模块全局状态入口。
 */
public final class TripContext {

    /**
     * The only instance, because the constructor is private; callers reach every accessor through
     * it. It carries no mutable fields, so all state it exposes is whatever PrefStore holds when a
     * method runs.
     */
    public static final @NotNull TripContext INSTANCE = new TripContext();

    /**
     * Each constant's string value, not its field name, is the key an entry is stored under.
     * Changing a value leaves entries written under the old string unreachable by these accessors,
     * so the values must stay exactly as written, including their mixed upper and lower case and
     * their spelling.
     */
    @NotNull
    public static final String currentPosition = "currentPosition";
    @NotNull
    public static final String isStartLocation = "isStartLocation";
    /**
     * Backs getLastSharpCondition and setLastSharpCondition in the default_ store; no accessor
     * here is named after this key.
     */
    @NotNull
    public static final String drivingStartDriver = "driving_start_driver";
    @NotNull
    public static final String sensorWxyBike = "sensor_wxy_bike";
    @NotNull
    public static final String hwPermission = "HW_PERMISSION";
    /**
     * Used whole as the key for setEnv and getEnv in the keyDriving store; nothing is appended to
     * it anywhere in this class.
     */
    @NotNull
    public static final String envPrefix = "env_";
    @NotNull
    public static final String drivingSpeed110 = "driving_speed_110";
    @NotNull
    public static final String sensorAy = "sensor_ay";
    @NotNull
    public static final String oppoBattery = "OPPO_BATTERY";
    /**
     * Int key behind getMBroadCastTipsCount and setMBroadCastTipsCount, defaulting to 0 when
     * unset.
     */
    @NotNull
    public static final String dailyTipCount = "daily_tip_count";
    @NotNull
    public static final String newDrivingCode = "new_driving_code";
    @NotNull
    public static final String sensorStill = "sensor_still";
    @NotNull
    public static final String oppoBatteryComplete = "OPPO_BATTERY_COMPLETE";
    /**
     * String key behind getMBroadCastTipsTime and setMBroadCastTipsTime; the long companion value
     * uses dailyTipCurrentTime instead.
     */
    @NotNull
    public static final String dailyTipTime = "daily_tip_time";
    @NotNull
    public static final String clickStart = "click_start";
    @NotNull
    public static final String sensorStableTime = "sensor_stable_time";
    @NotNull
    public static final String hwBattery = "HW_BATTERY";
    @NotNull
    public static final String workHour = "WORK_HOUR";
    @NotNull
    public static final String clickServerStart = "click_server_start";
    @NotNull
    public static final String sensorAnorm = "sensor_anorm";
    @NotNull
    public static final String hwBatteryComplete = "HW_BATTERY_COMPLETE";
    @NotNull
    public static final String adCode = "AD_CODE";
    @NotNull
    public static final String clickServerEnd = "click_server_end";
    @NotNull
    public static final String coreMotion = "core_motion";
    @NotNull
    public static final String serverRestart = "SERVER_RESTART";
    /**
     * Long key behind getMDailyBroadTime and setMDailyBroadTime, defaulting to 0L.
     */
    @NotNull
    public static final String dailyTipCurrentTime = "daily_tip_current_time";
    @NotNull
    public static final String isDriving = "is_driving";
    @NotNull
    public static final String showUpdateNickname = "show_update_nickname";
    @NotNull
    public static final String calling = "CALLING";
    /**
     * One key shared by three accessor pairs, getSensorValue, getSamsungSensorValue and
     * getSensorSamsungValue, which differ only in the default returned while the key is unset.
     */
    @NotNull
    public static final String sensorValueKey = "SENSOR_VALUE";
    @NotNull
    public static final String journeyStartTime = "journey_start_time";
    /**
     * Backs getUpdateNickNameDate and setUpdateNickNameDate; the similarly named getShowUpdateDate
     * reads the appUpdate key, not this one.
     */
    @NotNull
    public static final String showUpdateDate = "show_update_date";
    @NotNull
    public static final String callPhone = "CALL_PHONE";
    @NotNull
    public static final String startSensorMinValue = "start_sensor_min_value";
    @NotNull
    public static final String isAutomatic = "IS_AUTOMATIC";
    @NotNull
    public static final String nickName = "nick_name";
    @NotNull
    public static final String loginType = "LOGIN_TYPE";
    @NotNull
    public static final String startSensorMaxValue = "start_sensor_max_value";
    @NotNull
    public static final String remindTime = "REMIND_TIME";
    @NotNull
    public static final String drivingOaid = "driving_oaid";
    @NotNull
    public static final String companyStatus = "COMPANY_STATUS";
    @NotNull
    public static final String rangeTime = "range_time";
    @NotNull
    public static final String drivingBrand = "driving_brand";
    @NotNull
    public static final String showFirstJourney = "show_first_journey";
    @NotNull
    public static final String fileUploadFailedCount = "file_upload_failed_count";
    @NotNull
    public static final String sensorTime = "sensor_time";
    @NotNull
    public static final String drivingInviteCode = "driving_invite_code";
    @NotNull
    public static final String isShowCoupon = "is_show_coupon";
    @NotNull
    public static final String weatherCityCode = "weather_city_code";
    @NotNull
    public static final String enddrivingSensorTime = "enddriving_sensor_time";
    @NotNull
    public static final String drivingCircleInviteCode = "driving_circle_invite_code";
    @NotNull
    public static final String showImproveType = "show_improve_type";
    @NotNull
    public static final String weatherPlayed = "weather_played";
    @NotNull
    public static final String enddrivingClickSensorTime = "enddriving_click_sensor_time";
    @NotNull
    public static final String drivingCircle = "driving_circle";
    @NotNull
    public static final String isAllowManualRecord = "is_allow_manual_record";
    @NotNull
    public static final String weatherCityDate = "weather_city_date";
    @NotNull
    public static final String backgroundSensorWake = "background_sensor_wake";
    @NotNull
    public static final String drivingActivityVip = "driving_activity_vip";
    @NotNull
    public static final String drivingCoupon = "driving_coupon";
    /**
     * Key for the UserInfoData Parcelable written by setDrivingConfig, kept in the keyDriving
     * store rather than default_.
     */
    @NotNull
    public static final String drivingConfig = "DRIVING_CONFIG";
    @NotNull
    public static final String backgroundDrivingSensorWake = "background_driving_sensor_wake";
    @NotNull
    public static final String drivingActivityName = "driving_activity_name";
    @NotNull
    public static final String bindCarConfig = "bind_car_config";
    @NotNull
    public static final String jpushId = "JPUSH_ID";
    /**
     * Read by getEndDrivingLowSpeed, default 1800; enddrivingNoSpeenSensorTime below backs
     * getEndDrivingLowSensorSpeed with default 900.
     */
    @NotNull
    public static final String enddrivingNoSpeenTime = "enddriving_no_speen_time";
    @NotNull
    public static final String drivingActivityId = "driving_activity_id";
    @NotNull
    public static final String bindCurrentCarConfig = "bind_current_car_config";
    @NotNull
    public static final String ossFileData = "OSS_FILE_DATA";
    @NotNull
    public static final String enddrivingNoSpeenSensorTime = "enddriving_no_speen_sensor_time";
    /**
     * Key behind getCarTypeCode and setCarTypeCode; the stored value is a plain string.
     */
    @NotNull
    public static final String cardTypeCode = "card_type_code";
    @NotNull
    public static final String isPersonal = "is_personal";
    @NotNull
    public static final String serverFileData = "SERVER_FILE_DATA";
    @NotNull
    public static final String enddrivingSensorValue = "enddriving_sensor_value";
    @NotNull
    public static final String isPassenger = "IS_PASSENGER";
    @NotNull
    public static final String yearReport = "year_report";
    @NotNull
    public static final String notStartData = "NOT_START_DATA";
    /**
     * Prefix only: getAccidentConfig and setAccidentConfig append an underscore and an index, so
     * index 2 maps to ACCIDENT_CONFIG_2.
     */
    @NotNull
    public static final String accidentConfig = "ACCIDENT_CONFIG";
    @NotNull
    public static final String isOk = "IS_OK";
    @NotNull
    public static final String supportAlgorithmPro = "support_algorithm_pro";
    @NotNull
    public static final String noticeCount = "notice_count";
    /**
     * Prefix for the indexed entries of getUpdateAccidentConfig and setUpdateAccidentConfig, built
     * the same way as accidentConfig but never sharing a key with it.
     */
    @NotNull
    public static final String updateAccidentConfig = "UPDATE_ACCIDENT_CONFIG";
    @NotNull
    public static final String userEmail = "user_email";
    /**
     * getSystemCount and setSystemCount both use this exact string, so the saved count is tied to
     * it as written.
     */
    @NotNull
    public static final String systemCount = "system_cpunt";
    @NotNull
    public static final String inspectionConfig = "inspection_config";
    /**
     * Int entry for setLastJourneyId and getLastJourneyId, default -1; it is independent of the
     * long entry stored under journeyId.
     */
    @NotNull
    public static final String scoreJourneyId = "score_journey_id";
    @NotNull
    public static final String scoreCount = "score_count";
    @NotNull
    public static final String updateInspectionConfig = "update_inspection_config";
    @NotNull
    public static final String angleValue = "angle_value";
    @NotNull
    public static final String weatherCount = "weather_count";
    @NotNull
    public static final String inspectionConfigDate = "INSPECTION_CONFIG_DATE";
    @NotNull
    public static final String filterAngleValue = "filter_angle_value";
    @NotNull
    public static final String totalCount = "total_count";
    @NotNull
    public static final String accidentUrl = "accident_url";
    @NotNull
    public static final String filterAngleDirectionValue = "filter_angle_direction_value";
    @NotNull
    public static final String announcementPopupShownKeys = "announcement_popup_shown_keys";
    @NotNull
    public static final String snowshakeId = "snowshake_id";
    @NotNull
    public static final String isNewAlgorithm = "is_new_algorithm";
    /**
     * Passed to PrefStore.Companion.with to select a separate named store; it names a store, not
     * an entry, and entries in that store are only visible to accessors that go through the same
     * with(keyDriving) call.
     */
    @NotNull
    public static final String keyDriving = "key_driving";
    @NotNull
    public static final String weatherPushOpen = "weather_push_open";
    @NotNull
    public static final String tempSnowshakeId = "temp_snowshake_id";
    @NotNull
    public static final String isOpenLog = "is_open_log";
    @NotNull
    public static final String drivingGuide = "driving_guide";
    @NotNull
    public static final String weatherEarlyOpen = "weather_early_open";
    @NotNull
    public static final String userInfo = "USER_INFO";
    @NotNull
    public static final String isShowReward = "IS_SHOW_REWARD";
    /**
     * Names the store holding weather play flags keyed by model id and date; clearWeatherPlay
     * passes it to PrefStore.Companion.clear to empty that store in one call.
     */
    @NotNull
    public static final String weatherKeyDriving = "weather_key_driving";
    @NotNull
    public static final String riskVoiceBrake = "risk_voice_brake";
    @NotNull
    public static final String goodsTrainG = "goods_train_g";
    @NotNull
    public static final String journeyWayName = "journey_way_name";
    @NotNull
    public static final String privacyVersion = "PRIVACY_VERSION";
    @NotNull
    public static final String riskVoiceAcc = "risk_voice_acc";
    @NotNull
    public static final String hmsConfidence = "hms_confidence";
    @NotNull
    public static final String journeyId = "journey_id";
    @NotNull
    public static final String privacyTime = "PRIVACY_TIME";
    @NotNull
    public static final String riskVoiceAngle = "risk_voice_angle";
    @NotNull
    public static final String drivingMode = "driving_mode";
    @NotNull
    public static final String lastJourneyPointTime = "last_journey_point_time";
    @NotNull
    public static final String isProtection = "is_protection";
    @NotNull
    public static final String riskVoiceDistracted = "risk_voice_distracted";
    @NotNull
    public static final String drivingSharpCount = "driving_sharp_count";
    @NotNull
    public static final String lastValidDrivingTime = "last_valid_driving_time";
    @NotNull
    public static final String isAgreePrivacy = "is_agreeprivacy";
    @NotNull
    public static final String riskVoiceEmergency = "risk_voice_emergency";
    @NotNull
    public static final String drivingDistractedCount = "driving_distracted_count";
    @NotNull
    public static final String syncTime = "sync_time";
    @NotNull
    public static final String keepAlive = "keep_alive";
    @NotNull
    public static final String riskVoiceDriving = "risk_voice_driving";
    @NotNull
    public static final String drivingSharpFrequency = "driving_sharp_frequency";
    @NotNull
    public static final String failedTime = "failed_time";
    @NotNull
    public static final String apiKey = "api_key";
    @NotNull
    public static final String smoothDrivingVoiceMasterOpen = "smooth_driving_voice_master_open";
    @NotNull
    public static final String drivingDistractedFrequency = "driving_distracted_frequency";
    @NotNull
    public static final String drivingFence = "driving_fence";
    @NotNull
    public static final String vipOrderId = "vip_order_id";
    @NotNull
    public static final String smoothStartingVoiceOpen = "smooth_starting_voice_open";
    @NotNull
    public static final String drivingNoon = "driving_noon";
    @NotNull
    public static final String approveStatus = "approve_status";
    @NotNull
    public static final String appVersion = "app_version";
    @NotNull
    public static final String smoothParkingVoiceOpen = "smooth_parking_voice_open";
    @NotNull
    public static final String drivingNight = "driving_night";
    @NotNull
    public static final String remindUpdate = "remind_update";
    @NotNull
    public static final String locationProtection = "location_protection";
    @NotNull
    public static final String smoothDrivingVoice = "smooth_driving_voice";
    @NotNull
    public static final String drivingSunsetStatus = "driving_sunset_status";
    /**
     * Key read and written by getShowUpdateDate and setShowUpdateDate.
     */
    @NotNull
    public static final String appUpdate = "APP_UPDATE";
    @NotNull
    public static final String heathProtection = "heath_protection";
    /**
     * Int key behind getBluetoothSwitch and setBluetoothSwitch, defaulting to 0.
     */
    @NotNull
    public static final String drivingBehaviorDetectOpen = "driving_behavior_detect_open";
    @NotNull
    public static final String drivingCurrentDate = "driving_current_date";
    @NotNull
    public static final String hasNewAppVersion = "HAS_NEW_APP_VERSION";
    @NotNull
    public static final String heathHuaweiProtection = "heath_huawei_protection";
    @NotNull
    public static final String finishTime = "finish_time";
    @NotNull
    public static final String drivingRankRuler = "driving_rank_ruler";
    @NotNull
    public static final String wifiAutoDownloadUpdate = "WIFI_AUTO_DOWNLOAD_UPDATE";
    @NotNull
    public static final String phoneProtection = "phone_protection";
    @NotNull
    public static final String scoreOpen = "score_open";
    @NotNull
    public static final String drivingOssCaches = "driving_oss_caches";
    @NotNull
    public static final String appUpdateApkVersion = "APP_UPDATE_APK_VERSION";
    @NotNull
    public static final String wireProtection = "wire_protection";
    @NotNull
    public static final String everyDayOpen = "every_day_open";
    @NotNull
    public static final String drivingServerCaches = "driving_server_caches";
    @NotNull
    public static final String appUpdateApkPath = "APP_UPDATE_APK_PATH";
    @NotNull
    public static final String showIntro = "show_intro";
    @NotNull
    public static final String dangerousOpen = "dangerous_open";
    @NotNull
    public static final String drivingOptimize = "driving_optimize";
    @NotNull
    public static final String speedConfig = "speed_config";
    @NotNull
    public static final String token = "token";
    /**
     * Base key only; the Bluetooth name accessors append an underscore and the current user id,
     * giving each user id its own entry.
     */
    @NotNull
    public static final String rememberedBluetoothNames = "remembered_bluetooth_names";
    @NotNull
    public static final String drivingEndTime = "driving_end_time";
    @NotNull
    public static final String tiredConfig = "tired_config";
    @NotNull
    public static final String loginStatus = "login_status";
    /**
     * Holds the AddressBean Parcelable saved by setCurrentAddress in the default_ store.
     */
    @NotNull
    public static final String currentDistrict = "current_district";
    @NotNull
    public static final String drivingLocationInfo = "driving_location_info";
    @NotNull
    public static final String modeConfig = "mode_config";
    @NotNull
    public static final String userAccountAccount = "USER_ACCOUNT_ACCOUNT";
    @NotNull
    public static final String isDebug = "is_debug";
    @NotNull
    public static final String drivingBroadcast = "driving_broadcast";
    @NotNull
    public static final String authStatus = "auth_status";
    /**
     * Key for getUserPersonalAccount and setUserPersonalAccount in the keyDriving store; the key
     * string is kept exactly as spelled.
     */
    @NotNull
    public static final String userPeraonalAccount = "USER_PERAONAL_ACCOUNT";
    /**
     * Boolean key behind isBike and setBike, defaulting to false.
     */
    @NotNull
    public static final String isDogCar = "IS_DOG_CAR";
    @NotNull
    public static final String drivingSunset = "driving_sunset";
    @NotNull
    public static final String openPlatform = "open_platform";
    @NotNull
    public static final String userId = "user_id";
    @NotNull
    public static final String isGoodTrain = "is_good_train";
    @NotNull
    public static final String drivingDayu = "driving_dayu";
    @NotNull
    public static final String supportJourney = "support_journey";
    @NotNull
    public static final String lastSmsCodeTime = "lastSmsCodeTime";
    @NotNull
    public static final String isCollSensor = "is_coll_sensor";
    @NotNull
    public static final String drivingMai = "driving_mai";
    @NotNull
    public static final String sensorStart = "sensor_start";
    @NotNull
    public static final String clickChangeModeTime = "CLICK_CHANGEMODE_TIME";
    @NotNull
    public static final String algorithmConfig = "algorithmConfig";
    @NotNull
    public static final String drivingOverSpeed = "driving_over_speed";
    @NotNull
    public static final String sensorW = "sensor_w";
    @NotNull
    public static final String clickExactChangeModeTime = "CLICK_EXACT_CHANGEMODE_TIME";
    @NotNull
    public static final String isFilter = "is_filter";
    @NotNull
    public static final String drivingStartCondition = "driving_start_condition";
    @NotNull
    public static final String sensorWBike = "sensor_w_bike";
    @NotNull
    public static final String permissionTime = "PERMISSION_TIME";
    @NotNull
    public static final String isSensorFilter = "is_sensor_filter";
    @NotNull
    public static final String drivingCount = "driving_count";
    @NotNull
    public static final String sensorWxy = "sensor_wxy";

    /**
     * Private so INSTANCE stays the single object; there is no instance state to initialise.
     */
    private TripContext() {}

    // ---- 登录态 ----

    public void clearAll() {
        // The two explicit writes run before the store-wide clear. Whether or not
        // PrefStore.Companion.clearAll removes these keys, isDriving() then reads false and
        // getToken() reads an empty string, because those are also their absent-key defaults.
        setDriving(false);
        setToken("");
        // Everything else is left to PrefStore; which stores this reaches among default_,
        // keyDriving and weatherKeyDriving is decided inside that call, not in this class.
        PrefStore.Companion.clearAll();
    }

    // ---- Token(default_ 模块级) ----
    public @NotNull String getToken()           { String v = PrefStore.Companion.default_().getString(token, ""); return v != null ? v : ""; }
    /**
     * Stores the string as given; writing "" is indistinguishable on read from an absent key,
     * since getToken also falls back to "".
     */
    public void setToken(@NotNull String v)     { PrefStore.Companion.default_().putString(token, v); }

    /**
     * Returns -1 when no id has been saved. The per-user keys further down append this value, so
     * before any setUserId call they resolve to names ending in _-1.
     */
    public int  getUserId()                { return PrefStore.Companion.default_().getInt(userId, -1); }
    /**
     * Changing the id switches which per-user entries (Bluetooth names and records, manual end
     * minutes) are read; entries saved under the previous id remain but are no longer reachable
     * until that id is set again.
     */
    public void setUserId(int v)           { PrefStore.Companion.default_().putInt(userId, v); }

    /**
     * As in the other non-null string getters, the null check turns a null result from PrefStore's
     * getString into "", so these getters return a string even if the store yields null;
     * getCacheNotStartData is the one string getter that passes the raw result through.
     */
    public @NotNull String getNickName()          { String v = PrefStore.Companion.default_().getString(nickName, ""); return v != null ? v : ""; }
    public void setNickName(@NotNull String v)    { PrefStore.Companion.default_().putString(nickName, v); }

    public @NotNull String getJpushId()           { String v = PrefStore.Companion.default_().getString(jpushId, ""); return v != null ? v : ""; }
    public void setJpushId(@NotNull String v)     { PrefStore.Companion.default_().putString(jpushId, v); }

    public @NotNull String getAdCode()            { String v = PrefStore.Companion.default_().getString(adCode, ""); return v != null ? v : ""; }
    public void setAdCode(@NotNull String v)      { PrefStore.Companion.default_().putString(adCode, v); }

    /**
     * Defaults to true when nothing is stored, unlike most boolean entries here, so isPersonal()
     * reads true until setPersonal(false) has been called.
     */
    public boolean isPersonal()                   { return PrefStore.Companion.default_().getBoolean(isPersonal, true); }
    public void setPersonal(boolean v)            { PrefStore.Companion.default_().putBoolean(isPersonal, v); }

    /**
     * Uses the userEmail key, "user_email", in the default_ store; an unset value reads as "".
     */
    public @NotNull String getEmail()             { String v = PrefStore.Companion.default_().getString(userEmail, ""); return v != null ? v : ""; }
    public void setEmail(@NotNull String v)       { PrefStore.Companion.default_().putString(userEmail, v); }

    /**
     * Returns 0L when nothing has been saved; its key is the camelCase "lastSmsCodeTime", unlike
     * the snake_case keys around it.
     */
    public long getLastCodeTime()                 { return PrefStore.Companion.default_().getLong(lastSmsCodeTime, 0L); }
    public void setLastCodeTime(long v)           { PrefStore.Companion.default_().putLong(lastSmsCodeTime, v); }

    /**
     * Lives in the keyDriving store, not default_, so only setAppVersion, which writes the same
     * store, changes what this returns.
     */
    public @NotNull String getAppVersion()        { String v = PrefStore.Companion.with(keyDriving).getString(appVersion, ""); return v != null ? v : ""; }
    public void setAppVersion(@NotNull String v)  { PrefStore.Companion.with(keyDriving).putString(appVersion, v); }

    /**
     * Backed by the yearReport key, default false.
     */
    public boolean getViewedReport()              { return PrefStore.Companion.default_().getBoolean(yearReport, false); }
    public void setViewedReport(boolean v)        { PrefStore.Companion.default_().putBoolean(yearReport, v); }

    /**
     * Int stored under newDrivingCode, default 0 when no code has been saved.
     */
    public int getVersionCode()                   { return PrefStore.Companion.default_().getInt(newDrivingCode, 0); }
    public void setVersionCode(int v)             { PrefStore.Companion.default_().putInt(newDrivingCode, v); }

    /**
     * Stored under accidentUrl as a single string; any splitting into several images is left to
     * callers.
     */
    public @NotNull String getAccidentImages()    { String v = PrefStore.Companion.default_().getString(accidentUrl, ""); return v != null ? v : ""; }
    public void setAccidentImages(@NotNull String v) { PrefStore.Companion.default_().putString(accidentUrl, v); }

    /**
     * Reads vipOrderId from the keyDriving store; an unset id reads as "".
     */
    public @NotNull String getBizTradeId()        { String v = PrefStore.Companion.with(keyDriving).getString(vipOrderId, ""); return v != null ? v : ""; }
    public void setBizTradeId(@NotNull String v)  { PrefStore.Companion.with(keyDriving).putString(vipOrderId, v); }

    // 以 id 为键存取的休眠通知状态
    public boolean getSleepNotiStatus(@NotNull String notChannelId) { return PrefStore.Companion.default_().getBoolean(notChannelId, false); }
    /**
     * The caller's id is used as the key itself in default_, with no prefix, so it shares a key
     * space with the constants above; an id equal to one of them, such as "is_driving", would read
     * and overwrite that entry.
     */
    public void updateSleepNotiStatus(@NotNull String notChannelId, boolean status) {
        PrefStore.Companion.default_().putBoolean(notChannelId, status);
    }
    /**
     * Removes the entry outright; afterwards getSleepNotiStatus returns its default false, the
     * same result as a stored false.
     */
    public void removeSleepNoti(@NotNull String notChannelId) {
        PrefStore.Companion.default_().remove(notChannelId);
    }

    // ---- 行程 ----
    public long getJourneyId()                    { return PrefStore.Companion.default_().getLong(journeyId, 0L); }
    /**
     * Long entry under journey_id with default 0L; setLastJourneyId keeps a separate int under
     * score_journey_id, so updating one leaves the other untouched.
     */
    public void setJourneyId(long v)              { PrefStore.Companion.default_().putLong(journeyId, v); }

    public @NotNull String getJourneyStartTime()               { String v = PrefStore.Companion.default_().getString(journeyStartTime, ""); return v != null ? v : ""; }
    /**
     * The start time is kept as a string, so its format is whatever the caller writes; an unset
     * value reads as "".
     */
    public void setJourneyStartTime(@NotNull String v)         { PrefStore.Companion.default_().putString(journeyStartTime, v); }

    /**
     * Default_ flag, false when unset.
     */
    public boolean isOpenLog()                    { return PrefStore.Companion.default_().getBoolean(isOpenLog, false); }
    public void setOpenLog(boolean v)             { PrefStore.Companion.default_().putBoolean(isOpenLog, v); }

    /**
     * Read from the keyDriving store under is_protection; defaults to false.
     */
    public boolean getProtection()                { return PrefStore.Companion.with(keyDriving).getBoolean(isProtection, false); }
    public void setProtection(boolean v)          { PrefStore.Companion.with(keyDriving).putBoolean(isProtection, v); }

    // ---- Device / Env ----
    public void setHwPermission(boolean v)        { PrefStore.Companion.with(keyDriving).putBoolean(hwPermission, v); }
    /**
     * Writes the same keyDriving entry getEnv reads; the value is stored as given, with no check
     * against a known set of names.
     */
    public void setEnv(@NotNull String v)         { PrefStore.Companion.with(keyDriving).putString(envPrefix, v); }
    /**
     * Falls back to "release" both when the key is absent and when the store returns null, so an
     * unconfigured store reads as release.
     */
    public @NotNull String getEnv() {
        String s = PrefStore.Companion.with(keyDriving).getString(envPrefix, "release");
        return s != null ? s : "release";
    }
    /**
     * Returns exactly what getApiKey returns; both names read the same entry.
     */
    public @NotNull String getAmapApiKey()        { return getApiKey(); }
    /**
     * When the key is absent the store returns the default string passed here; only a null from
     * the store maps to "", so the two fallbacks give different results.
     */
    public @NotNull String getApiKey() {
        String s = PrefStore.Companion.with(keyDriving).getString(apiKey, "YOUR_AMAP_API_KEY");
        return s != null ? s : "";
    }
    /**
     * Writes the keyDriving entry that getApiKey and getAmapApiKey read.
     */
    public void setApiKey(@NotNull String v)      { PrefStore.Companion.with(keyDriving).putString(apiKey, v); }

    /**
     * The four battery flags set here live in the keyDriving store and are read back by
     * isBatteryOppo, isBatteryOppoComplete, isBatteryHW and isBatteryHWComplete near the end of
     * the class, all defaulting to false.
     */
    public void setBatteryOppo(boolean v)            { PrefStore.Companion.with(keyDriving).putBoolean(oppoBattery, v); }
    public void setBatteryOppoComplete(boolean v)    { PrefStore.Companion.with(keyDriving).putBoolean(oppoBatteryComplete, v); }
    public void setBatteryHW(boolean v)              { PrefStore.Companion.with(keyDriving).putBoolean(hwBattery, v); }
    public void setBatteryHWComplete(boolean v)      { PrefStore.Companion.with(keyDriving).putBoolean(hwBatteryComplete, v); }

    /**
     * Boolean in the keyDriving store under SERVER_RESTART, default false.
     */
    public boolean getServerRestart()                { return PrefStore.Companion.with(keyDriving).getBoolean(serverRestart, false); }
    public void setServerRestart(boolean v)          { PrefStore.Companion.with(keyDriving).putBoolean(serverRestart, v); }

    // ---- 引擎状态 ----
    public boolean isDriving()                    { return PrefStore.Companion.default_().getBoolean(isDriving, false); }
    /**
     * Default_ flag with default false; clearAll writes false here before it asks PrefStore to
     * clear.
     */
    public void setDriving(boolean v)             { PrefStore.Companion.default_().putBoolean(isDriving, v); }

    // ---- 算法阈值 ----
    public float getStartSensorMaxValue()         { return PrefStore.Companion.default_().getFloat(startSensorMaxValue, 1.0f); }
    /**
     * The max and min start thresholds are stored independently with defaults 1.0f and 0.1f;
     * neither setter adjusts or checks the other, so the stored pair is exactly what callers last
     * wrote.
     */
    public void  setStartSensorMaxValue(float v)  { PrefStore.Companion.default_().putFloat(startSensorMaxValue, v); }
    public float getStartSensorMinValue()         { return PrefStore.Companion.default_().getFloat(startSensorMinValue, 0.1f); }
    public void  setStartSensorMinValue(float v)  { PrefStore.Companion.default_().putFloat(startSensorMinValue, v); }
    /**
     * All three pairs below share sensorValueKey, so their defaults 0.12f, 0.05f and 0.1f only
     * apply while the key is unset. After setSamsungSensorValue(0.07f), getSensorValue and
     * getSensorSamsungValue also return 0.07f.
     */
    public float getSensorValue()                 { return PrefStore.Companion.default_().getFloat(sensorValueKey, 0.12f); }
    public void  setSensorValue(float v)          { PrefStore.Companion.default_().putFloat(sensorValueKey, v); }
    /**
     * Same entry as getSensorValue; only the absent-key default, 0.05f, differs.
     */
    public float getSamsungSensorValue()          { return PrefStore.Companion.default_().getFloat(sensorValueKey, 0.05f); }
    public void  setSamsungSensorValue(float v)   { PrefStore.Companion.default_().putFloat(sensorValueKey, v); }
    /**
     * Same entry again, with 0.1f as the absent-key default.
     */
    public float getSensorSamsungValue()          { return PrefStore.Companion.default_().getFloat(sensorValueKey, 0.1f); }
    public void  setSensorSamsungValue(float v)   { PrefStore.Companion.default_().putFloat(sensorValueKey, v); }
    /**
     * The float thresholds from here down are stored in default_ and returned as saved; no range
     * is enforced, so zero or negative values pass through unchanged.
     */
    public float getAy()                          { return PrefStore.Companion.default_().getFloat(sensorAy, 0.2f); }
    public void  setAy(float v)                   { PrefStore.Companion.default_().putFloat(sensorAy, v); }
    public float getW()                           { return PrefStore.Companion.default_().getFloat(sensorW, 0.05f); }
    public void  setW(float v)                    { PrefStore.Companion.default_().putFloat(sensorW, v); }
    /**
     * The wxy and w thresholds have separate bike variants below with their own keys and defaults
     * (0.12f and 0.09f), so setting one leaves its counterpart as it was.
     */
    public float getWxy()                         { return PrefStore.Companion.default_().getFloat(sensorWxy, 0.1f); }
    public void  setWxy(float v)                  { PrefStore.Companion.default_().putFloat(sensorWxy, v); }
    public float getWxyBike()                     { return PrefStore.Companion.default_().getFloat(sensorWxyBike, 0.12f); }
    public void  setWxyBike(float v)              { PrefStore.Companion.default_().putFloat(sensorWxyBike, v); }
    public float getWBike()                       { return PrefStore.Companion.default_().getFloat(sensorWBike, 0.09f); }
    public void  setWBike(float v)                { PrefStore.Companion.default_().putFloat(sensorWBike, v); }
    public float getStill()                       { return PrefStore.Companion.default_().getFloat(sensorStill, 0.003f); }
    public void  setStill(float v)                { PrefStore.Companion.default_().putFloat(sensorStill, v); }
    public float getANorm()                       { return PrefStore.Companion.default_().getFloat(sensorAnorm, 0.5f); }
    public void  setANorm(float v)                { PrefStore.Companion.default_().putFloat(sensorAnorm, v); }
    /**
     * The int timing entries that follow each carry their own default (1000, 900, 10 and 2000
     * here; 420, 1800, 1800 and 900 for the end-of-driving set); callers get the stored int back
     * unchanged.
     */
    public int   getSensorTime()                  { return PrefStore.Companion.default_().getInt(sensorTime, 1000); }
    public void  setSensorTime(int v)             { PrefStore.Companion.default_().putInt(sensorTime, v); }
    public int   getSensorWake()                  { return PrefStore.Companion.default_().getInt(backgroundSensorWake, 900); }
    public void  setSensorWake(int v)             { PrefStore.Companion.default_().putInt(backgroundSensorWake, v); }
    public int   getSensorDrivingWake()           { return PrefStore.Companion.default_().getInt(backgroundDrivingSensorWake, 10); }
    public void  setSensorDrivingWake(int v)      { PrefStore.Companion.default_().putInt(backgroundDrivingSensorWake, v); }
    /**
     * Default 0.28f under angle_value; getAngleFilterValue has the same default but its own key,
     * filter_angle_value, so the two can diverge once either is written.
     */
    public float getAngleValue()                  { return PrefStore.Companion.default_().getFloat(angleValue, 0.28f); }
    public void  setAngleValue(float v)           { PrefStore.Companion.default_().putFloat(angleValue, v); }
    /**
     * Stored under sensor_stable_time, default 2000 when unset.
     */
    public int   getStableTime()                  { return PrefStore.Companion.default_().getInt(sensorStableTime, 2000); }
    public void  setStableTime(int v)             { PrefStore.Companion.default_().putInt(sensorStableTime, v); }

    /**
     * End-of-driving settings: two time ints, a float threshold defaulting to 0.1f, and two
     * entries under the enddrivingNoSpeen keys read by getEndDrivingLowSpeed and
     * getEndDrivingLowSensorSpeed.
     */
    public int   getEndDrivingSensorTime()        { return PrefStore.Companion.default_().getInt(enddrivingSensorTime, 420); }
    public void  setEndDrivingSensorTime(int v)   { PrefStore.Companion.default_().putInt(enddrivingSensorTime, v); }
    public float getEndDrivingSensorValue()       { return PrefStore.Companion.default_().getFloat(enddrivingSensorValue, 0.1f); }
    public void  setEndDrivingSensorValue(float v){ PrefStore.Companion.default_().putFloat(enddrivingSensorValue, v); }
    /**
     * Reads enddrivingClickSensorTime, default 1800.
     */
    public int   getEndClickDrivingSensorTime()   { return PrefStore.Companion.default_().getInt(enddrivingClickSensorTime, 1800); }
    public void  setEndClickDrivingSensorTime(int v){ PrefStore.Companion.default_().putInt(enddrivingClickSensorTime, v); }
    public int   getEndDrivingLowSpeed()          { return PrefStore.Companion.default_().getInt(enddrivingNoSpeenTime, 1800); }
    public void  setEndDrivingLowSpeed(int v)     { PrefStore.Companion.default_().putInt(enddrivingNoSpeenTime, v); }
    public int   getEndDrivingLowSensorSpeed()    { return PrefStore.Companion.default_().getInt(enddrivingNoSpeenSensorTime, 900); }
    public void  setEndDrivingLowSensorSpeed(int v){ PrefStore.Companion.default_().putInt(enddrivingNoSpeenSensorTime, v); }

    /**
     * Default_ flag under isStartLocation, default false.
     */
    public boolean isStartLocation()     { return PrefStore.Companion.default_().getBoolean(isStartLocation, false); }
    public void setStartLocation(boolean v) { PrefStore.Companion.default_().putBoolean(isStartLocation, v); }

    /**
     * Work hours are kept as one string under WORK_HOUR; the format is set by whoever writes it.
     */
    public @NotNull String getWorkHour()                       { String v = PrefStore.Companion.default_().getString(workHour, ""); return v != null ? v : ""; }
    public void setWorkHour(@NotNull String v)                 { PrefStore.Companion.default_().putString(workHour, v); }
    /**
     * Three distinct keys hold inspection data: inspectionConfigDate here, inspectionConfig below
     * and updateInspectionConfig near the end, so writing one never changes the others.
     */
    public @NotNull String getInspectConfigDate()              { String v = PrefStore.Companion.default_().getString(inspectionConfigDate, ""); return v != null ? v : ""; }
    public void setInspectConfigDate(@NotNull String v)        { PrefStore.Companion.default_().putString(inspectionConfigDate, v); }
    /**
     * The config strings from here to getInspectionConfig are stored verbatim; any parsing happens
     * in callers, and an absent entry reads as "".
     */
    public @NotNull String getModeConfig()                     { String v = PrefStore.Companion.default_().getString(modeConfig, ""); return v != null ? v : ""; }
    public void setModeConfig(@NotNull String v)               { PrefStore.Companion.default_().putString(modeConfig, v); }
    public @NotNull String getAlgorithmConfig()                { String v = PrefStore.Companion.default_().getString(algorithmConfig, ""); return v != null ? v : ""; }
    public void setAlgorithmConfig(@NotNull String v)          { PrefStore.Companion.default_().putString(algorithmConfig, v); }
    public @NotNull String getTiredConfig()                    { String v = PrefStore.Companion.default_().getString(tiredConfig, ""); return v != null ? v : ""; }
    public void setTiredConfig(@NotNull String v)              { PrefStore.Companion.default_().putString(tiredConfig, v); }
    public @NotNull String getSpeedConfig()                    { String v = PrefStore.Companion.default_().getString(speedConfig, ""); return v != null ? v : ""; }
    public void setSpeedConfig(@NotNull String v)              { PrefStore.Companion.default_().putString(speedConfig, v); }
    public @NotNull String getCoreMotion()                     { String v = PrefStore.Companion.default_().getString(coreMotion, ""); return v != null ? v : ""; }
    public void setCoreMotion(@NotNull String v)               { PrefStore.Companion.default_().putString(coreMotion, v); }
    public @NotNull String getInspectionConfig()               { String v = PrefStore.Companion.default_().getString(inspectionConfig, ""); return v != null ? v : ""; }
    public void setInspectionConfig(@NotNull String v)         { PrefStore.Companion.default_().putString(inspectionConfig, v); }
    /**
     * The key is built on each call: with getUserId() returning 42 it is
     * remembered_bluetooth_names_42, and with no stored id it is remembered_bluetooth_names_-1, so
     * values saved before an id is set stay under the -1 key.
     */
    public @NotNull String getRememberedBluetoothNames()       { String v = PrefStore.Companion.default_().getString(rememberedBluetoothNames + "_" + getUserId(), ""); return v != null ? v : ""; }
    /**
     * The user id is read at write time, so a value saved and followed by a change of user id
     * stays invisible to the getter until the id is set back.
     */
    public void setRememberedBluetoothNames(@NotNull String v) { PrefStore.Companion.default_().putString(rememberedBluetoothNames + "_" + getUserId(), v); }
    /**
     * The prefix is a literal here rather than a constant; with user id 42 the key is
     * bluetooth_records_42, and with no stored id it is bluetooth_records_-1.
     */
    public @NotNull String getRememberedBluetoothRecords()     { String v = PrefStore.Companion.default_().getString("bluetooth_records_" + getUserId(), ""); return v != null ? v : ""; }
    public void setRememberedBluetoothRecords(@NotNull String v) { PrefStore.Companion.default_().putString("bluetooth_records_" + getUserId(), v); }
    /**
     * Int stored under drivingBehaviorDetectOpen, default 0.
     */
    public int getBluetoothSwitch()                { return PrefStore.Companion.default_().getInt(drivingBehaviorDetectOpen, 0); }
    public void setBluetoothSwitch(int v)          { PrefStore.Companion.default_().putInt(drivingBehaviorDetectOpen, v); }
    /**
     * Its getter, getDangerousOpen, sits near the end of the class and also reads default_,
     * defaulting to 0.
     */
    public void setDangerousOpen(int v)             { PrefStore.Companion.default_().putInt(dangerousOpen, v); }
    /**
     * Reads drivingEndTime from the keyDriving store; an unset value reads as "".
     */
    public @NotNull String getEndTimeCache()        { String v = PrefStore.Companion.with(keyDriving).getString(drivingEndTime, ""); return v != null ? v : ""; }
    public void setEndTimeCache(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(drivingEndTime, v); }
    /**
     * Reads the cardTypeCode key in default_; unset reads as "".
     */
    public @NotNull String getCarTypeCode()         { String v = PrefStore.Companion.default_().getString(cardTypeCode, ""); return v != null ? v : ""; }
    public void setCarTypeCode(@NotNull String v)   { PrefStore.Companion.default_().putString(cardTypeCode, v); }
    /**
     * Each index is its own entry: index 0 reads ACCIDENT_CONFIG_0 and index 3 reads
     * ACCIDENT_CONFIG_3. A negative index forms a key such as ACCIDENT_CONFIG_-1 without being
     * rejected, and an index never written returns "".
     */
    public @NotNull String getAccidentConfig(int index) {
        String v = PrefStore.Companion.default_().getString(accidentConfig + "_" + index, "");
        return v != null ? v : "";
    }
    /**
     * The value comes before the index here, as in setUpdateAccidentConfig; writing index 1 leaves
     * every other index as it was.
     */
    public void setAccidentConfig(@NotNull String v, int idx) {
        PrefStore.Companion.default_().putString(accidentConfig + "_" + idx, v);
    }
    /**
     * Sync time kept as a string under sync_time; its format is set by the writer.
     */
    public @NotNull String getSyncTime()            { String v = PrefStore.Companion.default_().getString(syncTime, ""); return v != null ? v : ""; }
    public void setSyncTime(@NotNull String v)      { PrefStore.Companion.default_().putString(syncTime, v); }
    /**
     * Int count defaulting to 0; there is no increment helper, so callers read, add and write
     * back, for example reading 4 and writing 5.
     */
    public int getDrivingCount()    { return PrefStore.Companion.default_().getInt(drivingCount, 0); }
    public void setDrivingCount(int v) { PrefStore.Companion.default_().putInt(drivingCount, v); }
    /**
     * Stored under is_filter; getSensorFilter reads the separate is_sensor_filter key.
     */
    public boolean getFilter()               { return PrefStore.Companion.default_().getBoolean(isFilter, false); }
    public void setFilter(boolean v)         { PrefStore.Companion.default_().putBoolean(isFilter, v); }
    /**
     * Int under filter_angle_direction_value with default 20 when unset.
     */
    public int getDirection()                { return PrefStore.Companion.default_().getInt(filterAngleDirectionValue, 20); }
    public void setDirection(int v)          { PrefStore.Companion.default_().putInt(filterAngleDirectionValue, v); }
    /**
     * The counters from here to getNoticeCount default to 0 and are plain reads and writes of
     * default_ ints.
     */
    public int getTotalCount()               { return PrefStore.Companion.default_().getInt(totalCount, 0); }
    public void setTotalCount(int v)         { PrefStore.Companion.default_().putInt(totalCount, v); }
    public int getScoreCount()               { return PrefStore.Companion.default_().getInt(scoreCount, 0); }
    public void setScoreCount(int v)         { PrefStore.Companion.default_().putInt(scoreCount, v); }
    public int getWeatherCount()             { return PrefStore.Companion.default_().getInt(weatherCount, 0); }
    public void setWeatherCount(int v)       { PrefStore.Companion.default_().putInt(weatherCount, v); }
    /**
     * Reads and writes the systemCount key.
     */
    public int getSystemCount()              { return PrefStore.Companion.default_().getInt(systemCount, 0); }
    public void setSystemCount(int count)    { PrefStore.Companion.default_().putInt(systemCount, count); }
    public int getNoticeCount()              { return PrefStore.Companion.default_().getInt(noticeCount, 0); }
    public void setNoticeCount(int v)        { PrefStore.Companion.default_().putInt(noticeCount, v); }
    /**
     * Local sharp and distracted counts default to 0; their frequency settings below default to 1
     * and use separate keys.
     */
    public int getLocalSharpCount() { return PrefStore.Companion.default_().getInt(drivingSharpCount, 0); }
    public void setLocalSharpCount(int v) { PrefStore.Companion.default_().putInt(drivingSharpCount, v); }
    public int getLocalDistractedCount() { return PrefStore.Companion.default_().getInt(drivingDistractedCount, 0); }
    public void setLocalDistractedCount(int v) { PrefStore.Companion.default_().putInt(drivingDistractedCount, v); }
    /**
     * Location info is kept as one string under driving_location_info; unset reads as "".
     */
    public @NotNull String getLocationInfo() { String v = PrefStore.Companion.default_().getString(drivingLocationInfo, ""); return v != null ? v : ""; }
    public void setLocationInfo(@NotNull String v) { PrefStore.Companion.default_().putString(drivingLocationInfo, v); }
    /**
     * Long with default 0L when no point time has been saved.
     */
    public long getLastJourneyPointTime() { return PrefStore.Companion.default_().getLong(lastJourneyPointTime, 0L); }
    public void setLastJourneyPointTime(long v) { PrefStore.Companion.default_().putLong(lastJourneyPointTime, v); }
    /**
     * Sharp and distracted frequencies default to 1 when unset.
     */
    public int getSharpFrequency() { return PrefStore.Companion.default_().getInt(drivingSharpFrequency, 1); }
    public void setSharpFrequency(int v) { PrefStore.Companion.default_().putInt(drivingSharpFrequency, v); }
    public int getDistractedFrequency() { return PrefStore.Companion.default_().getInt(drivingDistractedFrequency, 1); }
    public void setDistractedFrequency(int v) { PrefStore.Companion.default_().putInt(drivingDistractedFrequency, v); }
    /**
     * The five risk voice entries default to 1 when unset, while getDrivingVoice and the
     * smooth-driving voice entries further down default to 0, so untouched entries read 1 here and
     * 0 there.
     */
    public int getAccVoice() { return PrefStore.Companion.default_().getInt(riskVoiceAcc, 1); }
    public void setAccVoice(int v) { PrefStore.Companion.default_().putInt(riskVoiceAcc, v); }
    public int getAngleVoice() { return PrefStore.Companion.default_().getInt(riskVoiceAngle, 1); }
    public void setAngleVoice(int v) { PrefStore.Companion.default_().putInt(riskVoiceAngle, v); }
    public int getBrakeVoice() { return PrefStore.Companion.default_().getInt(riskVoiceBrake, 1); }
    public void setBrakeVoice(int v) { PrefStore.Companion.default_().putInt(riskVoiceBrake, v); }
    public int getDistractedVoice() { return PrefStore.Companion.default_().getInt(riskVoiceDistracted, 1); }
    public void setDistractedVoice(int v) { PrefStore.Companion.default_().putInt(riskVoiceDistracted, v); }
    public int getEmergencyVoice() { return PrefStore.Companion.default_().getInt(riskVoiceEmergency, 1); }
    public void setEmergencyVoice(int v) { PrefStore.Companion.default_().putInt(riskVoiceEmergency, v); }
    /**
     * Reads snowshakeId; the tempSnowshakeId constant is not read by any accessor in this class.
     */
    public @NotNull String getSnowShakerStartId() { String v = PrefStore.Companion.default_().getString(snowshakeId, ""); return v != null ? v : ""; }
    public void setSnowShakerStartId(@NotNull String v) { PrefStore.Companion.default_().putString(snowshakeId, v); }
    /**
     * Failed time is a long defaulting to 0L; the failed count beside it uses
     * fileUploadFailedCount and defaults to 0.
     */
    public long getFailedTime() { return PrefStore.Companion.default_().getLong(failedTime, 0L); }
    public void setFailedTime(long v) { PrefStore.Companion.default_().putLong(failedTime, v); }
    public int getFailedCount() { return PrefStore.Companion.default_().getInt(fileUploadFailedCount, 0); }
    public void setFailedCount(int v) { PrefStore.Companion.default_().putInt(fileUploadFailedCount, v); }
    /**
     * The four privacy flags here default to false and each has its own key in default_.
     */
    public boolean getHeathPrivacy() { return PrefStore.Companion.default_().getBoolean(heathProtection, false); }
    public void setHeathPrivacy(boolean v) { PrefStore.Companion.default_().putBoolean(heathProtection, v); }
    public boolean getHeathHuaweiPrivacy() { return PrefStore.Companion.default_().getBoolean(heathHuaweiProtection, false); }
    public void setHeathHuaweiPrivacy(boolean v) { PrefStore.Companion.default_().putBoolean(heathHuaweiProtection, v); }
    public boolean getPhonePrivacy() { return PrefStore.Companion.default_().getBoolean(phoneProtection, false); }
    public void setPhonePrivacy(boolean v) { PrefStore.Companion.default_().putBoolean(phoneProtection, v); }
    public boolean getLocationPrivacy() { return PrefStore.Companion.default_().getBoolean(locationProtection, false); }
    public void setLocationPrivacy(boolean v) { PrefStore.Companion.default_().putBoolean(locationProtection, v); }
    /**
     * Both cache strings live in the keyDriving store and read as "" when unset.
     */
    public @NotNull String getDrivingServerFileCaches() { String v = PrefStore.Companion.with(keyDriving).getString(drivingServerCaches, ""); return v != null ? v : ""; }
    public void setDrivingServerFileCaches(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(drivingServerCaches, v); }
    public @NotNull String getDrivingOssCaches() { String v = PrefStore.Companion.with(keyDriving).getString(drivingOssCaches, ""); return v != null ? v : ""; }
    public void setDrivingOssCaches(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(drivingOssCaches, v); }
    /**
     * A single default_ flag; it is separate from the per-model flags kept in the
     * weatherKeyDriving store handed to PrefStore.Companion.clear by clearWeatherPlay.
     */
    public boolean isWeatherPlayed() { return PrefStore.Companion.default_().getBoolean(weatherPlayed, false); }
    public void setWeatherPlayed(boolean v) { PrefStore.Companion.default_().putBoolean(weatherPlayed, v); }
    /**
     * String under weather_city_date, "" when unset.
     */
    public @NotNull String getWeatherCityDate() { String v = PrefStore.Companion.default_().getString(weatherCityDate, ""); return v != null ? v : ""; }
    public void setWeatherCityDate(@NotNull String v) { PrefStore.Companion.default_().putString(weatherCityDate, v); }
    /**
     * Default_ flag, false until set.
     */
    public boolean getHasNewAppVersion() { return PrefStore.Companion.default_().getBoolean(hasNewAppVersion, false); }
    public void setHasNewAppVersion(boolean v) { PrefStore.Companion.default_().putBoolean(hasNewAppVersion, v); }
    /**
     * APK path and APK version are two independent strings; writing one does not change the other.
     */
    public @NotNull String getAppUpdateApkPath() { String v = PrefStore.Companion.default_().getString(appUpdateApkPath, ""); return v != null ? v : ""; }
    public void setAppUpdateApkPath(@NotNull String v) { PrefStore.Companion.default_().putString(appUpdateApkPath, v); }
    public @NotNull String getAppUpdateApkVersion() { String v = PrefStore.Companion.default_().getString(appUpdateApkVersion, ""); return v != null ? v : ""; }
    public void setAppUpdateApkVersion(@NotNull String v) { PrefStore.Companion.default_().putString(appUpdateApkVersion, v); }
    /**
     * Default_ flag, false when unset.
     */
    public boolean getWifiAutoDownloadUpdate() { return PrefStore.Companion.default_().getBoolean(wifiAutoDownloadUpdate, false); }
    public void setWifiAutoDownloadUpdate(boolean v) { PrefStore.Companion.default_().putBoolean(wifiAutoDownloadUpdate, v); }
    /**
     * Stores the value under drivingOaid in default_; getOaid reads it back with "" as the
     * fallback.
     */
    public void setOaid(@NotNull String v) { PrefStore.Companion.default_().putString(drivingOaid, v); }
    public @NotNull String getOaid() { String v = PrefStore.Companion.default_().getString(drivingOaid, ""); return v != null ? v : ""; }
    /**
     * Int defaulting to 1 when unset.
     */
    public int getScoreOpen() { return PrefStore.Companion.default_().getInt(scoreOpen, 1); }
    public void setScoreOpen(int v) { PrefStore.Companion.default_().putInt(scoreOpen, v); }
    /**
     * String under journey_way_name, "" when unset.
     */
    public @NotNull String getJourneyWayName() { String v = PrefStore.Companion.default_().getString(journeyWayName, ""); return v != null ? v : ""; }
    public void setJourneyWayName(@NotNull String v) { PrefStore.Companion.default_().putString(journeyWayName, v); }
    /**
     * Unlike the other string getters this returns the store's result without a null fallback, and
     * the setter accepts null, so callers must handle a null value; "" is only the default handed
     * to getString.
     */
    public @Nullable String getCacheNotStartData() { return PrefStore.Companion.with(keyDriving).getString(notStartData, ""); }
    public void setCacheNotStartData(@Nullable String v) { PrefStore.Companion.with(keyDriving).putString(notStartData, v); }
    /**
     * Float defaulting to 0f; the boolean isGoodsTrain flag below uses its own key.
     */
    public float getGoodsTrainG() { return PrefStore.Companion.default_().getFloat(goodsTrainG, 0f); }
    public void setGoodsTrainG(float v) { PrefStore.Companion.default_().putFloat(goodsTrainG, v); }
    /**
     * Same 0.28f default as getAngleValue, but a different key, so the two values are independent.
     */
    public float getAngleFilterValue() { return PrefStore.Companion.default_().getFloat(filterAngleValue, 0.28f); }
    public void setAngleFilterValue(float v) { PrefStore.Companion.default_().putFloat(filterAngleValue, v); }
    /**
     * Boolean under show_first_journey; isShowFirstJourney defaults to false.
     */
    public void setShowFirstJourney(boolean v) { PrefStore.Companion.default_().putBoolean(showFirstJourney, v); }
    public boolean isShowFirstJourney() { return PrefStore.Companion.default_().getBoolean(showFirstJourney, false); }
    /**
     * The three weather and daily switches default to 1 when unset.
     */
    public int getWeatherPushOpen() { return PrefStore.Companion.default_().getInt(weatherPushOpen, 1); }
    public void setWeatherPushOpen(int v) { PrefStore.Companion.default_().putInt(weatherPushOpen, v); }
    public int getEveryDayOpen() { return PrefStore.Companion.default_().getInt(everyDayOpen, 1); }
    public void setEveryDayOpen(int v) { PrefStore.Companion.default_().putInt(everyDayOpen, v); }
    public int getWeatherEarlyOpen() { return PrefStore.Companion.default_().getInt(weatherEarlyOpen, 1); }
    public void setWeatherEarlyOpen(int v) { PrefStore.Companion.default_().putInt(weatherEarlyOpen, v); }
    /**
     * Int under show_improve_type, default 0.
     */
    public int getImproveType() { return PrefStore.Companion.default_().getInt(showImproveType, 0); }
    public void setImproveType(int v) { PrefStore.Companion.default_().putInt(showImproveType, v); }
    /**
     * Defaults to "v1" when absent and to "" only if the store returns null; kept in the
     * keyDriving store together with getPrivacyTime.
     */
    public @NotNull String getPrivacyVersion() { String v = PrefStore.Companion.with(keyDriving).getString(privacyVersion, "v1"); return v != null ? v : ""; }
    public void setPrivacyVersion(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(privacyVersion, v); }
    /**
     * Reads privacyTime from the keyDriving store, "" when unset.
     */
    public @NotNull String getPrivacyTime() { String v = PrefStore.Companion.with(keyDriving).getString(privacyTime, ""); return v != null ? v : ""; }
    public void setPrivacyTime(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(privacyTime, v); }
    /**
     * Reads the keyDriving entry that setHwPermission writes in the Device section.
     */
    public boolean getHwPermission() { return PrefStore.Companion.with(keyDriving).getBoolean(hwPermission, false); }
    /**
     * Reads the drivingStartDriver key, default false.
     */
    public boolean getLastSharpCondition() { return PrefStore.Companion.default_().getBoolean(drivingStartDriver, false); }
    public void setLastSharpCondition(boolean condition) { PrefStore.Companion.default_().putBoolean(drivingStartDriver, condition); }
    /**
     * Writes an int under approve_status in default_.
     */
    public void setApproveStatus(int v) { PrefStore.Companion.default_().putInt(approveStatus, v); }
    /**
     * Returns an int, not a boolean, and -1 when nothing has been stored.
     */
    public int isApproveStatus() { return PrefStore.Companion.default_().getInt(approveStatus, -1); }
    /**
     * Writes an int under is_allow_manual_record.
     */
    public void setAllowManualRecord(int v) { PrefStore.Companion.default_().putInt(isAllowManualRecord, v); }
    /**
     * Returns an int, 0 when unset.
     */
    public int isAllowManualRecord() { return PrefStore.Companion.default_().getInt(isAllowManualRecord, 0); }
    /**
     * Boolean under is_show_coupon; isShowCouponJourney defaults to false.
     */
    public void setShowCouponJourney(boolean v) { PrefStore.Companion.default_().putBoolean(isShowCoupon, v); }
    public boolean isShowCouponJourney() { return PrefStore.Companion.default_().getBoolean(isShowCoupon, false); }
    /**
     * Night, noon and dayu tips are separate default_ flags, each false when unset.
     */
    public void setNightTips(boolean v) { PrefStore.Companion.default_().putBoolean(drivingNight, v); }
    public boolean getNightTips() { return PrefStore.Companion.default_().getBoolean(drivingNight, false); }
    public void setNoonTips(boolean v) { PrefStore.Companion.default_().putBoolean(drivingNoon, v); }
    public boolean getNoonTips() { return PrefStore.Companion.default_().getBoolean(drivingNoon, false); }
    public void setDayu(boolean v) { PrefStore.Companion.default_().putBoolean(drivingDayu, v); }
    public boolean getDayu() { return PrefStore.Companion.default_().getBoolean(drivingDayu, false); }
    /**
     * All shown announcement keys are kept in one string; how several keys are joined is up to
     * callers, and an absent entry reads as "".
     */
    public @NotNull String getAnnouncementPopupShownKeys() { String v = PrefStore.Companion.default_().getString(announcementPopupShownKeys, ""); return v != null ? v : ""; }
    public void setAnnouncementPopupShownKeys(@NotNull String v) { PrefStore.Companion.default_().putString(announcementPopupShownKeys, v); }
    /**
     * Circle invite codes live in default_, while getInviteCode below reads the keyDriving store,
     * so the two codes never share an entry.
     */
    public @NotNull String getCircleInviteCode() {
        String code = PrefStore.Companion.default_().getString(drivingCircleInviteCode, "");
        return code != null ? code : "";
    }
    public void setCircleInviteCode(@NotNull String code) {
        PrefStore.Companion.default_().putString(drivingCircleInviteCode, code);
    }
    /**
     * Reads drivingInviteCode from the keyDriving store with "" as the fallback.
     */
    public @NotNull String getInviteCode() {
        String code = PrefStore.Companion.with(keyDriving).getString(drivingInviteCode, "");
        return code != null ? code : "";
    }
    public void setInviteCode(@NotNull String code) {
        PrefStore.Companion.with(keyDriving).putString(drivingInviteCode, code);
    }
    public void setShowUpdateNickName(boolean v) { PrefStore.Companion.default_().putBoolean(showUpdateNickname, v); }
    /**
     * Defaults to true, so the nickname prompt flag reads true until set to false.
     */
    public boolean getShowUpdateNickName() { return PrefStore.Companion.default_().getBoolean(showUpdateNickname, true); }
    /**
     * Boolean under driving_circle; isShowCircle defaults to false.
     */
    public void setShowCircle(boolean v) { PrefStore.Companion.default_().putBoolean(drivingCircle, v); }
    public boolean isShowCircle() { return PrefStore.Companion.default_().getBoolean(drivingCircle, false); }
    /**
     * Reads the APP_UPDATE key; the nickname date uses show_update_date instead.
     */
    public @NotNull String getShowUpdateDate() { String v = PrefStore.Companion.default_().getString(appUpdate, ""); return v != null ? v : ""; }
    public void setShowUpdateDate(@NotNull String v) { PrefStore.Companion.default_().putString(appUpdate, v); }
    /**
     * Int under driving_mode, default 0.
     */
    public int getDrivingMode() { return PrefStore.Companion.default_().getInt(drivingMode, 0); }
    public void setDrivingMode(int v) { PrefStore.Companion.default_().putInt(drivingMode, v); }
    /**
     * The int literal 50 widens to 50.0f as the default.
     */
    public float getHmsConfidence() { return PrefStore.Companion.default_().getFloat(hmsConfidence, 50); }
    public void setHmsConfidence(float v) { PrefStore.Companion.default_().putFloat(hmsConfidence, v); }
    /**
     * Stores the tips time string under dailyTipTime.
     */
    public void setMBroadCastTipsTime(@NotNull String v) { PrefStore.Companion.default_().putString(dailyTipTime, v); }
    public @NotNull String getMBroadCastTipsTime() { String v = PrefStore.Companion.default_().getString(dailyTipTime, ""); return v != null ? v : ""; }
    /**
     * The int literal 0 widens to 0L as the default.
     */
    public long getMDailyBroadTime() { return PrefStore.Companion.default_().getLong(dailyTipCurrentTime, 0); }
    public void setMDailyBroadTime(long v) { PrefStore.Companion.default_().putLong(dailyTipCurrentTime, v); }
    /**
     * Boolean under driving_mai; getMai defaults to false.
     */
    public void setMai(boolean v) { PrefStore.Companion.default_().putBoolean(drivingMai, v); }
    public boolean getMai() { return PrefStore.Companion.default_().getBoolean(drivingMai, false); }
    /**
     * Reads dailyTipCount, default 0.
     */
    public int getMBroadCastTipsCount() { return PrefStore.Companion.default_().getInt(dailyTipCount, 0); }
    public void setMBroadCastTipsCount(int v) { PrefStore.Companion.default_().putInt(dailyTipCount, v); }
    public void saveCoupon(@Nullable CouponBean bean) { PrefStore.Companion.default_().putParcelable(drivingCoupon, bean); }
    public @Nullable CouponBean getCoupon() { return PrefStore.Companion.default_().getParcelable(drivingCoupon, CouponBean.class); }
    /**
     * Boolean under driving_speed_110, default false.
     */
    public boolean getSpeed110Driving() { return PrefStore.Companion.default_().getBoolean(drivingSpeed110, false); }
    public void setSpeed110Driving(boolean open) { PrefStore.Companion.default_().putBoolean(drivingSpeed110, open); }
    /**
     * Boolean under driving_start_condition, default false.
     */
    public boolean getStartDrivingCondition() { return PrefStore.Companion.default_().getBoolean(drivingStartCondition, false); }
    public void setStartDrivingCondition(boolean open) { PrefStore.Companion.default_().putBoolean(drivingStartCondition, open); }
    /**
     * Int defaulting to 0, unlike the five risk voice entries, which default to 1.
     */
    public int getDrivingVoice() { return PrefStore.Companion.default_().getInt(riskVoiceDriving, 0); }
    public void setDrivingVoice(int v) { PrefStore.Companion.default_().putInt(riskVoiceDriving, v); }
    /**
     * The smooth parking, starting and driving voice entries each default to 0 and use separate
     * keys.
     */
    public int getSmoothParkingVoiceOpen() { return PrefStore.Companion.default_().getInt(smoothParkingVoiceOpen, 0); }
    public void setSmoothParkingVoiceOpen(int v) { PrefStore.Companion.default_().putInt(smoothParkingVoiceOpen, v); }
    public int getSmoothStartingVoiceOpen() { return PrefStore.Companion.default_().getInt(smoothStartingVoiceOpen, 0); }
    public void setSmoothStartingVoiceOpen(int v) { PrefStore.Companion.default_().putInt(smoothStartingVoiceOpen, v); }
    public int getSmoothDrivingVoiceMasterOpen() { return PrefStore.Companion.default_().getInt(smoothDrivingVoiceMasterOpen, 0); }
    public void setSmoothDrivingVoiceMasterOpen(int v) { PrefStore.Companion.default_().putInt(smoothDrivingVoiceMasterOpen, v); }
    public int getSmoothDrivingVoice() { return PrefStore.Companion.default_().getInt(smoothDrivingVoice, 0); }
    public void setSmoothDrivingVoice(int v) { PrefStore.Companion.default_().putInt(smoothDrivingVoice, v); }

    /**
     * Brand string stored under drivingBrand; unset reads as "".
     */
    public @NotNull String getAppBrand() { String v = PrefStore.Companion.default_().getString(drivingBrand, ""); return v != null ? v : ""; }
    public void setAppBrand(@NotNull String v) { PrefStore.Companion.default_().putString(drivingBrand, v); }
    /**
     * Activity name and id are separate entries; the id defaults to -1 when unset.
     */
    public @NotNull String getActivityName() { String v = PrefStore.Companion.default_().getString(drivingActivityName, ""); return v != null ? v : ""; }
    public void setActivityName(@NotNull String v) { PrefStore.Companion.default_().putString(drivingActivityName, v); }
    public void setActivityId(int v) { PrefStore.Companion.default_().putInt(drivingActivityId, v); }
    public int getActivityId() { return PrefStore.Companion.default_().getInt(drivingActivityId, -1); }
    /**
     * Int under range_time; getRangeTime returns 4 when unset.
     */
    public void setRangeTime(int v) { PrefStore.Companion.default_().putInt(rangeTime, v); }
    public int getRangeTime() { return PrefStore.Companion.default_().getInt(rangeTime, 4); }
    /**
     * Debug flag lives in the keyDriving store, default false.
     */
    public void setDebug(boolean debug) { PrefStore.Companion.with(keyDriving).putBoolean(isDebug, debug); }
    public boolean isDebug() { return PrefStore.Companion.with(keyDriving).getBoolean(isDebug, false); }
    /**
     * Calling is a boolean, default false; getCallPhone below is a separate int entry defaulting
     * to -1.
     */
    public boolean getCalling() { return PrefStore.Companion.default_().getBoolean(calling, false); }
    public void setCalling(boolean callingSate) { PrefStore.Companion.default_().putBoolean(calling, callingSate); }
    public int getCallPhone() { return PrefStore.Companion.default_().getInt(callPhone, -1); }
    public void setCallPhone(int state) { PrefStore.Companion.default_().putInt(callPhone, state); }
    /**
     * Long under REMIND_TIME; getRemindTime returns 0 widened to 0L when unset.
     */
    public void setRemindTime(long v) { PrefStore.Companion.default_().putLong(remindTime, v); }
    public long getRemindTime() { return PrefStore.Companion.default_().getLong(remindTime, 0); }
    /**
     * Writes the showUpdateDate key read by getUpdateNickNameDate.
     */
    public void setUpdateNickNameDate(@NotNull String v) { PrefStore.Companion.default_().putString(showUpdateDate, v); }
    public @NotNull String getUpdateNickNameDate() { String v = PrefStore.Companion.default_().getString(showUpdateDate, ""); return v != null ? v : ""; }
    /**
     * Permission time is a long in the keyDriving store, 0 when unset.
     */
    public void setPermissionTime(long v) { PrefStore.Companion.with(keyDriving).putLong(permissionTime, v); }
    public long getPermissionTime() { return PrefStore.Companion.with(keyDriving).getLong(permissionTime, 0); }
    /**
     * Writes an int; isAutomatic returns that int, 0 when unset, rather than a boolean.
     */
    public void setAutomatic(int v) { PrefStore.Companion.default_().putInt(isAutomatic, v); }
    public int isAutomatic() { return PrefStore.Companion.default_().getInt(isAutomatic, 0); }
    /**
     * Login type and company status live in the keyDriving store and both default to 1.
     */
    public void setLoginType(int v) { PrefStore.Companion.with(keyDriving).putInt(loginType, v); }
    public int getLoginType() { return PrefStore.Companion.with(keyDriving).getInt(loginType, 1); }
    public void setCompanyStatus(int v) { PrefStore.Companion.with(keyDriving).putInt(companyStatus, v); }
    public int getCompanyStatus() { return PrefStore.Companion.with(keyDriving).getInt(companyStatus, 1); }
    /**
     * Default_ flag under IS_OK, false when unset.
     */
    public void setOk(boolean v) { PrefStore.Companion.default_().putBoolean(isOk, v); }
    public boolean isOk() { return PrefStore.Companion.default_().getBoolean(isOk, false); }
    /**
     * Sensor start and the three click flags below are separate default_ booleans, each false when
     * unset.
     */
    public void setSensorStart(boolean v) { PrefStore.Companion.default_().putBoolean(sensorStart, v); }
    public boolean getSensorStart() { return PrefStore.Companion.default_().getBoolean(sensorStart, false); }
    public void setClickStart(boolean v) { PrefStore.Companion.default_().putBoolean(clickStart, v); }
    public boolean getClickStart() { return PrefStore.Companion.default_().getBoolean(clickStart, false); }
    public void setClickServerEnd(boolean v) { PrefStore.Companion.default_().putBoolean(clickServerEnd, v); }
    public boolean getClickServerEnd() { return PrefStore.Companion.default_().getBoolean(clickServerEnd, false); }
    public void setClickServerStart(boolean v) { PrefStore.Companion.default_().putBoolean(clickServerStart, v); }
    public boolean getClickServerStart() { return PrefStore.Companion.default_().getBoolean(clickServerStart, false); }
    /**
     * Change-mode time and exact change-mode time are two strings under different keys.
     */
    public void setClickChangeModeTime(@NotNull String v) { PrefStore.Companion.default_().putString(clickChangeModeTime, v); }
    public @NotNull String getClickChangeModeTime() { String v = PrefStore.Companion.default_().getString(clickChangeModeTime, ""); return v != null ? v : ""; }
    public void setClickExactChangeModeTime(@NotNull String v) { PrefStore.Companion.default_().putString(clickExactChangeModeTime, v); }
    public @NotNull String getClickExactChangeModeTime() { String v = PrefStore.Companion.default_().getString(clickExactChangeModeTime, ""); return v != null ? v : ""; }
    /**
     * The sunset string and the sunset status flag use separate keys, so setting one leaves the
     * other as it was.
     */
    public void setSunset(@NotNull String v) { PrefStore.Companion.default_().putString(drivingSunset, v); }
    public @NotNull String getSunset() { String v = PrefStore.Companion.default_().getString(drivingSunset, ""); return v != null ? v : ""; }
    public void setSunSetStatus(boolean v) { PrefStore.Companion.default_().putBoolean(drivingSunsetStatus, v); }
    public boolean getSunSetStatus() { return PrefStore.Companion.default_().getBoolean(drivingSunsetStatus, false); }
    /**
     * Long under finish_time, 0 when unset.
     */
    public void setFinishUserTime(long v) { PrefStore.Companion.default_().putLong(finishTime, v); }
    public long getFinishUserTime() { return PrefStore.Companion.default_().getLong(finishTime, 0); }
    /**
     * Stored in the keyDriving store; isShowAppIntro defaults to true.
     */
    public void setShowAppIntro(boolean v) { PrefStore.Companion.with(keyDriving).putBoolean(showIntro, v); }
    public boolean isShowAppIntro() { return PrefStore.Companion.with(keyDriving).getBoolean(showIntro, true); }
    /**
     * Last fence kept as a string under driving_fence.
     */
    public void setLastFence(@NotNull String v) { PrefStore.Companion.default_().putString(drivingFence, v); }
    public @NotNull String getLastFence() { String v = PrefStore.Companion.default_().getString(drivingFence, ""); return v != null ? v : ""; }
    /**
     * Boolean under IS_PASSENGER, default false.
     */
    public void setPassenger(boolean v) { PrefStore.Companion.default_().putBoolean(isPassenger, v); }
    public boolean isPassenger() { return PrefStore.Companion.default_().getBoolean(isPassenger, false); }
    /**
     * Broadcast data lives in the keyDriving store and reads as "" when unset.
     */
    public void setBroadcastData(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(drivingBroadcast, v); }
    public @NotNull String getBroadcastData() { String v = PrefStore.Companion.with(keyDriving).getString(drivingBroadcast, ""); return v != null ? v : ""; }

    /**
     * Boolean under open_platform, default false.
     */
    public void setOpenPlatform(boolean v) { PrefStore.Companion.default_().putBoolean(openPlatform, v); }
    public boolean getOpenPlatform() { return PrefStore.Companion.default_().getBoolean(openPlatform, false); }
    /**
     * Both account strings live in the keyDriving store under different keys.
     */
    public void setUserPersonalAccount(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(userPeraonalAccount, v); }
    public @NotNull String getUserPersonalAccount() { String v = PrefStore.Companion.with(keyDriving).getString(userPeraonalAccount, ""); return v != null ? v : ""; }
    public void setUserAccount(@NotNull String v) { PrefStore.Companion.with(keyDriving).putString(userAccountAccount, v); }
    public @NotNull String getUserAccount() { String v = PrefStore.Companion.with(keyDriving).getString(userAccountAccount, ""); return v != null ? v : ""; }
    /**
     * The bind car config and the current bound car are separate strings under bind_car_config and
     * bind_current_car_config.
     */
    public void setBindCarConfig(@NotNull String v) { PrefStore.Companion.default_().putString(bindCarConfig, v); }
    public @NotNull String getBindCarConfig() { String v = PrefStore.Companion.default_().getString(bindCarConfig, ""); return v != null ? v : ""; }
    public void setBindCar(@NotNull String v) { PrefStore.Companion.default_().putString(bindCurrentCarConfig, v); }
    public @NotNull String getBindCar() { String v = PrefStore.Companion.default_().getString(bindCurrentCarConfig, ""); return v != null ? v : ""; }
    /**
     * getShowVipActivity defaults to true.
     */
    public void setShowVipActivity(boolean v) { PrefStore.Companion.default_().putBoolean(drivingActivityVip, v); }
    public boolean getShowVipActivity() { return PrefStore.Companion.default_().getBoolean(drivingActivityVip, true); }
    /**
     * These read the keyDriving entries written by the four battery setters near the top, each
     * defaulting to false.
     */
    public boolean isBatteryHWComplete() { return PrefStore.Companion.with(keyDriving).getBoolean(hwBatteryComplete, false); }
    public boolean isBatteryHW() { return PrefStore.Companion.with(keyDriving).getBoolean(hwBattery, false); }
    public boolean isBatteryOppo() { return PrefStore.Companion.with(keyDriving).getBoolean(oppoBattery, false); }
    public boolean isBatteryOppoComplete() { return PrefStore.Companion.with(keyDriving).getBoolean(oppoBatteryComplete, false); }
    /**
     * The boolean flag here and the float from getGoodsTrainG use different keys.
     */
    public boolean isGoodsTrain() { return PrefStore.Companion.default_().getBoolean(isGoodTrain, false); }
    public void setGoodsTrain(boolean v) { PrefStore.Companion.default_().putBoolean(isGoodTrain, v); }
    /**
     * Reads the isDogCar key.
     */
    public boolean isBike() { return PrefStore.Companion.default_().getBoolean(isDogCar, false); }
    public void setBike(boolean v) { PrefStore.Companion.default_().putBoolean(isDogCar, v); }
    /**
     * Defaults to true when unset.
     */
    public boolean isCollSensor() { return PrefStore.Companion.default_().getBoolean(isCollSensor, true); }
    public void setCollSensor(boolean v) { PrefStore.Companion.default_().putBoolean(isCollSensor, v); }
    /**
     * New-algorithm and algorithm-pro support are independent flags, both false when unset.
     */
    public boolean isNewAlgorithm() { return PrefStore.Companion.default_().getBoolean(isNewAlgorithm, false); }
    public void setNewAlgorithm(boolean v) { PrefStore.Companion.default_().putBoolean(isNewAlgorithm, v); }
    public boolean isSupportAlgorithmPro() { return PrefStore.Companion.default_().getBoolean(supportAlgorithmPro, false); }
    public void setSupportAlgorithmPro(boolean v) { PrefStore.Companion.default_().putBoolean(supportAlgorithmPro, v); }
    /**
     * Defaults to true when unset.
     */
    public boolean getSupportJourney() { return PrefStore.Companion.default_().getBoolean(supportJourney, true); }
    public void setSupportJourney(boolean v) { PrefStore.Companion.default_().putBoolean(supportJourney, v); }
    /**
     * Defaults to true when unset, so the flag reads true before any setLoginStatus call.
     */
    public void setLoginStatus(boolean v) { PrefStore.Companion.default_().putBoolean(loginStatus, v); }
    public boolean getLoginStatus() { return PrefStore.Companion.default_().getBoolean(loginStatus, true); }
    /**
     * Boolean under driving_over_speed, default false.
     */
    public void setOverSpeed(boolean v) { PrefStore.Companion.default_().putBoolean(drivingOverSpeed, v); }
    public boolean getOverSpeed() { return PrefStore.Companion.default_().getBoolean(drivingOverSpeed, false); }
    /**
     * Optimize flag lives in the keyDriving store, default false.
     */
    public void setOptimize(boolean v) { PrefStore.Companion.with(keyDriving).putBoolean(drivingOptimize, v); }
    public boolean getOptimize() { return PrefStore.Companion.with(keyDriving).getBoolean(drivingOptimize, false); }
    /**
     * Current date kept as a string under driving_current_date.
     */
    public void setCurrentDate(@NotNull String v) { PrefStore.Companion.default_().putString(drivingCurrentDate, v); }
    public @NotNull String getCurrentDate() { String v = PrefStore.Companion.default_().getString(drivingCurrentDate, ""); return v != null ? v : ""; }
    public void setDrivingConfig(@Nullable UserInfoData bean) { PrefStore.Companion.with(keyDriving).putParcelable(drivingConfig, bean); }
    public @Nullable UserInfoData getDrivingConfig() { return PrefStore.Companion.with(keyDriving).getParcelable(drivingConfig, UserInfoData.class); }
    /**
     * Int under currentPosition; getCurrentPosition returns 2 when unset.
     */
    public void setCurrentPosition(int v) { PrefStore.Companion.default_().putInt(currentPosition, v); }
    public int getCurrentPosition() { return PrefStore.Companion.default_().getInt(currentPosition, 2); }
    public void setCurrentAddress(@Nullable AddressBean bean) { PrefStore.Companion.default_().putParcelable(currentDistrict, bean);}
    public @Nullable AddressBean getCurrentAddress() { return PrefStore.Companion.default_().getParcelable(currentDistrict, AddressBean.class); }
    /**
     * The user info string is separate from the UserInfoData Parcelable kept by setDrivingConfig.
     */
    public @NotNull String getUserInfo() { String v = PrefStore.Companion.default_().getString(userInfo, ""); return v != null ? v : ""; }
    public void setUserInfo(@NotNull String v) { PrefStore.Companion.default_().putString(userInfo, v); }
    /**
     * Reads is_sensor_filter, distinct from the is_filter key used by getFilter.
     */
    public boolean getSensorFilter() { return PrefStore.Companion.default_().getBoolean(isSensorFilter, false); }
    public void setSensorFilter(boolean b) { PrefStore.Companion.default_().putBoolean(isSensorFilter, b);}
    /**
     * Passes the weather store's name to PrefStore.Companion.clear; the single isWeatherPlayed
     * flag lives in default_ and is not part of that store.
     */
    public void clearWeatherPlay() { PrefStore.Companion.clear(weatherKeyDriving); }
    /**
     * The key is id + "_" + date: id "12" with date string "D" gives "12_D". Id "a_b" with date
     * "c" and id "a" with date "b_c" both give "a_b_c", so such pairs share one flag.
     */
    public void updateWeatherPlayStatusById(@NotNull String housekeeperWeatherModelId, @NotNull String date, boolean played) { PrefStore.Companion.with(weatherKeyDriving).putBoolean(housekeeperWeatherModelId + "_" + date, played); }
    /**
     * Reads the same composed key, returning false for any id and date pair never written.
     */
    public boolean getWeatherPlayStatusById(@NotNull String housekeeperWeatherModelId, @NotNull String date) { return PrefStore.Companion.with(weatherKeyDriving).getBoolean(housekeeperWeatherModelId + "_" + date, false); }
    /**
     * Default_ flag under IS_SHOW_REWARD, false when unset.
     */
    public boolean isShowReward() { return PrefStore.Companion.default_().getBoolean(isShowReward, false); }
    public void setShowReward(boolean v) { PrefStore.Companion.default_().putBoolean(isShowReward, v); }
    /**
     * Reads the int that setDangerousOpen writes, 0 when unset.
     */
    public int getDangerousOpen() { return PrefStore.Companion.default_().getInt(dangerousOpen, 0); }
    /**
     * Privacy agreement, guide and keep-alive flags live in the keyDriving store, each false when
     * unset.
     */
    public void setAgreePrivacy(boolean b) { PrefStore.Companion.with(keyDriving).putBoolean(isAgreePrivacy, b); }
    public boolean getAgreePrivacy() { return PrefStore.Companion.with(keyDriving).getBoolean(isAgreePrivacy, false); }
    public void setDrivingGuide(boolean b) { PrefStore.Companion.with(keyDriving).putBoolean(drivingGuide, b); }
    public boolean getDrivingGuide() { return PrefStore.Companion.with(keyDriving).getBoolean(drivingGuide, false); }
    public void setStartKeepAlive(boolean b) { PrefStore.Companion.with(keyDriving).putBoolean(keepAlive, b); }
    public boolean isStartKeepAlive() { return PrefStore.Companion.with(keyDriving).getBoolean(keepAlive, false); }
    /**
     * Int under score_journey_id, default -1, independent of the long journey_id entry.
     */
    public void setLastJourneyId(int v) { PrefStore.Companion.default_().putInt(scoreJourneyId, v); }
    public int getLastJourneyId() { return PrefStore.Companion.default_().getInt(scoreJourneyId, -1); }
    /**
     * Long defaulting to 0 when no valid driving time has been saved.
     */
    public void setLastValidDrivingTime(long v) { PrefStore.Companion.default_().putLong(lastValidDrivingTime, v); }
    public long getLastValidDrivingTime() { return PrefStore.Companion.default_().getLong(lastValidDrivingTime, 0); }
    /**
     * getShowRankRuler defaults to true.
     */
    public void setShowRankRuler(boolean b) { PrefStore.Companion.default_().putBoolean(drivingRankRuler, b); }
    public boolean getShowRankRuler() { return PrefStore.Companion.default_().getBoolean(drivingRankRuler, true); }
    /**
     * Value first, index second; index 4 writes UPDATE_ACCIDENT_CONFIG_4.
     */
    public void setUpdateAccidentConfig(@NotNull String v, int idx) { PrefStore.Companion.default_().putString(updateAccidentConfig + "_" + idx, v); }
    /**
     * Reads the entry for one index, "" if never written; it never reads the ACCIDENT_CONFIG
     * entries used by getAccidentConfig.
     */
    public @NotNull String getUpdateAccidentConfig(int index) {
        String v = PrefStore.Companion.default_().getString(updateAccidentConfig + "_" + index, "");
        return v != null ? v : "";
    }
    /**
     * Single string under update_inspection_config.
     */
    public void setUpdateInspectionConfig(@NotNull String v) { PrefStore.Companion.default_().putString(updateInspectionConfig, v); }
    public @NotNull String getUpdateInspectionConfig() {
        String v = PrefStore.Companion.default_().getString(updateInspectionConfig,"");
        return v != null ? v : "";
    }
    /**
     * Per-user key with a literal prefix: with user id 42 the key is manual_end_minutes_42.
     */
    public void setManualEndMinutes(int v) { PrefStore.Companion.default_().putInt("manual_end_minutes_" + getUserId(), v); }
    /**
     * Returns 60 when the current user id has no entry, including the -1 id before login.
     */
    public int getManualEndMinutes() { return PrefStore.Companion.default_().getInt("manual_end_minutes_" + getUserId(), 60); }
    /**
     * Boolean under auth_status, default false.
     */
    public boolean getAuthStatus() { return PrefStore.Companion.default_().getBoolean(authStatus, false); }
    public void setAuthStatus(boolean b) { PrefStore.Companion.default_().putBoolean(authStatus,b); }
}
