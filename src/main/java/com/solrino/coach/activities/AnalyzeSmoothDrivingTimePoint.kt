/*
 * Reads a whole asset as UTF-8 and hands it, with a target time string and config, to
 * DriveSmoothReplayTool's driving time-point analysis.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.SmoothDrivingTimePointReport as TimePointReport
import com.gyf.cactus.core.algorithm.pro.DriveSmoothReplayTool
import com.gyf.cactus.core.bean.BaseAlgorithmConfig

internal fun AlgTestActivity.loadDrivingTimePoint(
    assetFile: String,
    targetTimeText: String,
    replayConfig: BaseAlgorithmConfig
): TimePointReport {
    // The reader is closed by use whether or not readText succeeds, and the entire asset is held
    // in memory.
    val text = assets.open(assetFile).bufferedReader(Charsets.UTF_8).use { it.readText() }
    // The asset name is passed with an assets/ prefix, for example a.txt becomes assets/a.txt.
    return DriveSmoothReplayTool.analyzeSmoothDrivingTimePoint(
        "assets/$assetFile",
        text,
        targetTimeText,
        replayConfig
    )
}
