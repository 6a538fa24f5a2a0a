/*
 * Holds one set of named threshold, speed, duration and interval values, plus a speed limit, a
 * trip-record speed and gravity and heading values; the class itself does no calculation with
 * them. Every value is a mutable nullable property, so null marks a value not set, and only five
 * start non-null. Most properties are open so a subclass can replace them, while mode, carTypeCode
 * and speedLimit are final. toString turns the whole set into a readable multi-line dump.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the Parcelable methods at compile time, so no writeToParcel or CREATOR is
 * written by hand in this class.
 */
@Parcelize
open class BaseAlgorithmConfig : Parcelable {
    /**
     * mode and carTypeCode are final, unlike most properties below, so a subclass cannot override
     * them; both start as null.
     */
    var mode: Int? = null
    var carTypeCode: String? = null
    /**
     * Each open property starts null, meaning no value has been set, and a subclass can override
     * any of them to give its own default or accessor.
     */
    open var smoothBrakeThreshold: Double? = null
    open var smoothBrakeJerkThreshold: Double? = null
    open var smoothBrakeIntervalTime: Int? = null
    open var smoothBrakeDuration: Int? = null
    open var smoothBrakeSensorThreshold: Double? = null
    open var smoothBrakeSensorLookback: Int? = null
    open var smoothStartThreshold: Double? = null
    open var smoothStartJerkThreshold: Double? = null
    open var smoothStartDuration: Int? = null
    /**
     * smoothStartMaxSpeed is a Float while the other speed values are Double, so a Double must be
     * converted before it is assigned here.
     */
    open var smoothStartMaxSpeed: Float? = null
    open var smoothStartIntervalTime: Int? = null
    open var smoothDrivingMinSpeed: Double? = null
    open var smoothDrivingMaxSpeed: Double? = null
    open var smoothDrivingDuration: Int? = null
    open var smoothDrivingCityDuration: Int? = null
    open var smoothDrivingHighDuration: Int? = null
    open var smoothDrivingWindowToleranceMs: Int? = null
    open var smoothDrivingIntervalTime: Int? = null
    open var smoothDrivingCityToHighSpeedThreshold: Double? = null
    open var smoothDrivingHighToCitySpeedThreshold: Double? = null
    open var smoothDrivingSpeedRangeThreshold: Double? = null
    open var smoothDrivingStdThreshold: Double? = null
    open var smoothDrivingTrendThreshold: Double? = null
    open var smoothDrivingAvgStepThreshold: Double? = null
    open var smoothDrivingStepThreshold: Double? = null
    open var brakeThreshold: Double? = null
    /**
     * These three severity thresholds sit beside the general brakeThreshold, and nothing here
     * enforces an order between them, so code reading them must not assume mild is below moderate
     * or moderate below severe.
     */
    open var mildBrakeThreshold: Double? = null
    open var moderateBrakeThreshold: Double? = null
    open var severeBrakeThreshold: Double? = null
    open var brakeMinSpeed: Double? = null
    open var brakeIntervalTime: Int? = null
    open var emergencyThreshold: Double? = null
    open var emergencyMinSpeed: Double? = null
    open var emergencyIntervalTime: Int? = null
    open var acceleThreshold: Double? = null
    open var acceleMinSpeed: Double? = null
    open var acceleIntervalTime: Int? = null
    open var sharpTurnThreshold: Double? = null
    open var sharpTurnMinSpeed: Double? = null
    open var sharpTurnIntervalTime: Int? = null
    open var distractionMinSpeed: Double? = null
    open var distractionIntervalTime: Int? = null
    /**
     * speedLimit is final and, with the four properties after it, one of only five that start
     * non-null: 180.0 here, then 20.0, 4, 4 and 10.
     */
    var speedLimit: Double? = 180.0
    open var tripRecordMinSpeed: Double? = 20.0
    /**
     * gravityZ, gravityY and heading are Int, so a fractional value must be rounded or truncated
     * before it is assigned.
     */
    open var gravityZ: Int? = 4
    open var gravityY: Int? = 4
    open var heading: Int? = 10

    /**
     * Builds one name=value line per property, in declaration order, with no newline after the
     * last. A null property prints as the text null, so an unset value and a set one stay
     * distinguishable. A new property must also be added here by hand, or it will be missing from
     * the dump.
     */
    override fun toString(): String {
        return "mode=$mode\n" +
                "carTypeCode=$carTypeCode\n" +
                "smoothBrakeThreshold=$smoothBrakeThreshold\n" +
                "smoothBrakeJerkThreshold=$smoothBrakeJerkThreshold\n" +
                "smoothBrakeIntervalTime=$smoothBrakeIntervalTime\n" +
                "smoothBrakeDuration=$smoothBrakeDuration\n" +
                "smoothBrakeSensorThreshold=$smoothBrakeSensorThreshold\n" +
                "smoothBrakeSensorLookback=$smoothBrakeSensorLookback\n" +
                "smoothStartThreshold=$smoothStartThreshold\n" +
                "smoothStartJerkThreshold=$smoothStartJerkThreshold\n" +
                "smoothStartDuration=$smoothStartDuration\n" +
                "smoothStartMaxSpeed=$smoothStartMaxSpeed\n" +
                "smoothStartIntervalTime=$smoothStartIntervalTime\n" +
                "smoothDrivingMinSpeed=$smoothDrivingMinSpeed\n" +
                "smoothDrivingMaxSpeed=$smoothDrivingMaxSpeed\n" +
                "smoothDrivingDuration=$smoothDrivingDuration\n" +
                "smoothDrivingCityDuration=$smoothDrivingCityDuration\n" +
                "smoothDrivingHighDuration=$smoothDrivingHighDuration\n" +
                "smoothDrivingWindowToleranceMs=$smoothDrivingWindowToleranceMs\n" +
                "smoothDrivingIntervalTime=$smoothDrivingIntervalTime\n" +
                "smoothDrivingCityToHighSpeedThreshold=$smoothDrivingCityToHighSpeedThreshold\n" +
                "smoothDrivingHighToCitySpeedThreshold=$smoothDrivingHighToCitySpeedThreshold\n" +
                "smoothDrivingSpeedRangeThreshold=$smoothDrivingSpeedRangeThreshold\n" +
                "smoothDrivingStdThreshold=$smoothDrivingStdThreshold\n" +
                "smoothDrivingTrendThreshold=$smoothDrivingTrendThreshold\n" +
                "smoothDrivingAvgStepThreshold=$smoothDrivingAvgStepThreshold\n" +
                "smoothDrivingStepThreshold=$smoothDrivingStepThreshold\n" +
                "brakeThreshold=$brakeThreshold\n" +
                "mildBrakeThreshold=$mildBrakeThreshold\n" +
                "moderateBrakeThreshold=$moderateBrakeThreshold\n" +
                "severeBrakeThreshold=$severeBrakeThreshold\n" +
                "brakeMinSpeed=$brakeMinSpeed\n" +
                "brakeIntervalTime=$brakeIntervalTime\n" +
                "emergencyThreshold=$emergencyThreshold\n" +
                "emergencyMinSpeed=$emergencyMinSpeed\n" +
                "emergencyIntervalTime=$emergencyIntervalTime\n" +
                "acceleThreshold=$acceleThreshold\n" +
                "acceleMinSpeed=$acceleMinSpeed\n" +
                "acceleIntervalTime=$acceleIntervalTime\n" +
                "sharpTurnThreshold=$sharpTurnThreshold\n" +
                "sharpTurnMinSpeed=$sharpTurnMinSpeed\n" +
                "sharpTurnIntervalTime=$sharpTurnIntervalTime\n" +
                "distractionMinSpeed=$distractionMinSpeed\n" +
                "distractionIntervalTime=$distractionIntervalTime\n" +
                "speedLimit=$speedLimit\n" +
                "tripRecordMinSpeed=$tripRecordMinSpeed\n" +
                "gravityZ=$gravityZ\n" +
                "gravityY=$gravityY\n" +
                "heading=$heading"
    }
}
