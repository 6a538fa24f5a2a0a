/*
 * Holds the tunable thresholds used to classify driving events (emergency and hard braking, sharp
 * turns, rapid acceleration and phone distraction), plus the minimum speed for recording a trip
 * and a high-speed rail speed limit. Every value is a mutable, open constructor property, so
 * callers can adjust one threshold in place or a subclass can override it. Being Parcelable, a
 * configured instance can be passed between Android components, and build() supplies the default
 * set.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates writing and reading of every primary-constructor property in
 * declaration order, so adding or reordering a threshold here also changes the parcel layout.
 */
@Parcelize
open class LocalBasic(
    /**
     * 急刹车 加速度阈值
     */
    open var emergencyBrakeDeceleration: Double,
    /**
     * 急刹车 角度阈值
     */
    open var emergencyBrakeAngle: Double,
    /**
     * 急刹车 最小车速
     */
    open var emergencyBrakeMinSpeed: Double,
    /**
     * 急刹车 车速每次降低的阈值
     */
    open var emergencyBrakeInterval: Int,
    /**
     * 硬刹车 加速度阈值
     */
    open var hardBrakeDeceleration: Double,


    /**
     * 急转弯  横向加速度阈值
     */
    open var sharpTurnGForce: Double,
    /**
     * 急转弯  角度阈值
     */
    open var sharpTurnMaxAngle: Double,
    /**
     * 急转弯  车速阈值
     */
    open var sharpTurnMinSpeed: Double,
    /**
     * 急转弯 车速每次降低的阈值
     */
    open var sharpTurnInterval: Int,
    open var sharpTurnMaxGForce: Double,


    /**
     *  急加速 加速度阈值
     */
    open var rapidAcceleration: Double,
    /**
     *  急加速 角度阈值
     */
    open var rapidAccelerationAngle: Double,
    /**
     *  急加速 最小车速阈值
     */
    open var rapidAccelerationMinSpeed: Double,
    /**
     *  急加速 车速每次提升的阈值
     */
    open var rapidAccelerationInterval: Int,
    open var rapidAccelerationMaxSpeed: Double,
    /**
     * 急刹车前加速度趋势
     */
    open var preRapidAccelerationTrend: Double,
    /**
     * 急刹车后加速度趋势
     */
    open var postEmergencyBrakeTrend: Double,
    /**
     * 当前加速度比下一时刻到本时刻的加速度的触发急减速的超参数
     */
    open var sharpSlowdownNext: Double,
    /**
     * 车速大于，触发打电话分心驾驶
     */
    open var phoneDistractionMinSpeed: Double,
    /**
     * 心跳超过，触发打电话分心驾驶
     */
    open var phoneDistractionInterval: Double,
    open var tripRecordMinSpeed: Double,
    /**
     * 高铁限速
     */
    open var aircraftHighSpeedRailSpeedLimit: Double
) : Parcelable{

    companion object {

        /**
         * Creates a fresh instance on each call, so changes made to one returned object do not
         * alter later defaults; the named arguments keep each value tied to the right threshold
         * among the many same-typed Double parameters.
         */
        fun build(): LocalBasic {
            return LocalBasic(
                emergencyBrakeDeceleration = 7.95,
                emergencyBrakeAngle = 30.0,
                emergencyBrakeMinSpeed = 19.9,
                emergencyBrakeInterval = 5,
                hardBrakeDeceleration = 20.0,
                sharpTurnGForce = 0.3,
                sharpTurnMaxAngle = 30.0,
                sharpTurnMinSpeed = 28.0,
                sharpTurnInterval = 20,
                sharpTurnMaxGForce = 1.0,
                rapidAcceleration = 8.5,
                rapidAccelerationAngle = 20.0,
                rapidAccelerationMinSpeed = 20.0,
                rapidAccelerationInterval = 5,
                rapidAccelerationMaxSpeed = 15.0,
                preRapidAccelerationTrend = 0.3,
                postEmergencyBrakeTrend = 0.3,
                sharpSlowdownNext = 0.6,
                phoneDistractionMinSpeed = 30.0,
                phoneDistractionInterval = 30.0,
                tripRecordMinSpeed = 15.0,
                aircraftHighSpeedRailSpeedLimit = 180.0
            )
        }
    }
}
