/*
 * Holds one set of bike thresholds for emergency braking, sharp turns, rapid acceleration, phone
 * distraction and trip recording, and can move between Android components as a Parcelable. Each
 * constructor value overrides a property of LocalBasic and is also passed to LocalBasic's
 * constructor, so the subclass and the base start from the same numbers. The companion's build()
 * supplies the default set.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalBikeBasic(
    override var emergencyBrakeDeceleration: Double,
    override var emergencyBrakeAngle: Double,
    override var emergencyBrakeMinSpeed: Double,
    override var emergencyBrakeInterval: Int,
    override var hardBrakeDeceleration: Double,
    override var sharpTurnGForce: Double,
    override var sharpTurnMaxAngle: Double,
    override var sharpTurnMinSpeed: Double,
    override var sharpTurnInterval: Int,
    override var sharpTurnMaxGForce: Double,
    override var rapidAcceleration: Double,
    override var rapidAccelerationAngle: Double,
    override var rapidAccelerationMinSpeed: Double,
    override var rapidAccelerationInterval: Int,
    override var rapidAccelerationMaxSpeed: Double,
    override var preRapidAccelerationTrend: Double,
    override var postEmergencyBrakeTrend: Double,
    override var sharpSlowdownNext: Double,
    override var phoneDistractionMinSpeed: Double,
    override var phoneDistractionInterval: Double,
    override var tripRecordMinSpeed: Double,
    override var aircraftHighSpeedRailSpeedLimit: Double
) : LocalBasic(
    emergencyBrakeDeceleration,
    emergencyBrakeAngle,
    emergencyBrakeMinSpeed,
    emergencyBrakeInterval,
    hardBrakeDeceleration,
    sharpTurnGForce,
    sharpTurnMaxAngle,
    sharpTurnMinSpeed,
    sharpTurnInterval,
    sharpTurnMaxGForce,
    rapidAcceleration,
    rapidAccelerationAngle,
    rapidAccelerationMinSpeed,
    rapidAccelerationInterval,
    rapidAccelerationMaxSpeed,
    preRapidAccelerationTrend,
    postEmergencyBrakeTrend,
    sharpSlowdownNext,
    phoneDistractionMinSpeed,
    phoneDistractionInterval,
    tripRecordMinSpeed,
    aircraftHighSpeedRailSpeedLimit = aircraftHighSpeedRailSpeedLimit
), Parcelable {
    companion object {
        /**
         * Each call returns a new instance, so a caller can change its var properties without
         * changing the defaults that later calls get. The interval values are Ints here, except
         * phoneDistractionInterval, which is a Double (30.0).
         */
        fun build() = LocalBikeBasic(
            emergencyBrakeDeceleration = 6.0,
            emergencyBrakeAngle = 30.0,
            emergencyBrakeMinSpeed = 12.0,
            emergencyBrakeInterval = 5,
            hardBrakeDeceleration = 20.0,
            sharpTurnGForce = 0.18,
            sharpTurnMaxAngle = 30.0,
            sharpTurnMinSpeed = 25.0,
            sharpTurnInterval = 20,
            sharpTurnMaxGForce = 1.0,
            rapidAcceleration = 8.0,
            rapidAccelerationAngle = 10.0,
            rapidAccelerationMinSpeed = 10.0,
            rapidAccelerationInterval = 5,
            rapidAccelerationMaxSpeed = 15.0,
            preRapidAccelerationTrend = 0.3,
            postEmergencyBrakeTrend = 0.2,
            sharpSlowdownNext = 0.35,
            phoneDistractionMinSpeed = 20.0,
            phoneDistractionInterval = 30.0,
            tripRecordMinSpeed = 10.0,
            aircraftHighSpeedRailSpeedLimit = 180.0
        )
    }
}
