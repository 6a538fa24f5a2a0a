/*
 * Decides when a driving journey begins and sets up the shared trip state for it. startDriving
 * either starts at once on a manual request, or checks the newest GNS fixes against speed,
 * satellite, cooldown and mode conditions before starting automatically. Both paths call
 * startJourney, then pass the fixes to UploadStater and report the trigger type. startJourney
 * empties the per-journey collections held in MainManager, assigns a new journeyId and
 * journeyWayName in TripContext, sets MainManager.isDriving and starts the sensors again. The
 * timestamp fields throttle the diagnostic logs so repeated calls log at most once per ten
 * seconds.
 */
package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.elvishew.xlog.XLog
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.DangerousAlgorithm
import com.gyf.cactus.core.UploadStater
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.manager.MainManager
import java.util.Date

object JourneyStarter {

    /**
     * Serves both as the log throttle period and as the cooldown after a journey ends.
     */
    const val AUTO_START_INTERVAL_MS = 10_000L
    /**
     * An auto start needs more than this many fixes, and the speed and satellite window takes
     * exactly this many of the newest.
     */
    const val MIN_GNS_COUNT = 8
    /**
     * Time of the last auto_check log, compared against AUTO_START_INTERVAL_MS.
     */
    var lastAutoCheckTime = 0L
    private var lastAutoGateTime = 0L

    /**
     * 尝试启动一次 journey。
     * @param gnsBeans 当前 GNS 数据
     * @param config 服务端算法配置
     * @param location 高德定位（用于获取初始位置）
     * @param option 定位配置（用于上传）
     * @param autoType true=强制（手动）触发，跳过自动触发逻辑
     * @param onStartCallback 启动成功后的回调，参数为触发类型
     * @param sensorCallback 启动传感器的回调
     */
    fun startDriving(
        gnsBeans: List<GnsBean>,
        config: BaseAlgorithmConfig?,
        location: AMapLocation?,
        option: AMapLocationClientOption?,
        autoType: Boolean = false,
        onStartCallback: (triggerType: String) -> Unit,
        sensorCallback: () -> Unit,
    ) {
        // 手动触发
        if (autoType) {
            TripContext.clickStart = true
            TripContext.clickServerStart = true
            // The manual path skips every speed, satellite, cooldown and isDriving check.
            // buildDrivingDistance runs after startJourney has set the new journeyId and
            // journeyWayName.
            startJourney(location, sensorCallback)
            UploadStater.buildDrivingDistance(gnsBeans, location, option, null, true)
            XLog.tag("did_coach").d(
                "journeyStart manual force=true, userId=${TripContext.userId}, " +
                        "journeyId=${TripContext.journeyId}, journeyWayName=${TripContext.journeyWayName}, " +
                        "gnsSize=${gnsBeans.size}, protection=${MainManager.enableProtection()}"
            )
            onStartCallback("force")
            return
        }

        // === 自动触发诊断日志（每10秒最多打一次） ===
        if (gnsBeans.size > MIN_GNS_COUNT && !MainManager.isDriving) {
            val now = System.currentTimeMillis()
            // The gate log keeps its own timestamp, separate from the auto_check log below.
            if (now - lastAutoGateTime >= AUTO_START_INTERVAL_MS) {
                lastAutoGateTime = now
                XLog.tag("did_coach").d(
                    "journeyStart auto_gate userId=${TripContext.userId}, " +
                            "journeyId=${TripContext.journeyId}, journeyWayName=${TripContext.journeyWayName}, " +
                            "gnsSize=${gnsBeans.size}, enableAutoStart=${MainManager.enableAutoStartByCurrentSource()}, " +
                            "serverConfig=${config != null}, protection=${MainManager.enableProtection()}, " +
                            "gapAfterEndMs=${now - MainManager.endJourneyGpsTime}, " +
                            "enterAir=${MainManager.enterAir}, enterBike=${MainManager.enterBike}"
                )
            }
        }
        // 自动触发条件
        if (gnsBeans.size <= MIN_GNS_COUNT) return
        if (MainManager.isDriving) return
        if (!MainManager.enableAutoStartByCurrentSource() || config == null || !MainManager.enableProtection()) return
        // 结束 journey 后冷却
        if (System.currentTimeMillis() - MainManager.endJourneyGpsTime <= AUTO_START_INTERVAL_MS) return

        val userId = TripContext.userId
        val journeyId = TripContext.journeyId
        val journeyWayName = TripContext.journeyWayName
        // One userId gets a fixed 30 km/h threshold. All others use the server's
        // tripRecordMinSpeed, or 20 km/h when it is null.
        val minSpeedKmh = if (userId == 14761) 30.0 else (config.tripRecordMinSpeed ?: 20.0)

        // Because the size is above MIN_GNS_COUNT here, the window always holds exactly 8 fixes,
        // so the ?: fallbacks below are not reached.
        val windowGnsBeans = gnsBeans.takeLast(MIN_GNS_COUNT)
        // Speeds arrive in m/s and are converted to km/h. For example, 6 m/s gives 21.6 km/h and
        // passes a 20 km/h threshold, while exactly 20 km/h fails because the check is strict.
        val windowSpeedKmh = windowGnsBeans.map { it.location.speed * 3.6 }
        val windowSatellites = windowGnsBeans.map { it.location.satellites }
        val minWindowSpeed = windowSpeedKmh.minOrNull() ?: 0.0
        val maxWindowSpeed = windowSpeedKmh.maxOrNull() ?: 0.0
        val minWindowSatellites = windowSatellites.minOrNull() ?: 0
        val speedPass = windowSpeedKmh.all { it > minSpeedKmh }
        // Every fix in the window must report at least 11 satellites; a single weaker fix blocks
        // the start.
        val satellitePass = windowSatellites.all { it >= 11 }
        val shouldAutoStart = speedPass && satellitePass

        val now = System.currentTimeMillis()
        val gapAfterEndMs = now - MainManager.endJourneyGpsTime
        val logMsg = "journeyStart auto_check userId=${userId}, journeyId=${journeyId}, journeyWayName=${journeyWayName}, " +
                "windowSize=${windowGnsBeans.size}, minSpeedKmh=${minSpeedKmh}, minWindowSpeed=${minWindowSpeed}, " +
                "maxWindowSpeed=${maxWindowSpeed}, minWindowSatellites=${minWindowSatellites}, speedPass=${speedPass}, " +
                "satellitePass=${satellitePass}, protection=${MainManager.enableProtection()}, autoSource=${MainManager.enableAutoStartByCurrentSource()}, " +
                "gapAfterEndMs=${gapAfterEndMs}, " +
                "enterAir=${MainManager.enterAir}, enterBike=${MainManager.enterBike}"

        val logTime = System.currentTimeMillis()
        // Logged at most every 10 s, but always when the checks pass, so every auto start has its
        // auto_check line.
        if (logTime - lastAutoCheckTime >= AUTO_START_INTERVAL_MS || shouldAutoStart) {
            lastAutoCheckTime = logTime
            XLog.tag("did_coach").d(logMsg)
        }
        // Air and bike modes block a start only after the check has been logged, so a blocked
        // start can still appear as passing in the log.
        if (!shouldAutoStart || MainManager.enterAir || MainManager.enterBike) return

        XLog.tag("did_coach").d(
            "journeyStart auto_trigger userId=${userId}, journeyId=${journeyId}, " +
            "journeyWayName=${journeyWayName}, minSpeedKmh=${minSpeedKmh}, windowSize=${windowGnsBeans.size}, " +
            "gapAfterEndMs=${gapAfterEndMs}"
        )
        // Auto starts clear clickServerStart but leave clickStart as it was.
        TripContext.clickServerStart = false
        startJourney(location, sensorCallback)
        UploadStater.buildDrivingDistance(gnsBeans, location, option, null, true)
        onStartCallback("auto")
    }

    /**
     * 初始化 journey 状态并启动传感器。
     */
    fun startJourney(location: AMapLocation?, onSensorStarted: () -> Unit) {
        // The collections and flags from the previous journey are reset before the new ids are
        // assigned.
        TripContext.isWeatherPlayed = false
        TripContext.clickServerEnd = false
        MainManager.cacheTempData = null
        MainManager.mDangerousData.clear()
        MainManager.mStepList.clear()
        MainManager.mSensorStepList.clear()
        MainManager.drivingStatus.clear()
        MainManager.mTunnelStatus = false
        MainManager.mTunnelBadTime = 0L
        MainManager.mTunnelToGoodTime = 0L
        MainManager.startHaveTime = Date()
        MainManager.hmsBehaviors.clear()
        MainManager.mPointDis.clear()
        MainManager.clearSensorData(false)
        RiskEventRecorder.clear()
        DangerousAlgorithm.resetLiveSmoothJudgeState()
        MainManager.startGpsPoints.clear()
        MainManager.sensorPositions.clear()
        val waybillName = DateHelper.buildOssFileName()
        // The id comes from MainManager.snowflake, and the way name comes from
        // DateHelper.buildOssFileName.
        var journeyId = MainManager.snowflake.next()

        TripContext.journeyWayName = waybillName
        TripContext.journeyId = journeyId
        TripContext.lastJourneyPointTime = 0L
        TripContext.lastValidDrivingTime = 0L
        MainManager.prepareSensorDataForNewJourney()
        TripContext.updateSleepNotiStatus(waybillName, true)

        // isDriving becomes true here, which makes later startDriving calls return before any auto
        // check.
        MainManager.apply {
            startTime = DateHelper.buildStartTime()
            DrivingTimeHolder.startDrivingTime = System.currentTimeMillis()
            isDriving = true
            acquireScreenOn = false
        }
        TripContext.failedCount = 0
        XLog.tag("did_coach").d(
            "journeyStart init userId=${TripContext.userId}, journeyId=${TripContext.journeyId}, " +
            "journeyWayName=${TripContext.journeyWayName}, startTime=${MainManager.startTime}, " +
            "bdLocation=${location?.latitude},${location?.longitude}, clickStart=${TripContext.clickStart}, " +
            "clickServerStart=${TripContext.clickServerStart}"
        )

        // SensorMonitor.onDestroy runs before startDisasterSensor, so the sensors are started
        // again for each journey. mContext!! throws if Cactus has no context.
        SensorMonitor.onDestroy()
        // 初始化传感器
        with(Cactus.instance) {
            SensorMonitor.startDisasterSensor(mContext!!, onSensorStarted)
            senEvent("START_DRIVING_ACTION")
        }

    }
}
