/*
 * Collects motion, orientation, magnetic and step readings and writes them into shared fields of
 * MainManager and DrivingPrefs for other code to read. startDisasterSensor is the entry point. It
 * tears down any earlier session, registers one CallbackSensorListener for five sensor types, then
 * calls startStepSensor, which adds the accelerometer-driven StepDetector and a step-count
 * listener. Callback events go through dispatchSensorEvent, and StepDetector events go through
 * onStepEvent; both refresh the gravity and geomagnetic buffers that updateHeading combines.
 * onDestroy unregisters everything, and startDisasterSensor calls it itself before re-registering.
 */
package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.elvishew.xlog.XLog
import com.gyf.cactus.core.manager.MainManager
import com.tencent.bugly.crashreport.CrashReport
import kotlin.math.abs

/**
 * A singleton: the nested listener classes read and write these fields directly, so one set of
 * state is shared by every caller.
 */
object SensorMonitor {
    /**
     * The single listener for gravity, linear acceleration, magnetic field, rotation vector and
     * gyroscope events; onDestroy unregisters it and sets it to null.
     */
    var disasterListener: CallbackSensorListener? = null
    /**
     * Obtained from the first Context passed to startDisasterSensor and kept across onDestroy.
     */
    var sensorManager: SensorManager? = null

    /*************************** 步数 开始   */
    var stepDetector: StepDetector? = null
    /**
     * Receives TYPE_STEP_COUNTER or TYPE_STEP_DETECTOR events, whichever startStepSensor
     * registered.
     */
    var stepCounter: StepCounterListener? = null
    /**
     * Only incremented here and never reset, so it keeps growing across onDestroy and restart.
     */
    var stepCount = 0 // 计步值
    var lastStepValue = 0

    // 上次上报时间（用于最多每秒一次）
    var lastReportTime = 0L

    /**
     * Raw step-counter total from the first counter event; later totals are measured from it.
     */
    var baseStep = 0

    /**
     * Steps past baseStep that have already been added to stepCount, so each event adds only the
     * new part.
     */
    var lastDelta = 0

    /**
     * onDestroy does not reset this, so a restarted session keeps the first session's baseStep and
     * lastDelta.
     */
    var baseInitialized = false
    /*************************** 步数 结束  */
    var geomagnetic = FloatArray(3)
    /**
     * Filled from the accelerometer events that reach onStepEvent, while TYPE_GRAVITY events go to
     * updateGravity; the assignment stores the event's values array itself, not a copy.
     */
    var gravity = FloatArray(3)
    /**
     * Scratch buffers overwritten on every rotation-vector event.
     */
    val rotationMatrix = FloatArray(9)
    val remappedMatrix = FloatArray(9)
    val carOrientation = FloatArray(3)

    /**
     * Built from the same rotation vector but without the axis remap, giving device-frame angles.
     */
    val deviceRotationMatrix = FloatArray(9)
    val deviceOrientation = FloatArray(3)

    //司南传感器子模块
    val magneticRotationMatrix = FloatArray(9)
    /**
     * getOrientation writes radians here, then updateHeading overwrites them in place with
     * degrees.
     */
    val magneticOrientation = FloatArray(3)

    const val TAG = "doi_"

    /**
     * 监听步数变化
     */
    fun onStepEvent(sensorEvent: SensorEvent?) {
        // Null events are ignored, so neither the heading nor the Samsung window changes.
        if (sensorEvent != null) {
            gravity = sensorEvent.values
            //计算方向角
            updateHeading()
            // Gets the same event, so the Samsung window samples accelerometer values at
            // StepDetector's SENSOR_DELAY_NORMAL rate.
            updateSamsungSmoothing(sensorEvent)
        }
    }

    /**
     * 启动步数相关传感器
     */
    fun startStepSensor() {
        XLog.d("step sensor start")
        // A new StepDetector on each call; startDisasterSensor has already unregistered the
        // previous one through onDestroy.
        stepDetector = StepDetector()
        stepDetector?.addStepListener { sensorEvent ->
            onStepEvent(sensorEvent)
        }
        // 加速度传感器
        val stepDetectorSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer is registered only to StepDetector, never to CallbackSensorListener.
        sensorManager?.registerListener(
            stepDetector,
            stepDetectorSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        // 优先使用 TYPE_STEP_COUNTER，但若没有则尝试 TYPE_STEP_DETECTOR（计数部分在另一个 listener）
        val running = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detector = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)

        // If the device has neither step sensor, stepCounter is created but never registered, and
        // stepCount stays unchanged.
        stepCounter = StepCounterListener()
        if (running != null) {
            sensorManager?.registerListener(
                stepCounter, running, SensorManager.SENSOR_DELAY_NORMAL
            )
        } else if (detector != null) {
            // 某些设备只支持 Step Detector（事件触发）。我们用 counter listener 来接收并计数
            sensorManager?.registerListener(
                stepCounter, detector, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        // StepDetector is handed this StepEventRelay, which wraps a StepChangeListener; that
        // listener is where step status reaches MainManager.drivingManager.
        val stepEventRelay = StepEventRelay().apply {
            initListener(StepChangeListener())
        }
        stepDetector?.initListener(stepEventRelay)
    }

    /**
     * 设备时间回拨时修正已保存的时间
     */
    fun changeSaveTime() {
        // Undoes a backward clock change by pulling any saved time that lies after now back to
        // now. For example, if lastReportTime is 12:00:00 and the clock moves back to 11:00:00,
        // the one-second check in StepChangeListener would otherwise fail for an hour.
        val curTime = System.currentTimeMillis()
        if (DrivingPrefs.mDailyBroadTime > curTime) {
            DrivingPrefs.mDailyBroadTime = System.currentTimeMillis()
        }
        if (lastReportTime > curTime) {
            lastReportTime = curTime
        }
        if (MainManager.endJourneyGpsTime > curTime) {
            MainManager.endJourneyGpsTime = curTime
        }
        // When the date has changed, the per-day flags are cleared so they start fresh.
        if (DateHelper.getNewTodayDate() != DrivingPrefs.currentDate) {
            DrivingPrefs.currentDate = DateHelper.getNewTodayDate()
            DrivingPrefs.noonTips = false
            DrivingPrefs.sunSetStatus = false
            DrivingPrefs.nightTips = false
            DrivingPrefs.dayu = false
        }
    }

    /**
     * 计算方向角
     */
    fun updateHeading() {
        // getRotationMatrix returns false on failure (for example in free fall), and the heading
        // then keeps its old value. The azimuth in degrees lies in -180..180, and adding 360
        // before the remainder maps it to 0..360: -90 becomes 270, and 45 stays 45. Both the
        // magnetic and accelerometer paths call this method, each pairing its new array with the
        // other's last one.
        if (!SensorManager.getRotationMatrix(
                magneticRotationMatrix, null, gravity, geomagnetic
            )
        ) return
        // 从旋转矩阵计算方向角
        SensorManager.getOrientation(magneticRotationMatrix, magneticOrientation)
        // 转换为角度
        magneticOrientation[0] = Math.toDegrees(magneticOrientation[0].toDouble()).toFloat()
        magneticOrientation[1] = Math.toDegrees(magneticOrientation[1].toDouble()).toFloat()
        magneticOrientation[2] = Math.toDegrees(magneticOrientation[2].toDouble()).toFloat()
        // 确保为0-360度
        MainManager.heading = (magneticOrientation[0] + 360) % 360
    }

    /******************写入数据  开始 */
    /**
     * 更新线性加速度数据
     */
    fun updateLinearAcceleration(event: SensorEvent) {
        val values = event.values
        val rawX = values[0]
        val rawY = values[1]
        val rawZ = values[2]

        // 单位归一化（TYPE_LINEAR_ACCELERATION 原始单位一般为 m/s^2 -> 统一为 g）
        var x = rawX / 9.8f
        var y = rawY / 9.8f
        var z = rawZ / 9.8f

        // 时间戳 & 激活标志
        val now = System.currentTimeMillis()
        // Set only while still zero or negative, so it records the first event's time.
        if (MainManager.linearAccelerationSensorFirstWorkTime <= 0L) {
            MainManager.linearAccelerationSensorFirstWorkTime = now
        }
        // Updated on every event, so it shows the sensor is still delivering even when readings
        // are near zero.
        MainManager.linearAccelerationSensorWorkTime = now
        // Any axis above MOTION_THRESHOLD counts as motion: 0.0005 m/s² becomes about 0.00005 g
        // and leaves the time unchanged.
        if (abs(x) > MOTION_THRESHOLD || abs(y) > MOTION_THRESHOLD || abs(z) > MOTION_THRESHOLD) {
            MainManager.linearAccelerationSensorNonZeroTime = now
        }
        // updateSamsungSmoothing also appends to these lists, so on Samsung devices both sources
        // feed them.
        MainManager.sensorXs.add(x)
        MainManager.sensorYs.add(y)
        MainManager.sensorZs.add(z)
    }

    /******************写入数据  结束 */
    fun updateGravity(event: SensorEvent) {
        // Only the Y and Z components are published; X is not kept.
        val values = event.values
        val gy = values[1]
        val gz = values[2]

        MainManager.gravityY = gy
        MainManager.gravityZ = gz
    }

    /**
     * 三星设备特殊处理 单位是g，
     * TYPE_ACCELEROMETER 每个event都带上重力值，必须做差分滤波
     */
    fun updateSamsungSmoothing(event: SensorEvent) {
        val values = event.values
        val rawX = values[0]
        val rawY = values[1]
        val rawZ = values[2]

        // 单位归一化（m/s^2 -> 统一为 g）
        var x = rawX / 9.8f
        var y = rawY / 9.8f
        var z = rawZ / 9.8f
        // On other devices this method does nothing, and the normalised values are discarded.
        if (DeviceInfo2.isSamsung) {
            val sensorKaicomXs = MainManager.sensorKaicomXs
            val sensorKaicomYs = MainManager.sensorKaicomYs
            val sensorKaicomZs = MainManager.sensorKaicomZs
            // Each axis keeps a five-sample window. The first five events only fill it. From the
            // sixth event on, each event drops the oldest sample, adds the newest, and appends the
            // StatsMath.calculateMaxMinDifference result for the window.
            if (sensorKaicomXs.size >= 5) {
                sensorKaicomXs.removeFirst()
                sensorKaicomXs.add(x)
                val maxMinDifference: Float = StatsMath.calculateMaxMinDifference(sensorKaicomXs)
                MainManager.sensorXs.add(maxMinDifference)
            } else {
                sensorKaicomXs.add(x)
            }
            // Same five-sample window for Y.
            if (sensorKaicomYs.size >= 5) {
                sensorKaicomYs.removeFirst()
                sensorKaicomYs.add(y)
                val maxMinDifference: Float = StatsMath.calculateMaxMinDifference(sensorKaicomYs)
                MainManager.sensorYs.add(maxMinDifference)
            } else {
                sensorKaicomYs.add(y)
            }
            // Same five-sample window for Z.
            if (sensorKaicomZs.size >= 5) {
                sensorKaicomZs.removeFirst()
                sensorKaicomZs.add(z)
                val maxMinDifference: Float = StatsMath.calculateMaxMinDifference(sensorKaicomZs)
                MainManager.sensorZs.add(maxMinDifference)
            } else {
                sensorKaicomZs.add(z)
            }
        }
    }

    /**
     * Three values are read before branching, so every registered sensor type must deliver at
     * least three; the rotation-vector branch also reads a fourth.
     */
    fun dispatchSensorEvent(event: SensorEvent) {
        val values = event.values
        val x = values[0]
        val y = values[1]
        val z = values[2]

        when (event.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                MainManager.typeRotationVectorX = x
                MainManager.typeRotationVectorY = y
                MainManager.typeRotationVectorZ = z
                MainManager.typeRotationVectorW = values[3]
                // 将旋转向量转换为旋转矩阵
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                /**
                 * 新坐标系：
                 * X：仍为水平右（东）→ 左转影响 X
                 * Y：前方（沿车头方向）
                 * Z：向上
                 */
                SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    SensorManager.AXIS_X,
                    SensorManager.AXIS_Z,
                    remappedMatrix
                )
                // carOrientation is in the remapped frame, while deviceOrientation below comes
                // from the same vector in the unremapped frame.
                SensorManager.getOrientation(remappedMatrix, carOrientation)
                // 将旋转向量转换为旋转矩阵
                SensorManager.getRotationMatrixFromVector(deviceRotationMatrix, event.values)
                // 从旋转矩阵计算设备朝向角，使用默认坐标系（设备坐标系）
                SensorManager.getOrientation(deviceRotationMatrix, deviceOrientation)
                // 转换为角度
                val carAz = Math.toDegrees(carOrientation[0].toDouble()).toFloat()
                val carPitch = Math.toDegrees(carOrientation[1].toDouble()).toFloat()
                val carRoll = Math.toDegrees(carOrientation[2].toDouble()).toFloat()
                // 转换为角度
                val azimuth = Math.toDegrees(deviceOrientation[0].toDouble()).toFloat()
                val pitch = Math.toDegrees(deviceOrientation[1].toDouble()).toFloat()
                val roll = Math.toDegrees(deviceOrientation[2].toDouble()).toFloat()

                // Published in degrees with azimuth in -180..180, without the 0..360 wrap used for
                // heading.
                MainManager.carAzimuth = carAz
                MainManager.carPitch = carPitch
                MainManager.carRoll = carRoll

                MainManager.azimuth = azimuth // 设备朝向角
                MainManager.pitch = pitch   // 设备俯仰角
                MainManager.roll = roll     // 设备翻滚角
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                // Like gravity, stores the event's own array; updateHeading then pairs it with the
                // last accelerometer values.
                geomagnetic = event.values
                MainManager.magneticX = x
                MainManager.magneticY = y
                MainManager.magneticZ = z
                updateHeading()
            }

            Sensor.TYPE_GRAVITY -> {
                updateGravity(event)
            }

            Sensor.TYPE_LINEAR_ACCELERATION -> {
                MainManager.linearAccelerationX = x
                MainManager.linearAccelerationY = y
                MainManager.linearAccelerationZ = z
                // Raw m/s² values go to the linearAcceleration fields, and values in g go to the
                // sample lists.
                updateLinearAcceleration(event)
            }

            Sensor.TYPE_GYROSCOPE -> {
                MainManager.typeGyroscopeX = x
                MainManager.typeGyroscopeY = y
                MainManager.typeGyroscopeZ = z
            }
        }
    }

    /**
     * callback runs after the fields for each non-null event are written, so it sees fresh values.
     */
    class CallbackSensorListener(val callback: () -> Unit) : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                dispatchSensorEvent(event)
                callback.invoke()
            }
        }

        /**
         * Accuracy changes are ignored.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    /**
     * 移除所有传感器监听
     */
    fun onDestroy() {
        // Any exception is reported through CrashReport instead of propagating, so
        // startDisasterSensor continues after a failed teardown.
        try {
            if (stepCounter != null) {
                XLog.d("disaster sensor onDestroy")
            }
            sensorManager?.let {
                it.unregisterListener(disasterListener)
                it.unregisterListener(stepDetector)
                it.unregisterListener(stepCounter)
            }
            // sensorManager is kept so a restart reuses it; the step-counting fields are left as
            // they are.
            disasterListener = null
            stepDetector = null
            stepCounter = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("sensor error:$e"))
        }
    }


    /**
     * 启动灾害天气相关传感器
     */
    fun startDisasterSensor(context: Context, callback: () -> Unit) {
        XLog.d("start disaster sensor")
        // Any existing listener triggers a full teardown first, so sensors are not registered
        // twice.
        if (disasterListener != null || stepDetector != null || stepCounter != null) {
            onDestroy()
        }
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        disasterListener = CallbackSensorListener(callback)

        // 注册重力传感器
        val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)
        sensorManager?.registerListener(
            disasterListener,
            accelerometerSensor,
            SensorManager.SENSOR_DELAY_GAME
        )

        //线性加速度
        val linearAccelerometerSensor =
            sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        // Only linear acceleration records whether it is supported; the other sensors are passed
        // to registerListener without a null check.
        if (linearAccelerometerSensor == null) {
            MainManager.linearAccelerationSensorSupported = false
            XLog.w("linear acceleration sensor unavailable")
        } else {
            MainManager.linearAccelerationSensorSupported = true
            // The ?: false covers a null sensorManager.
            val registered = sensorManager?.registerListener(
                disasterListener,
                linearAccelerometerSensor,
                SensorManager.SENSOR_DELAY_GAME
            ) ?: false
            XLog.d("linear acceleration sensor registered:$registered")
        }

        val magneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager?.registerListener(
            disasterListener,
            magneticSensor,
            SensorManager.SENSOR_DELAY_GAME
        )


        // 注册旋转向量 手机方向传感器
        val rotationVectorSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        sensorManager?.registerListener(
            disasterListener,
            rotationVectorSensor,
            SensorManager.SENSOR_DELAY_GAME
        )


        //陀螺仪
        val gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager?.registerListener(
            disasterListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME
        )
        // Step sensors start last, at SENSOR_DELAY_NORMAL, a slower rate than the GAME rate above.
        startStepSensor()
    }

    // STEP_COUNTER listener：用注册到系统的计数传感器（优先）
    class StepCounterListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) return
            val type = event.sensor.type
            if (type == Sensor.TYPE_STEP_COUNTER) {
                // event.values[0] 是从上次重启以来的总步数
                val total = event.values[0].toInt()
                // Worked example: a first event of 1000 sets the base; 1010 then adds 10
                // (lastDelta 10), and 1015 adds 5 (lastDelta 15). Steps before the first event are
                // never counted.
                if (!baseInitialized) {
                    baseInitialized = true
                    baseStep = total
                } else {
                    stepCount += total - baseStep - lastDelta
                    lastDelta = total - baseStep
                }
            } else if (type == Sensor.TYPE_STEP_DETECTOR) {
                // 有些设备没有 STEP_COUNTER，我们可以累计 STEP_DETECTOR 的条目
                if (event.values[0] == 1.0f) {
                    stepCount++
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    //步数状态回调
    class StepChangeListener : StepStatusCallback {
        override fun stepChanged(steps: Int) {
            // Kept so the once-per-second report can send it alongside stepCount.
            lastStepValue = steps
        }

        /**
         * status and fl are forwarded on every call, while stepCount and lastStepValue go out at
         * most once per second.
         */
        override fun statusChange(status: Int, fl: Float, restart: Boolean) {
            MainManager.drivingManager?.onStepChange(status, fl)
            val now = System.currentTimeMillis()
            // changeSaveTime clamps lastReportTime, so a backward clock change cannot make this
            // difference stay negative.
            if (now - lastReportTime >= 1000L) {
                lastReportTime = System.currentTimeMillis()
                // 每秒最多上报一次步数
                MainManager.drivingManager?.onStepChange(stepCount, lastStepValue)
            }
        }
    }


    /**
     * Measured in g after division by 9.8, which is about 0.00098 m/s².
     */
    const val MOTION_THRESHOLD = 0.0001f
}
