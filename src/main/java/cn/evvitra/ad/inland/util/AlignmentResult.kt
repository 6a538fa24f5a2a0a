package cn.evvitra.ad.inland.util

/**
 * One IMU sample turned into the vehicle's axes by ImuAttitudeAligner: forward, lateral and vertical
 * acceleration and yaw rate, with the state of the alignment at that time.
 */
class AlignmentResult(
    forward: Float,
    lateral: Float,
    vertical: Float,
    val yawRate: Float,
    val alignmentScore: Float,
    isPhoneMoved: Boolean,
    isGpsReliable: Boolean,
    isRiskReady: Boolean,
    val riskWarmupRemainingMs: Long,
    val timestamp: Long
) {
    val forwardAcc = forward
    val lateralAcc = lateral
    val verticalAcc = vertical
    val phoneMoved = isPhoneMoved
    val gpsReliable = isGpsReliable
    val riskReady = isRiskReady
}
