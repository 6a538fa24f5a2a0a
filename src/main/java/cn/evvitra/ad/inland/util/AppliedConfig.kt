package cn.evvitra.ad.inland.util

/** The smooth-driving thresholds a replay ran with, after the defaults filled the unset ones. */
data class AppliedConfig(
    val smoothStartIntervalTimeSec: Int,
    val smoothStartThresholdMps: Double,
    val smoothStartJerkThresholdMps2: Double,
    val smoothStartDuration: Int,
    val smoothBrakeIntervalTimeSec: Int,
    val smoothBrakeThresholdMps: Double,
    val smoothBrakeJerkThresholdMps2: Double,
    val smoothBrakeDuration: Int,
    val smoothBrakeSensorThreshold: Double,
    val smoothBrakeSensorLookback: Int,
    val smoothDrivingMinSpeedKmh: Double,
    val smoothDrivingMaxSpeedKmh: Double,
    val smoothDrivingDurationSec: Int,
    val smoothDrivingCityDurationSec: Int,
    val smoothDrivingHighDurationSec: Int,
    val smoothDrivingWindowToleranceMs: Int,
    val smoothDrivingIntervalTimeSec: Int,
    val smoothDrivingCityToHighSpeedThresholdKmh: Double,
    val smoothDrivingHighToCitySpeedThresholdKmh: Double,
    val smoothDrivingSpeedRangeThresholdKmh: Double,
    val smoothDrivingStdThresholdKmh: Double,
    val smoothDrivingTrendThresholdKmhPerSec: Double,
    val smoothDrivingStepThresholdKmh: Double,
)
