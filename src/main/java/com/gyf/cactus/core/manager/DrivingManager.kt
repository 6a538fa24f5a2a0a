package com.gyf.cactus.core.manager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DrivingCoachPlayer
import cn.evvitra.ad.inland.util.JourneyEndDetector
import cn.evvitra.ad.inland.util.JourneyStarter
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.MotionSensorManager
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.elvishew.xlog.XLog
import com.gyf.cactus.core.UploadStater
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.net.CactusViewModel
import com.gyf.cactus.core.power.FlushedSensorWriter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * Drives a journey: location fixes feed MainManager's windows, JourneyStarter starts a journey, the risk
 * algorithm and JourneyEndDetector run on the fixes, and the finished journey is handed to the view model.
 */
class DrivingManager(private val context: Context, private val viewModel: CactusViewModel) {

    /** Prompt codes from the risk algorithm ("1" brake, "2" acceleration, "3" turn ...) are played here. */
    val handler = Handler(Looper.getMainLooper()) { msg ->
        voicePlayer?.initPlayAudio(msg.what.toString())
        true
    }
    var voicePlayer: DrivingCoachPlayer? = DrivingCoachPlayer()
    var isStarted = false
        private set
    private var locationClient: AMapLocationClient? = null
    private var geoFenceClient: GeoFenceClient? = null
    val fenceList: List<GeoFence>? get() = geoFenceClient?.allGeoFence
    /** The fence client, made on first use. */
    private fun fenceClient() = geoFenceClient ?: GeoFenceClient(context).also { geoFenceClient = it }
    var bluetoothGeneration = 0L
        private set
    var bluetoothReceiver: BroadcastReceiver? = null
        private set
    private val bluetoothNames = CopyOnWriteArrayList<String>()
    private val motionSensorManager = MotionSensorManager()
    private val sensorWriter = FlushedSensorWriter()
    /** Track rows already stored with the journey. */
    private var savedRows = 0

    /** Reads Wi-Fi and Bluetooth once and starts location. */
    fun start() = changeDetection(true)

    /** Every second from the view model's timer: ends the running journey when the detector says so. */
    fun onTimer() {
        if (!MainManager.isDriving) return
        val end: (String, ArrayList<Float>) -> Unit = { reason, _ -> uploadJourney(reason) }
        if (TripContext.INSTANCE.clickStart) JourneyEndDetector.INSTANCE.stepEndClickDriving(voicePlayer, end)
        else JourneyEndDetector.INSTANCE.stepEndDriving(voicePlayer, end)
    }

    @SuppressLint("MissingPermission")
    fun startGps() {
        if (isStarted) return
        runCatching {
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, TripContext.INSTANCE.agreePrivacy)
            val option = AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                interval = 1000L
                isSensorEnable = true
            }
            locationClient = AMapLocationClient(context).apply {
                setLocationOption(option)
                setLocationListener { onLocation(it) }
                startLocation()
            }
            MainManager.locationOption = option
            isStarted = true
        }.onFailure { XLog.e("startGps failed: ${it.message}") }
    }

    /** Raises the fix rate again (e.g. when HMS reports a vehicle while not driving). */
    fun promoteToHighAccuracy(level: Int, reason: String) {
        XLog.tag("did_coach").d("promoteToHighAccuracy level=$level, reason=$reason")
        val option = MainManager.locationOption ?: return startGps()
        option.interval = 1000L
        locationClient?.setLocationOption(option)
        locationClient?.startLocation()
    }

    private fun onLocation(location: AMapLocation) {
        val now = System.currentTimeMillis()
        MainManager.bdLocation = location
        MainManager.locationSuccess = location.errorCode == 0
        if (location.errorCode != 0) {
            if (MainManager.noGPSTime == 0L) MainManager.noGPSTime = now
            return
        }
        MainManager.noGPSTime = 0L
        MainManager.address = location.address.orEmpty()
        MainManager.gpsAccuracyStatus = location.gpsAccuracyStatus
        val speed = location.speed * 3.6f
        val gns = GnsBean(location).apply { this.speed = speed; lowSpeedEndSpeedKmh = speed; time = now }
        MainManager.gnsBeans.add(gns)
        // JourneyEndDetector's low-speed end reads more fixes than the window: keep one more than its count
        if (MainManager.gnsBeans.size > maxOf(WINDOW, TripContext.INSTANCE.endDrivingLowSpeed + 1)) MainManager.gnsBeans.removeAt(0)
        MainManager.mSpeeds.add(speed)
        MainManager.satelliteNumbers.add(location.satellites)
        MainManager.sppendIs0Time = if (speed > 0f) 0L else MainManager.sppendIs0Time.takeIf { it > 0 } ?: now
        val config = MainManager.algorithmConfig
        if (MainManager.isDriving) {
            MainManager.endingPoint = location.address.orEmpty()
            UploadStater.buildDrivingDistance(MainManager.gnsBeans, location, MainManager.locationOption, null, false)
            if (MainManager.mPointDis.size - savedRows >= SAVE_EVERY) {
                viewModel.updateTrip(MainManager.mPointDis.subList(savedRows, MainManager.mPointDis.size).toList(), location)
                savedRows = MainManager.mPointDis.size
            }
            if (config != null) OldRiskCompareAction(config, MainManager.gnsBeans.toList(), MainManager.isSupportAlgorithmPro(), this)()
        } else {
            JourneyStarter.startDriving(MainManager.gnsBeans.toList(), config, location, MainManager.locationOption, false,
                onStartCallback = { onJourneyStarted(location) }, sensorCallback = { startMotionSensor() })
        }
    }

    private fun onJourneyStarted(location: AMapLocation) {
        savedRows = 0
        MainManager.startingPoint = location.address.orEmpty()
        viewModel.saveJourney(location)
        voicePlayer?.initPlayAudio("0")
    }

    /** Starts a journey now, whatever the auto-start rules say (debug and manual start). */
    fun startDriving() {
        val location = MainManager.bdLocation
        JourneyStarter.startDriving(MainManager.gnsBeans.toList(), MainManager.algorithmConfig, location, MainManager.locationOption, true,
            onStartCallback = { if (location != null) onJourneyStarted(location) }, sensorCallback = { startMotionSensor() })
    }

    /** Called on every SensorMonitor sample of a journey (JourneyStarter hands it on): starts the motion sensors once. */
    fun startMotionSensor() {
        if (!MainManager.motionSensorStarted) motionSensorManager.startDisasterSensor(context) { writeSensorRow() }
    }

    /** Each motion sample of the running journey goes as a row into its sensor file and the recent rows the risk algorithm logs. */
    private fun writeSensorRow() {
        if (!MainManager.isDriving) return
        val row = MainManager.sensorCsvRow()
        MainManager.sensorDatas.add(row)
        if (MainManager.sensorDatas.size > WINDOW) MainManager.sensorDatas.removeAt(0)
        val file = MainManager.sensorFile(TripContext.INSTANCE.journeyWayName) ?: return
        runCatching { sensorWriter.append(file, SensorCsvHeaderText(), row) }
            .onFailure { XLog.e("sensor row not written: ${it.message}") }
    }

    /** Adds a round fence (radius in metres) to the client whose fences fenceList lists. */
    fun addGeoFence(lat: Double, lng: Double, customId: String, radius: Float) {
        viewModel.createGeoFence(fenceClient(), lat, lng, customId, radius)
    }

    fun playEndAudio() { voicePlayer?.playEndDrivingVoice() }

    /** Stops the journey's sensors and clears the driving flag. */
    fun endJourney() {
        MainManager.isDriving = false
        motionSensorManager.onDestroy()
        MainManager.motionSensorStarted = false
        sensorWriter.close()
    }

    /** Ends the journey and uploads it; reason is the end cause ("8" manual end). */
    fun uploadJourney(reason: String) {
        endJourney()
        val fileName = TripContext.INSTANCE.journeyWayName
        val uploadBean = UploadBean().apply {
            startTime = MainManager.startTime
            endTime = MainManager.endTime.ifEmpty { cn.hutool.core.date.DateUtil.now() }
            startingPoint = MainManager.startingPoint
            endPoint = MainManager.endingPoint
            detailDaoList = MainManager.mDangerousData.toList()
            overType = reason.toIntOrNull() ?: 20
            distance = MainManager.getTotalDistance()
            totalDistance = distance
        }
        viewModel.uploadJourney(fileName, uploadBean, TripContext.INSTANCE.journeyId)
        MainManager.bdLocation?.let { viewModel.addFence(it, fenceClient()) }
    }

    fun brake() { voicePlayer?.initPlayAudio("1") }
    fun acc() { voicePlayer?.initPlayAudio("2") }
    fun angle() { voicePlayer?.initPlayAudio("3") }

    /** Saves the user's driving switches (the part of the user info the detector reads). */
    fun initDrivingConfig(data: UserInfoData?) {
        data ?: return
        TripContext.INSTANCE.drivingConfig = data
        TripContext.INSTANCE.setAutomatic(data.userConfig.isAutomatic)
        data.userConfig.bluetoothSwitch?.let { TripContext.INSTANCE.bluetoothSwitch = it }
    }

    fun updateConfig(data: UserInfoData?) = initDrivingConfig(data)

    /** Starts the motion algorithm with the server's thresholds, or stops it when start is false. */
    fun changeStartAlg(start: Boolean, coreMotion: CoreMotion?) {
        TripContext.INSTANCE.coreMotion = if (start && coreMotion != null) JsonSerializer.buildJsonStr(coreMotion) else ""
        if (start) startMotionSensor() else if (!MainManager.isDriving) endJourney()
    }

    /** Re-checks Wi-Fi and Bluetooth and restarts location when detection is wanted. */
    fun changeDetection(start: Boolean) {
        MainManager.isWifi = com.solrino.coach.utils.NetWorkUtils.isWifi()
        refreshBluetoothConnections()
        if (start) startGps()
    }

    fun onStepChange(status: Int, value: Float) {
        MainManager.drivingStatus.add(status)
        MainManager.collStatusTime = System.currentTimeMillis()
        if (MainManager.drivingStatus.size > WINDOW) MainManager.drivingStatus.removeAt(0)
    }

    fun onStepChange(stepCount: Int, lastStepValue: Int) {
        MainManager.mStepList.add(stepCount)
        MainManager.mSensorStepList.add(lastStepValue)
        if (MainManager.mStepList.size > WINDOW) MainManager.mStepList.removeAt(0)
        if (MainManager.mSensorStepList.size > WINDOW) MainManager.mSensorStepList.removeAt(0)
    }

    fun weatherPush() {
        val adCode = MainManager.bdLocation?.adCode ?: return
        viewModel.requestDisasterWeather(mapOf("adCode" to adCode), DisasterWeatherPlayListener(adCode, this))
    }

    fun uploadPermission() = viewModel.uploadPermissionSetting()

    fun handleHeart() = viewModel.drivingRequestHeart()

    fun getDeviceKey(device: BluetoothDevice): String = device.address.orEmpty()

    /** Takes a fresh snapshot of connected A2DP/headset devices; the first remembered name found becomes bluetoothName. */
    @SuppressLint("MissingPermission")
    fun refreshBluetoothConnections() {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (bluetoothReceiver == null) {
            bluetoothReceiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context?, intent: Intent?) = refreshBluetoothConnections()
            }
            context.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED).apply {
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            })
        }
        val generation = ++bluetoothGeneration
        val done = Ref.BooleanRef()
        val snapshot = LinkedHashMap<String, String>()
        val success = mutableSetOf<Int>()
        val finished = mutableSetOf<Int>()
        listOf(BluetoothProfile.A2DP, BluetoothProfile.HEADSET).forEach { profile ->
            runCatching {
                adapter.getProfileProxy(context, BluetoothSnapshotListener(done, generation, this, snapshot, success, profile, finished, adapter), profile)
            }.onFailure { finished.add(profile) }
        }
    }

    private fun onBluetoothSnapshot(snapshot: Map<String, String>) {
        val remembered = TripContext.INSTANCE.rememberedBluetoothNames.split(",").filter { it.isNotBlank() }
        bluetoothNames.clear()
        bluetoothNames.addAll(snapshot.values)
        MainManager.bluetoothName = snapshot.values.firstOrNull { it in remembered }.orEmpty()
    }

    companion object {
        private const val WINDOW = 600
        private const val SAVE_EVERY = 30

        @JvmStatic fun getInstance(): DrivingManager = checkNotNull(MainManager.drivingManager) { "Cactus is not registered" }

        /** Once both profiles answered (or failed), the snapshot of this generation is applied. */
        fun finishBluetoothSnapshot(
            done: Ref.BooleanRef, finishedProfiles: Set<Int>, manager: DrivingManager, generation: Long,
            successProfiles: Set<Int>, snapshot: Map<String, String>,
        ) {
            if (done.element || generation != manager.bluetoothGeneration || finishedProfiles.size < 2) return
            done.element = true
            manager.onBluetoothSnapshot(snapshot)
        }
    }
}
