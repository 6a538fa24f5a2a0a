/*
 * Keeps the signed-in user's state and the running journey's state in one singleton. Values that
 * must outlive the process are not held here: each read parses the JSON string stored in
 * TripContext, and only userInfo keeps its parsed form until that string changes. The live lists
 * and flags are filled by the driving code (DrivingManager adds fixes, track rows and sensor rows)
 * and emptied by resetData when a journey's state is dropped. Sensor files live under
 * filesDir/sensor and need Cactus.register to have set the context; until then the file helpers
 * return null, an empty list or do nothing.
 */
package com.gyf.cactus.core.manager

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.MatchTrackingList
import cn.hutool.core.date.DateUtil
import cn.hutool.core.lang.Snowflake
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.bean.annotations.DrivingMode
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

/**
 * The user's and the running journey's state. What must survive a restart (user info, token, cars, configs)
 * lives in TripContext and is read through from there; the live driving and sensor state is kept in memory.
 */
object MainManager {

    // ---- user, login and membership ----

    private var userInfoJson: String? = null
    /**
     * Parsed form of userInfoJson. The two are only updated together, so the JSON is parsed again
     * only when the stored string changes.
     */
    private var userInfoCache: UserInfoData? = null

    /** The signed-in user as last fetched from the server; null when logged out. */
    var userInfo: UserInfoData?
        get() {
            val json = TripContext.INSTANCE.userInfo
            // Compares the stored string with the one parsed last. After the setter writes new
            // JSON, the next read sees the difference and parses it once. A blank string, which
            // the setter writes for null, gives null.
            if (json != userInfoJson) {
                userInfoCache = if (json.isBlank()) null else JsonSerializer.fromJsonSafe(json, UserInfoData::class.java)
                userInfoJson = json
            }
            return userInfoCache
        }
        set(value) { TripContext.INSTANCE.userInfo = if (value == null) "" else JsonSerializer.buildJsonStr(value) }

    /**
     * Same value as userInfo, exposed to Java under its own name.
     */
    @JvmName("userInfoOf") fun getUserInfo(): UserInfoData? = userInfo

    /** vipType 2: lifetime member. */
    val isLifeTimeVip: Boolean @JvmName("lifeTimeVip") get() = userInfo?.vipType == 2
    /**
     * The property's getter is renamed lifeTimeVip because its default JVM name, isLifeTimeVip(),
     * would clash with this function.
     */
    @JvmName("isLifeTimeVipNow") fun isLifeTimeVip(): Boolean = isLifeTimeVip

    /** vipType 1: member until vipExpireTime; without a readable expiry time it is not counted. */
    fun isTrialVip(): Boolean {
        val info = userInfo ?: return false
        if (info.vipType != 1) return false
        // A null expiry, or one not in "yyyy-MM-dd HH:mm:ss" (for example without seconds), fails
        // to parse, so the user is not counted as a member.
        val expireAt = info.vipExpireTime?.let { runCatching { DateUtil.parse(it, "yyyy-MM-dd HH:mm:ss").time }.getOrNull() } ?: return false
        // Strictly later than now: at the expiry millisecond itself the membership has already
        // ended.
        return expireAt > System.currentTimeMillis()
    }

    /**
     * Recomputed on every read, and isTrialVip reads the clock, so the result can turn false while
     * the app runs. Its getter is renamed because isVip() would clash with the function below.
     */
    val isVip: Boolean @JvmName("vip") get() = isLifeTimeVip || isTrialVip()
    @JvmName("isVipNow") fun isVip(): Boolean = isVip

    /**
     * One shared generator, so every next() call in the process is served by the same Snowflake
     * instance.
     */
    val snowflake = IdGenerator()
    @JvmName("snowflakeOf") fun getSnowflake(): IdGenerator = snowflake

    class IdGenerator {
        private val snowflake = Snowflake()
        fun next(): Long = snowflake.nextId()
    }

    /** Time the last sms code countdown started. */
    var timerCurrentTime = 0L

    /** The article a list hands to ArticleActivity. */
    var artcle: Article? = null
    /**
     * Renamed on the JVM because the property's own setter already takes the name setArtcle.
     */
    @JvmName("artcleOf") fun setArtcle(article: Article?) { artcle = article }

    /**
     * Parsed again from TripContext on each read. A blank string gives an empty list, and changes
     * to the returned list are not written back.
     */
    val bindCarList: List<BindCar>
        get() = TripContext.INSTANCE.bindCarConfig.takeIf { it.isNotBlank() }?.let { JsonSerializer.fromJsonList(it, BindCar::class.java) } ?: emptyList()
    @JvmName("bindCarListOf") fun getBindCarList(): List<BindCar> = bindCarList

    /**
     * Parsed on each read. A blank stored value means no car is chosen and gives null.
     */
    val currentCar: BindCar?
        get() = TripContext.INSTANCE.bindCar.takeIf { it.isNotBlank() }?.let { JsonSerializer.fromJsonSafe(it, BindCar::class.java) }
    @JvmName("currentCarOf") fun getCurrentCar(): BindCar? = currentCar

    /**
     * Parsed on every access, and DrivingManager reads it once per fix. A caller that needs
     * several fields should read it once into a local.
     */
    val algorithmConfig: BaseAlgorithmConfig?
        get() = TripContext.INSTANCE.algorithmConfig.takeIf { it.isNotBlank() }
            ?.let { JsonSerializer.fromJsonSafe(it, BaseAlgorithmConfig::class.java) }
    @JvmName("algorithmConfigOf") fun getAlgorithmConfig(): BaseAlgorithmConfig? = algorithmConfig

    fun isSupportAlgorithmPro(): Boolean = TripContext.INSTANCE.isSupportAlgorithmPro

    fun enableProtection(): Boolean = TripContext.INSTANCE.protection

    /** Recording is allowed now: never in "not record" mode, only inside a work hour in timing mode. */
    fun enableMode(): Boolean = when (TripContext.INSTANCE.drivingMode) {
        DrivingMode.MODE_NOT_RECORD -> false
        // Timing mode depends on the clock. Every other mode, including any not named here, allows
        // recording.
        DrivingMode.MODE_TIMING -> inWorkHour()
        else -> true
    }

    private fun inWorkHour(): Boolean {
        val now = Calendar.getInstance()
        // Calendar counts Sunday as 1 through Saturday as 7. This maps Monday to 1 through Sunday
        // to 7: Monday 2 gives (2+5)%7+1 = 1, and Sunday 1 gives (1+5)%7+1 = 7.
        val day = ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1).toString()
        // Zero-padded "HH:mm" strings sort in time order, so the string comparisons below work:
        // "09:05" < "17:30". Both ends of a span are included. A span whose end comes before its
        // start, such as 22:00 to 06:00, matches no minute.
        val minute = "%02d:%02d".format(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        // With no stored work hours the list is empty and any() is false, so timing mode then
        // records nothing.
        val hours = TripContext.INSTANCE.workHour.takeIf { it.isNotBlank() }?.let { JsonSerializer.fromJsonList(it, WorkHour::class.java) }
        // A null or blank week means every day. Otherwise the single-digit day must appear in the
        // string, so "1,3,5" matches Wednesday, which is "3".
        return hours.orEmpty().any {
            (it.week.isNullOrBlank() || it.week!!.contains(day)) && minute >= it.startTime.orEmpty() && minute <= it.endTime.orEmpty()
        }
    }

    /** Automatic start is on for the user and the mode allows recording now. */
    fun enableAutoStartByCurrentSource(): Boolean = TripContext.INSTANCE.isAutomatic == 1 && enableMode()

    // ---- device state ----

    var isWifi = false
    /**
     * Renamed because the property getter's JVM name is already isWifi().
     */
    @JvmName("isWifiNow") fun isWifi(): Boolean = isWifi

    var isSilence = false
    @JvmName("isSilenceNow") fun isSilence(): Boolean = isSilence

    private var playing = false
    fun setPlaying(playing: Boolean) { this.playing = playing }
    fun isPlaying(): Boolean = playing

    /** Whether the chime prompt uses the ding-dong sound rather than the beep. */
    var dingDongVoice = false
    fun supportDingDongVoice(): Boolean = dingDongVoice

    var bluetoothName = ""
    var HMSSupported = true
    var currentBehavior = -1
    var confidence = 0
    val hmsBehaviors = LinkedList<Int>()

    // ---- driving ----

    var drivingManager: DrivingManager? = null
    /**
     * Set by Cactus.register and null before it. DrivingManager.getInstance throws while it is
     * null.
     */
    @JvmName("drivingManagerOf") fun getDrivingManager(): DrivingManager? = drivingManager

    /**
     * Written only by the isDriving setter.
     */
    private var endJourneyTime = 0L
    fun getEndJourneyTime(): Long = endJourneyTime

    /** Going from driving to not driving stamps the end of the journey. */
    var isDriving = false
        set(value) {
            // Only a change from true to false stamps the time. Setting false again keeps the
            // earlier stamp, and resetData stamps it only when a journey was running.
            if (field && !value) endJourneyTime = System.currentTimeMillis()
            field = value
        }
    @JvmName("isDrivingNow") fun isDriving(): Boolean = isDriving
    /**
     * An alias that goes through isDriving's setter, so the end stamp still applies. On the JVM
     * both accessors are named drivingValue and differ only by their argument.
     */
    var driving: Boolean
        @JvmName("drivingValue") get() = isDriving
        @JvmName("drivingValue") set(value) { isDriving = value }

    /**
     * Written into field 22 of each track row by UploadStater.
     */
    var startMethod = 0
    var acquireScreenOn = false
    var refreshTime = 0L
    @JvmName("refreshTimeOf") fun getRefreshTime(): Long = refreshTime
    var backgroundSleepTime = 0L
    var startTime = ""
    var endTime = ""
    var startHaveTime: Date? = null
    var startingPoint = ""
    var endingPoint = ""
    var address = ""
    /**
     * The last fix received, including failed ones: DrivingManager stores it before it checks the
     * error code.
     */
    var bdLocation: AMapLocation? = null
    var locationOption: AMapLocationClientOption? = null
    var locationSuccess = false
    var gpsAccuracyStatus = 0
    /**
     * Time of the first failed fix in a run of failures. It is 0 while fixes succeed.
     */
    var noGPSTime = 0L
    /**
     * Time the speed first read 0. Any positive speed sets it back to 0.
     */
    var sppendIs0Time = 0L
    var endJourneyGpsTime = 0L
    var collStatusTime = 0L
    var stableDriveTime = 0L
    var algorithmTime = 0L
    var mTunnelStatus = false
    var mTunnelBadTime = 0L
    var mTunnelToGoodTime = 0L
    var enterAir = false
    var enterBike = false
    var cacheTempData: Any? = null
    var dangerousType: Int? = null
    var dangerousTime = 0L
    var filterDistractedTime: Date? = null
    var distractedDate: Date? = null

    /**
     * Rolling window of recent fixes. DrivingManager drops the oldest once the size exceeds
     * max(600, endDrivingLowSpeed + 1).
     */
    val gnsBeans: MutableList<GnsBean> = ArrayList()
    val startGpsPoints: MutableList<GnsBean> = ArrayList()
    /** The journey's points as written to its track file. */
    val mPointDis: MutableList<String> = ArrayList()
    val mDangerousData: MutableList<DangerousAddress> = ArrayList()
    val mSpeeds = MatchTrackingList(SpeedNotPositive)
    val satelliteNumbers = MatchTrackingList(SatelliteNumberNotPositive)
    val mStepList: MutableList<Int> = ArrayList()
    val mSensorStepList: MutableList<Int> = ArrayList()
    /**
     * Capped at 600 entries by DrivingManager.onStepChange, like mStepList and mSensorStepList.
     */
    val drivingStatus: MutableList<Int> = ArrayList()
    val mOrientationAngles = LinkedList<Float>()

    /** Metres along the track points ("lat|lng|...", comma separated), skipping zero points. */
    fun calcTripDistance(trip: List<String>?): Double {
        // Each string is first split on ",", so one entry may hold several rows. Fields 0 and 1 of
        // each row give latitude and longitude. A row with a non-numeric or zero coordinate is
        // dropped, so for points A, 0|0, B the distance is measured straight from A to B.
        val points = trip.orEmpty().flatMap { it.split(",") }.mapNotNull { row ->
            val parts = row.split("|")
            val lat = parts.getOrNull(0)?.toDoubleOrNull() ?: return@mapNotNull null
            val lng = parts.getOrNull(1)?.toDoubleOrNull() ?: return@mapNotNull null
            if (lat == 0.0 || lng == 0.0) null else LatLng(lat, lng)
        }
        // Sums the metres between consecutive kept points. With fewer than two points there are no
        // pairs, so the result is 0.0.
        return points.zipWithNext { a, b -> AMapUtils.calculateLineDistance(a, b).toDouble() }.sum()
    }

    /**
     * Walks the whole track on each call, so the cost grows with the journey's length.
     */
    fun getTotalDistance(): Double = calcTripDistance(mPointDis)

    /** Clears the finished journey's live state. */
    fun resetData() {
        // Goes through the setter, so a running journey gets its end time stamped here.
        isDriving = false
        startTime = ""
        endTime = ""
        startingPoint = ""
        endingPoint = ""
        startHaveTime = null
        noGPSTime = 0L
        sppendIs0Time = 0L
        mTunnelStatus = false
        mTunnelBadTime = 0L
        mTunnelToGoodTime = 0L
        cacheTempData = null
        filterDistractedTime = null
        distractedDate = null
        listOf(gnsBeans, startGpsPoints, mPointDis, mDangerousData, mStepList, mSensorStepList, drivingStatus,
            mOrientationAngles, hmsBehaviors).forEach { it.clear() }
        mSpeeds.clear()
        satelliteNumbers.clear()
        // false keeps the files, so the finished journey's CSV stays on disk for
        // getPendingSensorDataFiles.
        clearSensorData(false)
    }

    // ---- sensors ----

    var motionSensorStarted = false
    var linearAccelerationSensorSupported = true
    var linearAccelerationSensorFirstWorkTime = 0L
    var linearAccelerationSensorWorkTime = 0L
    var linearAccelerationSensorNonZeroTime = 0L
    var typeAccelerometerX = 0f; var typeAccelerometerY = 0f; var typeAccelerometerZ = 0f
    var typeAccelerometerUncalibratedX = 0f; var typeAccelerometerUncalibratedY = 0f; var typeAccelerometerUncalibratedZ = 0f
    var typeAccelerometerUncalibratedX1 = 0f; var typeAccelerometerUncalibratedY1 = 0f; var typeAccelerometerUncalibratedZ1 = 0f
    var typeMagneticFieldX = 0f; var typeMagneticFieldY = 0f; var typeMagneticFieldZ = 0f
    var typeMagneticFieldUncalibratedX = 0f; var typeMagneticFieldUncalibratedY = 0f; var typeMagneticFieldUncalibratedZ = 0f
    var typeMagneticFieldUncalibratedX1 = 0f; var typeMagneticFieldUncalibratedY1 = 0f; var typeMagneticFieldUncalibratedZ1 = 0f
    var typeOrientationX = 0f; var typeOrientationY = 0f; var typeOrientationZ = 0f
    var typeGyroscopeX = 0f; var typeGyroscopeY = 0f; var typeGyroscopeZ = 0f
    var typeGyroscopeUncalibratedX = 0f; var typeGyroscopeUncalibratedY = 0f; var typeGyroscopeUncalibratedZ = 0f
    var typeGyroscopeUncalibratedX1 = 0f; var typeGyroscopeUncalibratedY1 = 0f; var typeGyroscopeUncalibratedZ1 = 0f
    var typeGeomagneticRotationVectorX = 0f; var typeGeomagneticRotationVectorY = 0f; var typeGeomagneticRotationVectorZ = 0f
    var typeGameRotationVectorX = 0f; var typeGameRotationVectorY = 0f; var typeGameRotationVectorZ = 0f
    var typeRotationVectorX = 0f; var typeRotationVectorY = 0f; var typeRotationVectorZ = 0f; var typeRotationVectorW = 0f
    var typeGravityX = 0f; var typeGravityY = 0f; var typeGravityZ = 0f
    var linearAccelerationX = 0f; var linearAccelerationY = 0f; var linearAccelerationZ = 0f
    var gravityY = 0f; var gravityZ = 0f
    var magneticX = 0f; var magneticY = 0f; var magneticZ = 0f
    var azimuth = 0f; var pitch = 0f; var roll = 0f
    var carAzimuth = 0f; var carPitch = 0f; var carRoll = 0f
    var heading = 0f

    val sensorXs: MutableList<Float> = ArrayList()
    val sensorYs: MutableList<Float> = ArrayList()
    val sensorZs: MutableList<Float> = ArrayList()
    val sensorKaicomXs = LinkedList<Float>()
    val sensorKaicomYs = LinkedList<Float>()
    val sensorKaicomZs = LinkedList<Float>()
    /**
     * The last 600 CSV rows, trimmed by DrivingManager.writeSensorRow.
     */
    val sensorDatas: MutableList<String> = ArrayList()
    val sensorPositions: MutableList<String> = ArrayList()
    /** Sensor file columns, named as its readers (NonDrivingJourneyClassifier, DriveCsvReplayTool) read them. */
    val sensorCsvHeaders = listOf(
        "timestamp", "speed", "typeGyroscopeX", "typeGyroscopeY", "typeGyroscopeZ", "linearAccelerationX", "linearAccelerationY",
        "linearAccelerationZ", "rotationVectorW", "rotationVectorX", "rotationVectorY", "rotationVectorZ", "direction"
    )

    /** The latest motion sample in the columns of [sensorCsvHeaders]; speed (km/h) and direction (bearing) of the last fix. */
    fun sensorCsvRow(): String = listOf(System.currentTimeMillis(), (bdLocation?.speed ?: 0f) * 3.6f, typeGyroscopeX, typeGyroscopeY,
        typeGyroscopeZ, linearAccelerationX, linearAccelerationY, linearAccelerationZ, typeRotationVectorW, typeRotationVectorX,
        typeRotationVectorY, typeRotationVectorZ, bdLocation?.bearing ?: 0f).joinToString(",")

    /** Sensor CSVs are filesDir/sensor/<journeyName>.csv; <journeyName>.meta holds the server journey id. */
    private fun sensorDir(): File? = Cactus.instance.mContext?.let { File(it.filesDir, "sensor").apply { mkdirs() } }

    /**
     * Null until Cactus.register has set the context. Each call also creates the sensor directory
     * if it is missing.
     */
    fun sensorFile(journeyName: String): File? = sensorDir()?.let { File(it, "$journeyName.csv") }

    /**
     * Every CSV except the one the running journey is still writing. When no journey is running,
     * the current name is included too. A directory that cannot be listed gives an empty list.
     */
    fun getPendingSensorDataFiles(): List<File> =
        sensorDir()?.listFiles { f -> f.name.endsWith(".csv") && !(isDriving && f.nameWithoutExtension == TripContext.INSTANCE.journeyWayName) }
            ?.sortedWith(LastModifiedComparator()) ?: emptyList()

    /**
     * The name without ".csv", which is the journeyWayName the file was created under.
     */
    fun getSensorJourneyName(file: File): String = file.nameWithoutExtension

    /**
     * A missing meta file or non-numeric content gives null.
     */
    fun readSensorUploadMeta(journeyName: String): Int? =
        sensorDir()?.let { File(it, "$journeyName.meta") }?.takeIf { it.exists() }?.readText()?.trim()?.toIntOrNull()

    /**
     * Overwrites any earlier id. Nothing is written before the context is set.
     */
    fun writeSensorUploadMeta(journeyName: String, journeyId: Int) {
        sensorDir()?.let { File(it, "$journeyName.meta").writeText(journeyId.toString()) }
    }

    /** Clears the in-memory sensor windows; with deleteFile also the named journey's CSV and meta. */
    fun clearSensorData(deleteFile: Boolean = true, journeyName: String? = null) {
        // The in-memory windows are cleared on every call, whatever the arguments.
        listOf(sensorXs, sensorYs, sensorZs, sensorKaicomXs, sensorKaicomYs, sensorKaicomZs, sensorDatas, sensorPositions).forEach { it.clear() }
        // Files go only when deleteFile is true and a name is given. The default call,
        // clearSensorData(), therefore clears memory only.
        if (deleteFile && !TextUtils.isEmpty(journeyName)) {
            // The results of delete are not checked, so a missing csv or meta file makes no
            // difference.
            sensorDir()?.let { dir -> listOf("csv", "meta").forEach { File(dir, "$journeyName.$it").delete() } }
        }
    }

    /**
     * Keeps every file on disk and restarts the linear-acceleration timing.
     * linearAccelerationSensorWorkTime and linearAccelerationSensorSupported are left as they are.
     */
    fun prepareSensorDataForNewJourney() {
        clearSensorData(false)
        linearAccelerationSensorFirstWorkTime = 0L
        linearAccelerationSensorNonZeroTime = 0L
    }
}
