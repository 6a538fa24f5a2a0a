/*
 * Ignores the reason and, when MainManager reports no drive in progress, calls
 * promoteToHighAccuracy(2, "hms") on the driving manager.
 */
package com.gyf.cactus.core.manager

internal class HandleTimerCallback(
    private val drivingManager: DrivingManager,
) : (String) -> Unit {
    override fun invoke(reason: String) {
        if (!MainManager.isDriving()) {
            drivingManager.promoteToHighAccuracy(2, "hms")
        }
    }
}
