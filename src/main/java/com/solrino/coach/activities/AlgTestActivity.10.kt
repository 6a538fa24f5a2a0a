package com.solrino.coach.activities

import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.ImuCsvRow
import cn.evvitra.ad.inland.util.RiskThresholds
import com.velviren.core.base.BaseActivity

class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    // Copy of the RiskThresholds settings that can be captured and later written back.
    data class DebugConfigSnapshot(
        val minSpeedKmh: Float,
        val distractedMinSpeedKmh: Float,
        val alignScoreThreshold: Float,
        val alignDiffThreshold: Float,
        val phoneMoveAngleImmediate: Float,
        val phoneMoveAngleConfirm: Float,
        val phoneMoveGyroImmediate: Float,
        val phoneMoveGyroConfirm: Float,
        val phoneMoveLinearAccImmediate: Float,
        val phoneMoveLinearAccConfirm: Float,
        val phoneMoveDebounceCount: Int,
        val accEmaAlpha: Float,
        val hardBrakeThresholdLowSpeed: Float,
        val emergencyBrakeThresholdLowSpeed: Float,
        val hardAccelThresholdLowSpeed: Float,
        val sharpTurnLatAcc: Float,
        val sharpTurnYawRate: Float,
        val sharpTurnAngleDeg: Float,
        val longitudinalTurnSuppressLatAcc: Float,
        val longitudinalTurnSuppressYawRate: Float,
        val enableAlignmentTraceLog: Boolean,
        val enableRiskTraceLog: Boolean,
        val traceLogIntervalMs: Long
    ) {
        /**
         * Writes every captured value back into the shared RiskThresholds object. This overwrites
         * whatever is set there now, including any edits made after capture. The fields set here
         * must match the fields read in capture(); a field listed in only one of them would not
         * round-trip.
         */
        fun restore() {
            RiskThresholds.minSpeedKmh = minSpeedKmh
            RiskThresholds.distractedMinSpeedKmh = distractedMinSpeedKmh
            RiskThresholds.alignScoreThreshold = alignScoreThreshold
            RiskThresholds.alignDiffThreshold = alignDiffThreshold
            RiskThresholds.phoneMoveAngleImmediate = phoneMoveAngleImmediate
            RiskThresholds.phoneMoveAngleConfirm = phoneMoveAngleConfirm
            RiskThresholds.phoneMoveGyroImmediate = phoneMoveGyroImmediate
            RiskThresholds.phoneMoveGyroConfirm = phoneMoveGyroConfirm
            RiskThresholds.phoneMoveLinearAccImmediate = phoneMoveLinearAccImmediate
            RiskThresholds.phoneMoveLinearAccConfirm = phoneMoveLinearAccConfirm
            RiskThresholds.phoneMoveDebounceCount = phoneMoveDebounceCount
            RiskThresholds.accEmaAlpha = accEmaAlpha
            RiskThresholds.hardBrakeThresholdLowSpeed = hardBrakeThresholdLowSpeed
            RiskThresholds.emergencyBrakeThresholdLowSpeed = emergencyBrakeThresholdLowSpeed
            RiskThresholds.hardAccelThresholdLowSpeed = hardAccelThresholdLowSpeed
            RiskThresholds.sharpTurnLatAcc = sharpTurnLatAcc
            RiskThresholds.sharpTurnYawRate = sharpTurnYawRate
            RiskThresholds.sharpTurnAngleDeg = sharpTurnAngleDeg
            RiskThresholds.longitudinalTurnSuppressLatAcc = longitudinalTurnSuppressLatAcc
            RiskThresholds.longitudinalTurnSuppressYawRate = longitudinalTurnSuppressYawRate
            // The trace-log switches and interval are part of the snapshot as well, so restore()
            // also puts logging back to its captured state, not just the detection thresholds.
            RiskThresholds.enableAlignmentTraceLog = enableAlignmentTraceLog
            RiskThresholds.enableRiskTraceLog = enableRiskTraceLog
            RiskThresholds.traceLogIntervalMs = traceLogIntervalMs
        }

        companion object {
            /**
             * Reads the RiskThresholds values as they are at call time. Every field is a Float,
             * Int, Boolean or Long, so the snapshot holds plain values. Later changes to
             * RiskThresholds do not alter it, and calling capture() then restore() leaves the
             * thresholds as they were at capture.
             */
            fun capture(): DebugConfigSnapshot {
                // New settings added to RiskThresholds need a constructor parameter, an argument
                // here and an assignment in restore(). Otherwise they are silently left out of the
                // snapshot.
                return DebugConfigSnapshot(
                    minSpeedKmh = RiskThresholds.minSpeedKmh,
                    distractedMinSpeedKmh = RiskThresholds.distractedMinSpeedKmh,
                    alignScoreThreshold = RiskThresholds.alignScoreThreshold,
                    alignDiffThreshold = RiskThresholds.alignDiffThreshold,
                    phoneMoveAngleImmediate = RiskThresholds.phoneMoveAngleImmediate,
                    phoneMoveAngleConfirm = RiskThresholds.phoneMoveAngleConfirm,
                    phoneMoveGyroImmediate = RiskThresholds.phoneMoveGyroImmediate,
                    phoneMoveGyroConfirm = RiskThresholds.phoneMoveGyroConfirm,
                    phoneMoveLinearAccImmediate = RiskThresholds.phoneMoveLinearAccImmediate,
                    phoneMoveLinearAccConfirm = RiskThresholds.phoneMoveLinearAccConfirm,
                    phoneMoveDebounceCount = RiskThresholds.phoneMoveDebounceCount,
                    accEmaAlpha = RiskThresholds.accEmaAlpha,
                    hardBrakeThresholdLowSpeed = RiskThresholds.hardBrakeThresholdLowSpeed,
                    emergencyBrakeThresholdLowSpeed = RiskThresholds.emergencyBrakeThresholdLowSpeed,
                    hardAccelThresholdLowSpeed = RiskThresholds.hardAccelThresholdLowSpeed,
                    sharpTurnLatAcc = RiskThresholds.sharpTurnLatAcc,
                    sharpTurnYawRate = RiskThresholds.sharpTurnYawRate,
                    sharpTurnAngleDeg = RiskThresholds.sharpTurnAngleDeg,
                    longitudinalTurnSuppressLatAcc = RiskThresholds.longitudinalTurnSuppressLatAcc,
                    longitudinalTurnSuppressYawRate = RiskThresholds.longitudinalTurnSuppressYawRate,
                    enableAlignmentTraceLog = RiskThresholds.enableAlignmentTraceLog,
                    enableRiskTraceLog = RiskThresholds.enableRiskTraceLog,
                    traceLogIntervalMs = RiskThresholds.traceLogIntervalMs
                )
            }
        }
    }

    // One frame of live sensor and location input.
    data class LiveInput(
        val now: Long,
        val sensorTick: Long,
        val sensorAgeMs: Long?,
        val gpsAgeMs: Long?,
        val rotationVectorReady: Boolean,
        val locationAvailable: Boolean,
        val speedKmh: Float,
        val gpsBearing: Float,
        val rawGyroNorm: Float,
        val rawLinearNorm: Float,
        val row: ImuCsvRow?
    )

    companion object

}
