/*
 * Samples twelve device motion, orientation and magnetic sensors and mirrors each reading into
 * static fields on MainManager. startSensor gets the SensorManager, builds one SensorListener and
 * registers it for every sensor at the normal rate. The platform then calls onSensorChanged, which
 * routes the event through dispatchSensorEvent by sensor type and then fires the caller's
 * callback. MainManager acts as shared state: each field holds only the latest value for its axis
 * and is overwritten on every event. onDestroy must follow startSensor, since it unregisters the
 * same listener instance before dropping it and the callback.
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.gyf.cactus.core.manager.MainManager

class SensorDispatcher {

    // 加速度传感器
    var accelerometer: Sensor? = null
    // 未校准加速度传感器
    var accelerometerUncalibrated: Sensor? = null
    // 重力传感器
    var gravity: Sensor? = null
    // 陀螺仪（方向变化）
    var gyroscope: Sensor? = null
    // 未校准陀螺仪传感器
    var gyroscopeUncalibrated: Sensor? = null
    // 线性加速度传感器
    var linearAcceleration: Sensor? = null
    // 旋转向量传感器
    var rotationVector: Sensor? = null
    // 游戏旋转向量传感器（无磁力计约束）
    var gameRotationVector: Sensor? = null
    // 地磁旋转向量传感器
    var geomagneticRotationVector: Sensor? = null
    // 磁场传感器
    var magneticField: Sensor? = null
    // 未校准磁场传感器
    var magneticFieldUncalibrated: Sensor? = null
    // 方向传感器
    var orientation: Sensor? = null

    /**
     * Invoked after each event has been copied into MainManager, so it can read the fresh values;
     * set by startSensor and cleared by onDestroy.
     */
    var callback: (() -> Unit)? = null
    // 传感器管理类
    private var sensorManager: SensorManager? = null

    /**
     * Public, so events can be fed in directly without the listener; it writes MainManager but
     * does not run the callback.
     */
    fun dispatchSensorEvent(event: SensorEvent) {
        // Requires at least three entries in event.values, because indices 0 to 2 are read before
        // the sensor type is checked.
        val x: Float = event.values[0]
        val y: Float = event.values[1]
        val z: Float = event.values[2]
        // Each of the twelve registered types has a branch; any other type writes nothing and the
        // method simply returns.
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // Fields are overwritten, not accumulated: a later accelerometer event replaces
                // all three axes at once.
                MainManager.typeAccelerometerX = x
                MainManager.typeAccelerometerY = y
                MainManager.typeAccelerometerZ = z
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                MainManager.typeMagneticFieldX = x
                MainManager.typeMagneticFieldY = y
                MainManager.typeMagneticFieldZ = z
            }
            //方向传感器（手机方向）
            Sensor.TYPE_ORIENTATION -> {
                MainManager.typeOrientationX = x
                MainManager.typeOrientationY = y
                MainManager.typeOrientationZ = z
            }
            // 陀螺仪传感器（旋转角速度）
            Sensor.TYPE_GYROSCOPE -> {
                MainManager.typeGyroscopeX = x
                MainManager.typeGyroscopeY = y
                MainManager.typeGyroscopeZ = z
            }
            // 地磁旋转向量传感器
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> {
                MainManager.typeGeomagneticRotationVectorX = x
                MainManager.typeGeomagneticRotationVectorY = y
                MainManager.typeGeomagneticRotationVectorZ = z
            }
            // 未校准加速度传感器
            Sensor.TYPE_ACCELEROMETER_UNCALIBRATED -> {
                MainManager.typeAccelerometerUncalibratedX = x
                MainManager.typeAccelerometerUncalibratedY = y
                MainManager.typeAccelerometerUncalibratedZ = z
                // The platform's uncalibrated types report six values, three readings followed by
                // three bias estimates, kept here in the fields ending in 1.
                MainManager.typeAccelerometerUncalibratedX1 = event.values[3]
                MainManager.typeAccelerometerUncalibratedY1 = event.values[4]
                MainManager.typeAccelerometerUncalibratedZ1 = event.values[5]
            }
            // 重力传感器
            Sensor.TYPE_GRAVITY -> {
                MainManager.typeGravityX = x
                MainManager.typeGravityY = y
                MainManager.typeGravityZ = z
            }
            // 线性加速度传感器
            Sensor.TYPE_LINEAR_ACCELERATION -> {
                MainManager.linearAccelerationX = x
                MainManager.linearAccelerationY = y
                MainManager.linearAccelerationZ = z
            }
            // 旋转向量传感器
            Sensor.TYPE_ROTATION_VECTOR -> {
                MainManager.typeRotationVectorX = x
                MainManager.typeRotationVectorY = y
                MainManager.typeRotationVectorZ = z
                // The rotation vector's fourth entry is its scalar component, stored as W.
                MainManager.typeRotationVectorW = event.values[3]
            }
            // 未校准磁场传感器
            Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> {
                MainManager.typeMagneticFieldUncalibratedX = x
                MainManager.typeMagneticFieldUncalibratedY = y
                MainManager.typeMagneticFieldUncalibratedZ = z
                // Same six-value layout as the uncalibrated accelerometer: entries 3 to 5 go to
                // the fields ending in 1.
                MainManager.typeMagneticFieldUncalibratedX1 = event.values[3]
                MainManager.typeMagneticFieldUncalibratedY1 = event.values[4]
                MainManager.typeMagneticFieldUncalibratedZ1 = event.values[5]
            }
            //游戏旋转向量传感器
            Sensor.TYPE_GAME_ROTATION_VECTOR -> {
                MainManager.typeGameRotationVectorX = x
                MainManager.typeGameRotationVectorY = y
                MainManager.typeGameRotationVectorZ = z
            }
            //未校准陀螺仪传感器
            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> {
                MainManager.typeGyroscopeUncalibratedX = x
                MainManager.typeGyroscopeUncalibratedY = y
                MainManager.typeGyroscopeUncalibratedZ = z
                // Gyroscope bias (drift) estimates for each axis.
                MainManager.typeGyroscopeUncalibratedX1 = event.values[3]
                MainManager.typeGyroscopeUncalibratedY1 = event.values[4]
                MainManager.typeGyroscopeUncalibratedZ1 = event.values[5]
            }
        }
    }

    fun onDestroy() {
        // Unregistering needs the same listener instance that was registered, so these calls run
        // before listener is nulled below; without a prior startSensor, sensorManager is null and
        // they do nothing.
        sensorManager?.unregisterListener(listener, accelerometer)
        sensorManager?.unregisterListener(listener, accelerometerUncalibrated)
        sensorManager?.unregisterListener(listener, gravity)
        sensorManager?.unregisterListener(listener, gyroscope)
        sensorManager?.unregisterListener(listener, gyroscopeUncalibrated)
        sensorManager?.unregisterListener(listener, linearAcceleration)
        sensorManager?.unregisterListener(listener, rotationVector)
        sensorManager?.unregisterListener(listener, gameRotationVector)
        sensorManager?.unregisterListener(listener, geomagneticRotationVector)
        sensorManager?.unregisterListener(listener, magneticField)
        sensorManager?.unregisterListener(listener, magneticFieldUncalibrated)
        sensorManager?.unregisterListener(listener, orientation)
        // Dropping the listener and callback releases the references held since startSensor.
        listener = null
        callback = null
        DrivingLog.debug("did_coach", "sensor onDestroy")
    }

    /**
     * Call once per onDestroy: a second call builds a new listener, and onDestroy unregisters only
     * the instance held at that time.
     */
    fun startSensor(context: Context, callback: () -> Unit) {
        this.callback = callback
        // The listener must exist before any registerListener call below, since every sensor
        // shares this one instance.
        listener = SensorListener()
        // 获取SensorManager的实例
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // 加速度传感器
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Each sensor handle is kept in a field so onDestroy can unregister the same sensor; all
        // twelve use the platform's normal delivery rate.
        sensorManager?.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)

        // 未校准加速度传感器
        accelerometerUncalibrated = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER_UNCALIBRATED)
        sensorManager?.registerListener(listener, accelerometerUncalibrated, SensorManager.SENSOR_DELAY_NORMAL)

        // 重力传感器
        gravity = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)
        sensorManager?.registerListener(listener, gravity, SensorManager.SENSOR_DELAY_NORMAL)

        // 陀螺仪（方向变化）
        gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager?.registerListener(listener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL)

        // 未校准陀螺仪传感器
        gyroscopeUncalibrated = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED)
        sensorManager?.registerListener(listener, gyroscopeUncalibrated, SensorManager.SENSOR_DELAY_NORMAL)

        // 线性加速度传感器
        linearAcceleration = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        sensorManager?.registerListener(listener, linearAcceleration, SensorManager.SENSOR_DELAY_NORMAL)

        // 旋转向量传感器
        rotationVector = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        sensorManager?.registerListener(listener, rotationVector, SensorManager.SENSOR_DELAY_NORMAL)

        // 游戏旋转向量传感器（无磁力计约束）
        gameRotationVector = sensorManager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
        sensorManager?.registerListener(listener, gameRotationVector, SensorManager.SENSOR_DELAY_NORMAL)

        // 地磁旋转向量传感器
        geomagneticRotationVector = sensorManager?.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
        sensorManager?.registerListener(listener, geomagneticRotationVector, SensorManager.SENSOR_DELAY_NORMAL)

        // 磁场传感器
        magneticField = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager?.registerListener(listener, magneticField, SensorManager.SENSOR_DELAY_NORMAL)

        // 未校准磁场传感器
        magneticFieldUncalibrated = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED)
        sensorManager?.registerListener(listener, magneticFieldUncalibrated, SensorManager.SENSOR_DELAY_NORMAL)

        // 方向传感器
        orientation = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // From here on, events from any of the twelve sensors can arrive at SensorListener and
        // reach the callback.
        sensorManager?.registerListener(listener, orientation, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * Nullable so onDestroy can drop it; declared here but first assigned in startSensor.
     */
    private var listener: SensorListener? = null

    /**
     * Inner, so each listener reaches the enclosing dispatcher's dispatchSensorEvent and its
     * current callback.
     */
    inner class SensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            // A null event is ignored and does not trigger the callback.
            if (event != null) {
                dispatchSensorEvent(event)
                // Read on every event, so replacing or clearing callback takes effect from the
                // next reading.
                callback?.invoke()
            }
        }

        /**
         * Accuracy changes are ignored; readings are stored whatever their reported accuracy.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

    }
}
