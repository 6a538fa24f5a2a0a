/*
 * Reads one asset as UTF-8 text and passes it to DriveSmoothReplayTool.replayTripText with the
 * prefixed asset path and config.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.SmoothReplayReport
import com.gyf.cactus.core.algorithm.pro.DriveSmoothReplayTool
import com.gyf.cactus.core.bean.BaseAlgorithmConfig

internal fun AlgTestActivity.loadSmoothAssetReplay(
    assetFile: String,
    replayConfig: BaseAlgorithmConfig
): SmoothReplayReport {
    val text = assets.open(assetFile).bufferedReader(Charsets.UTF_8).use { it.readText() }
    // Unlike the time-point loaders, this call passes no target time string.
    return DriveSmoothReplayTool.replayTripText(
        "assets/$assetFile",
        text,
        replayConfig
    )
}
