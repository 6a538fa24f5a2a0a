/*
 * Receives detection callbacks from the drive monitor and appends one replay event per callback to
 * the list it was given, which the replay tool reads after the loop. Every event is built through
 * the replay tool's factory, so timestamps are formatted the same way as in the frame trace.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.DrivingEvent

/** 把真实引擎事件转换为带数值和详情的回放事件。 */
internal class DriveEventCollector(
    private val output: MutableList<DriveReplayDetectedEvent>
) : DrivingEventListener {
    override fun onSharpTurn(
        lateralAcc: Float,
        yawOrAngle: Float,
        speedKmh: Float,
        row: ImuCsvRow
    ) {
        // The two raw numbers are compared directly, with no sign or unit handling; lateralAcc -3
        // and yawOrAngle 0.5 store 0.5.
        val value = maxOf(lateralAcc, yawOrAngle)
        output += DriveCsvReplayTool.createEvent(
            event = DrivingEvent.SHARP_TURN,
            row = row,
            speedKmh = speedKmh,
            value = value,
            detail = "lateralAcc=$lateralAcc,yawOrAngle=$yawOrAngle"
        )
    }

    /**
     * The acceleration is stored exactly as passed, and its sign is left unchanged.
     */
    override fun onHardAcceleration(forwardAcc: Float, speedKmh: Float, row: ImuCsvRow) {
        output += DriveCsvReplayTool.createEvent(
            event = DrivingEvent.HARD_ACCELERATION,
            row = row,
            speedKmh = speedKmh,
            value = forwardAcc,
            detail = "forwardAcc=$forwardAcc"
        )
    }

    /**
     * The value is stored as given, with no sign flip, even though this is a brake event.
     */
    override fun onHardBrake(forwardAcc: Float, speedKmh: Float, row: ImuCsvRow) {
        output += DriveCsvReplayTool.createEvent(
            event = DrivingEvent.HARD_BRAKE,
            row = row,
            speedKmh = speedKmh,
            value = forwardAcc,
            detail = "forwardAcc=$forwardAcc"
        )
    }

    /**
     * A distraction callback carries no measurement, so 0 is stored as its value.
     */
    override fun onDistracted(speedKmh: Float, row: ImuCsvRow) {
        output += DriveCsvReplayTool.createEvent(
            event = DrivingEvent.DISTRACTED,
            row = row,
            speedKmh = speedKmh,
            value = 0f,
            detail = "phoneMoved=true"
        )
    }

    /**
     * The recorded detail matches the format used for hard brakes, so the two kinds differ only by
     * event type.
     */
    override fun onEmergencyBrake(forwardAcc: Float, speedKmh: Float, row: ImuCsvRow) {
        output += DriveCsvReplayTool.createEvent(
            event = DrivingEvent.EMERGENCY_BRAKE,
            row = row,
            speedKmh = speedKmh,
            value = forwardAcc,
            detail = "forwardAcc=$forwardAcc"
        )
    }
}
