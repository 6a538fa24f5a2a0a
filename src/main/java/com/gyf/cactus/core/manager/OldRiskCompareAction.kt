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
     * Sets up the sharp slowdown, angle and acceleration checks with the same config, address and
     * fixes. Each check gets its own listener, and a listener posts prompts only when the pro
     * algorithm is off.
     */
    override fun invoke() {
        val algorithm = DangerousAlgorithm
        algorithm.initSharpSlowdown(
            algorithmConfig, MainManager.address, gnsBeans,
            SharpSlowdownPromptListener(supportAlgorithmPro, drivingManager),
        )

        algorithm.initAngle(
            algorithmConfig, MainManager.address, gnsBeans,
            AnglePromptListener(supportAlgorithmPro, drivingManager),
        )

        algorithm.initAccelerate(
            algorithmConfig,
            MainManager.address,
            gnsBeans,
            AcceleratePromptListener(supportAlgorithmPro, drivingManager),
        )
    }
}
