/*
 * Starts the sharp slowdown, angle and acceleration checks of DangerousAlgorithm. All three use
 * the same config, address and gnsBeans, and each has its own prompt listener.
 */
package com.gyf.cactus.core.manager

import com.gyf.cactus.core.DangerousAlgorithm
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.GnsBean

internal class OldRiskCompareAction(
    private val algorithmConfig: BaseAlgorithmConfig,
    private val gnsBeans: List<GnsBean>,
    private val supportAlgorithmPro: Boolean,
    private val drivingManager: DrivingManager,
) : () -> Unit {
    /**
     * All three listeners share the pro-support flag, so when it is true none of these listeners
     * posts a message to the driving manager's handler.
     */
    override fun invoke() {
        DangerousAlgorithm.initSharpSlowdown(
            algorithmConfig, MainManager.address, gnsBeans,
            SharpSlowdownPromptListener(supportAlgorithmPro, drivingManager),
        )

        DangerousAlgorithm.initAngle(
            algorithmConfig, MainManager.address, gnsBeans,
            AnglePromptListener(supportAlgorithmPro, drivingManager),
        )

        DangerousAlgorithm.initAccelerate(
            algorithmConfig,
            MainManager.address,
            gnsBeans,
            AcceleratePromptListener(supportAlgorithmPro, drivingManager),
        )
    }
}
